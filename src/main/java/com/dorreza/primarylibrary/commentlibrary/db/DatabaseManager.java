/*
 * Lazily creates one DatabaseManager and one LiteOrm instance, both held in static fields, and
 * hands the LiteOrm to callers such as StatisticsUtil.
 */
package com.dorreza.primarylibrary.commentlibrary.db;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;

public class DatabaseManager {
    private static DatabaseManager instance;
    private static LiteOrm liteOrm;

    public DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    private void initLiteOrm() {
        // Needs FFApplication.instance to be set, so the first getLiteOrm call must come after the
        // application object exists; the database file is liteorm.db at version 1.
        DataBaseConfig config = new DataBaseConfig(FFApplication.instance.getApplicationContext(), "liteorm.db");
        config.debugged = true;
        config.dbVersion = 1;
        config.onUpdateListener = null;
        liteOrm = LiteOrm.newSingleInstance(config);
    }


    public LiteOrm getLiteOrm() {
            // liteOrm is static, so it is built once per process however many DatabaseManager
            // objects the public constructor creates.
            if (liteOrm == null) {
                initLiteOrm();
            }
            return liteOrm;
    }
}
