package t0;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.c_2;

/**
 * Hands on to androidx.room.RoomOpenHelper.Delegate under the shrunk name the code uses:
 * f = createAllTables, g = dropAllTables, j = onCreate, k = onOpen, l = onPostMigrate,
 * m = onPreMigrate, n = onValidateSchema. The shrinker dropped the unused database argument of
 * j and l, and merged the delegates into one class; kind is that number.
 */
public abstract class a_2 extends RoomOpenHelper.Delegate {

    public a_2(int version, int kind) {
        super(version);
    }

    public abstract void f(c_2 database);

    public abstract void g(c_2 database);

    public abstract void j();

    public abstract void k(c_2 database);

    public abstract void l();

    public abstract void m(c_2 database);

    public abstract RoomOpenHelper.ValidationResult n(c_2 database);

    @Override
    public final void createAllTables(SupportSQLiteDatabase database) {
        f(new c_2(database));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase database) {
        g(new c_2(database));
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase database) {
        j();
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase database) {
        k(new c_2(database));
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase database) {
        l();
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase database) {
        m(new c_2(database));
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        return n(new c_2(database));
    }
}
