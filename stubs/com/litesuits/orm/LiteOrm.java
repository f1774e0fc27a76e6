// Stands in for LiteOrm: stores plain objects in SQLite through the framework, one table per entity class.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each table gets an "_id" autoincrement key, then one column per non-static, non-transient field,
 * named after the field, with the field's @Unique and @NotNull. Values are always bound as
 * parameters.
 */
public class LiteOrm {
    private final SQLiteHelper helper;
    private final boolean debugged;
    private final Set<Class<?>> tables = new HashSet<>();

    private LiteOrm(DataBaseConfig config) {
        helper = new SQLiteHelper(config.context, config.dbName, config.dbVersion, config.onUpdateListener);
        debugged = config.debugged;
    }

    public static LiteOrm newSingleInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    /** Inserts the object; a row clashing on a unique column is replaced. Returns the new _id. */
    public synchronized long save(Object entity) {
        SQLiteDatabase db = table(entity.getClass());
        ContentValues values = new ContentValues();
        for (Field field : fields(entity.getClass())) {
            values.put(field.getName(), sqlValue(get(field, entity)));
        }
        return db.insertWithOnConflict(tableName(entity.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Deletes the rows whose columns all equal the object's fields. */
    public synchronized int delete(Object entity) {
        // Rows are matched on every field's value here. LiteOrm deletes an entity by its
        // @PrimaryKey field.
        SQLiteDatabase db = table(entity.getClass());
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (Field field : fields(entity.getClass())) {
            String value = sqlValue(get(field, entity));
            if (where.length() > 0) where.append(" AND ");
            if (value == null) {
                where.append(field.getName()).append(" IS NULL");
            } else {
                where.append(field.getName()).append("=?");
                args.add(value);
            }
        }
        return db.delete(tableName(entity.getClass()), where.toString(), args.toArray(new String[0]));
    }

    public synchronized <T> int deleteAll(Class<T> claxx) {
        return table(claxx).delete(tableName(claxx), null, null);
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> claxx = builder.getQueryClass();
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = table(claxx).query(tableName(claxx), null, null, null, null, null, builder.getOrderBy());
        try {
            Constructor<T> constructor = claxx.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = fields(claxx);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) field.set(entity, read(cursor, index, field.getType()));
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Booleans are stored as 1 and 0, everything else as its text; SQLite's column affinity converts. */
    private static String sqlValue(Object value) {
        if (value instanceof Boolean) return (Boolean) value ? "1" : "0";
        return value == null ? null : value.toString();
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) return cursor.getString(index);
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        return cursor.getString(index);
    }

    /** The writable database, with the class's table created on first use. */
    private SQLiteDatabase table(Class<?> claxx) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (tables.add(claxx)) {
            // The table is built once, from the fields the class has at that time, so a field
            // added later never gets a column here. LiteOrm adds missing columns to an existing
            // table.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(claxx))
                    .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(claxx)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
                if (field.isAnnotationPresent(Unique.class)) sql.append(" UNIQUE");
                if (field.isAnnotationPresent(NotNull.class)) sql.append(" NOT NULL");
            }
            sql.append(')');
            if (debugged) Log.d("LiteOrm", sql.toString());
            db.execSQL(sql.toString());
        }
        return db;
    }

    private static String sqlType(Class<?> type) {
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) return "INTEGER";
        return "TEXT";
    }

    private static String tableName(Class<?> claxx) {
        Table table = claxx.getAnnotation(Table.class);
        return table != null ? table.value() : claxx.getSimpleName();
    }

    private static List<Field> fields(Class<?> claxx) {
        List<Field> list = new ArrayList<>();
        for (Field field : claxx.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
            field.setAccessible(true);
            list.add(field);
        }
        return list;
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
