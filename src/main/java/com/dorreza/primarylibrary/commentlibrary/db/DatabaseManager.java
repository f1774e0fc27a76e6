package com.dorreza.primarylibrary.commentlibrary.db;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.litesuits.orm.a_2;
import com.litesuits.orm.db.b_2;

/**
 * Holds one process-wide LiteOrm handle; callers reach it through getInstance and then getLiteOrm.
 */
public class DatabaseManager {
    private static DatabaseManager instance;
    private static a_2 liteOrm;

    public DatabaseManager() {
    }

    /**
     * Lazy singleton without synchronization, so two threads calling this first at the same moment
     * can each create an instance.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    private void initLiteOrm() {
        // The database file is named "liteorm.db" and opened with the application context rather
        // than an activity context.
        b_2 config = new b_2(FFApplication.a.getApplicationContext(), "liteorm.db");
        config.b = true;
        config.d = 1;
        config.e = null;
        liteOrm = a_2.a(config);
    }


    /**
     * The database handle is built on first use, so the application context must be available
     * before the first call; the field is static, so every instance shares one handle.
     */
    public a_2 getLiteOrm() {
            if (liteOrm == null) {
                initLiteOrm();
            }
            return liteOrm;
    }
}
