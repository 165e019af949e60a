package t1;

import androidx.room.SharedSQLiteStatement;

import w1.f_2;

/**
 * Stands for androidx.room.EntityInsertionAdapter (kind 1) and EntityDeletionOrUpdateAdapter
 * (kind 0), which the shrunk code holds as one class: g is createQuery, d acquires the shared
 * statement and k releases it.
 */
public abstract class h_2 extends SharedSQLiteStatement {
    public final int kind;

    public h_2(y_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    public abstract String g();

    public abstract void bind(f_2 statement, Object entity);

    @Override
    protected final String createQuery() {
        return g();
    }

    public final f_2 d() {
        return new f_2(acquire());
    }

    public final void k(f_2 statement) {
        release(statement.statement);
    }

    // Inserts one entity (insertion adapters).
    public final void insert(Object entity) {
        f_2 statement = d();
        try {
            bind(statement, entity);
            statement.t();
        } finally {
            k(statement);
        }
    }

    // Deletes or updates one entity and returns the number of rows changed (update adapters).
    public final int handle(Object entity) {
        f_2 statement = d();
        try {
            bind(statement, entity);
            return statement.f();
        } finally {
            k(statement);
        }
    }
}
