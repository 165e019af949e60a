package w1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stands for androidx.sqlite.db.SupportSQLiteStatement under its shrunk name: i = bindLong, e =
 * bindString, p = bindNull, t = executeInsert, f = executeUpdateDelete.
 */
public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public final void i(int index, long value) {
        statement.bindLong(index, value);
    }

    public final void e(int index, String value) {
        statement.bindString(index, value);
    }

    public final void p(int index) {
        statement.bindNull(index);
    }

    public final long t() {
        return statement.executeInsert();
    }

    public final int f() {
        return statement.executeUpdateDelete();
    }
}
