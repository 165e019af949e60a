package t1;

import androidx.room.SharedSQLiteStatement;

/**
 * Hands on to androidx.room.SharedSQLiteStatement under the shrunk name the code uses:
 * g = createQuery, d = acquire, k = release. The shrinker merged the statement kinds into one
 * class; kind is that number.
 */
public abstract class h_2 extends SharedSQLiteStatement {

    public h_2(y_2 database, int kind) {
        super(database);
    }

    public abstract String g();

    @Override
    protected final String createQuery() {
        return g();
    }

    public final w1.f_2 d() {
        return new w1.f_2(acquire());
    }

    public final void k(w1.f_2 statement) {
        release(statement.a);
    }
}
