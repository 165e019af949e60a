package t1;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.c_2;

/**
 * Stands for androidx.room.RoomDatabase under its shrunk name and hands on to it: a =
 * assertNotMainThread, b = assertNotSuspendingTransaction, f = the open helper, i =
 * endTransaction, j = internalInitInvalidationTracker; the field a is the open connection, e the
 * invalidation tracker and g the callbacks. The generated subclasses implement c
 * (createInvalidationTracker), d (createOpenHelper), e (auto migrations), g (required auto
 * migration specs) and h (required type converters).
 */
public abstract class y_2 extends RoomDatabase {
    public volatile c_2 a;
    public final o_2 e;
    public List g;
    private w1.c_2 helper;

    public y_2() {
        this.e = (o_2) getInvalidationTracker();
    }

    public abstract o_2 c();

    public abstract w1.c_2 d(f_2 configuration);

    public abstract List e(LinkedHashMap map);

    public abstract Set g();

    public abstract Map h();

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        return c();
    }

    @Override
    protected final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        this.helper = d(new f_2(configuration));
        return this.helper.helper;
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        this.g = this.mCallbacks;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return e(new LinkedHashMap(autoMigrationSpecs));
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return g();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return h();
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (String table : e.getTablesNames$room_runtime_release()) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    public final void a() {
        assertNotMainThread();
    }

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final w1.c_2 f() {
        return this.helper;
    }

    public final void i() {
        endTransaction();
    }

    public final void j(c_2 connection) {
        this.mDatabase = connection.db;
        internalInitInvalidationTracker(connection.db);
    }
}
