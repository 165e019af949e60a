package t0;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.c_2;
import ui.P_2;

/**
 * Stands for androidx.room.RoomOpenHelper.Delegate under its shrunk name: f = createAllTables, g =
 * dropAllTables, j = onCreate, k = onOpen, l = onPostMigrate, m = onPreMigrate, n =
 * onValidateSchema. version is the schema version; kind is the shrunk class's merge tag.
 */
public abstract class a_2 extends RoomOpenHelper.Delegate {
    public final int kind;

    public a_2(int version, int kind) {
        super(version);
        this.kind = kind;
    }

    public abstract void f(c_2 connection);

    public abstract void g(c_2 connection);

    public abstract void j();

    public abstract void k(c_2 connection);

    public abstract void l();

    public abstract void m(c_2 connection);

    public abstract P_2 n(c_2 connection);

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        f(new c_2(db));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        g(new c_2(db));
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        j();
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        k(new c_2(db));
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        m(new c_2(db));
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        l();
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return n(new c_2(db));
    }
}
