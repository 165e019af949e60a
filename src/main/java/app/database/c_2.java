package app.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Hands on to androidx.sqlite.db.SupportSQLiteDatabase as the shrunk code passes it to the schema
 * callback: d = execSQL.
 */
public final class c_2 {
    public final SupportSQLiteDatabase a;

    public c_2(SupportSQLiteDatabase database) {
        this.a = database;
    }

    public final void d(String sql) {
        a.execSQL(sql);
    }
}
