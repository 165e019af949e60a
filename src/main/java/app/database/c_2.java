package app.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stands for the framework SQLite database (androidx.sqlite.db.framework.FrameworkSQLiteDatabase)
 * that Room hands to its open-helper delegate, under its shrunk name: d = execSQL.
 */
public final class c_2 extends w1.a_2 {
    public c_2(SupportSQLiteDatabase db) {
        super(db);
    }

    public final void d(String sql) {
        db.execSQL(sql);
    }
}
