package t1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Hands on to androidx.room.RoomSQLiteQuery under the shrunk name the code uses:
 * b = acquire (argument count first), i = bindLong, e = bindString, o = release.
 */
public final class A_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery a;

    private A_2(RoomSQLiteQuery query) {
        this.a = query;
    }

    public static A_2 b(int argumentCount, String sql) {
        return new A_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public final void i(int index, long value) {
        a.bindLong(index, value);
    }

    public final void e(int index, String value) {
        a.bindString(index, value);
    }

    public final void o() {
        a.release();
    }

    @Override
    public final String getSql() {
        return a.getSql();
    }

    @Override
    public final void bindTo(SupportSQLiteProgram statement) {
        a.bindTo(statement);
    }

    @Override
    public final int getArgCount() {
        return a.getArgCount();
    }
}
