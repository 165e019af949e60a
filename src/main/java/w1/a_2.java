package w1;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Hands on to androidx.sqlite.db.SupportSQLiteDatabase under the shrunk name the code uses:
 * r = isWriteAheadLoggingEnabled, k = beginTransactionNonExclusive, a = beginTransaction,
 * j = setTransactionSuccessful, g = compileStatement.
 */
public final class a_2 {
    public final SupportSQLiteDatabase a;

    public a_2(SupportSQLiteDatabase database) {
        this.a = database;
    }

    public final boolean r() {
        return a.isWriteAheadLoggingEnabled();
    }

    public final void k() {
        a.beginTransactionNonExclusive();
    }

    public final void a() {
        a.beginTransaction();
    }

    public final void j() {
        a.setTransactionSuccessful();
    }

    public final f_2 g(String sql) {
        return new f_2(a.compileStatement(sql));
    }
}
