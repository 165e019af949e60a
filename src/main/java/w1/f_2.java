package w1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Hands on to androidx.sqlite.db.SupportSQLiteStatement under the shrunk name the code uses:
 * i = bindLong, e = bindString, p = bindNull, t = executeInsert, f = executeUpdateDelete.
 */
public final class f_2 {
    public final SupportSQLiteStatement a;

    public f_2(SupportSQLiteStatement statement) {
        this.a = statement;
    }

    public final void i(int index, long value) {
        a.bindLong(index, value);
    }

    public final void e(int index, String value) {
        a.bindString(index, value);
    }

    public final void p(int index) {
        a.bindNull(index);
    }

    public final long t() {
        return a.executeInsert();
    }

    public final int f() {
        return a.executeUpdateDelete();
    }
}
