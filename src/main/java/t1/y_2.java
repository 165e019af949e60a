package t1;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hands on to androidx.room.RoomDatabase under the shrunk name the code uses. The generated
 * database classes implement c = createInvalidationTracker, d = createOpenHelper,
 * e = getAutoMigrations, g() = getRequiredAutoMigrationSpecs, h = getRequiredTypeConverters;
 * callers use a = assertNotSuspendingTransaction, b = assertNotMainThread, f = getOpenHelper,
 * i = endTransaction, j = internalInitInvalidationTracker, and the fields the shrunk class kept:
 * a = the open database, e = the invalidation tracker, g = the callbacks (none are registered).
 */
public abstract class y_2 extends RoomDatabase {
    public app.database.c_2 a;
    public o_2 e;
    public List g;

    public abstract o_2 c();

    public abstract w1.c_2 d(f_2 configuration);

    public abstract List e(LinkedHashMap autoMigrationSpecs);

    public abstract Set g();

    public abstract Map h();

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        e = c();
        return e;
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return d(new f_2(configuration)).a;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return e(new LinkedHashMap(autoMigrationSpecs));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return g();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return h();
    }

    /** The shrunk database classes kept no clearAllTables, and nothing calls it. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    public final void a() {
        assertNotSuspendingTransaction();
    }

    public final void b() {
        assertNotMainThread();
    }

    public final w1.c_2 f() {
        return new w1.c_2(getOpenHelper());
    }

    public final void i() {
        endTransaction();
    }

    /** Called right after a is set to the opened database, as the generated onOpen does. */
    public final void j(app.database.c_2 database) {
        mDatabase = database.a;
        internalInitInvalidationTracker(database.a);
    }
}
