package w1;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stands for androidx.sqlite.db.SupportSQLiteDatabase under its shrunk name: r =
 * isWriteAheadLoggingEnabled, k = beginTransactionNonExclusive, a = beginTransaction, j =
 * setTransactionSuccessful, g = compileStatement.
 */
public class a_2 {
    public final SupportSQLiteDatabase db;

    public a_2(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public final boolean r() {
        return db.isWriteAheadLoggingEnabled();
    }

    public final void k() {
        db.beginTransactionNonExclusive();
    }

    public final void a() {
        db.beginTransaction();
    }

    public final void j() {
        db.setTransactionSuccessful();
    }

    public final f_2 g(String sql) {
        return new f_2(db.compileStatement(sql));
    }
}
