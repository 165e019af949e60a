package t1;

import androidx.room.DatabaseConfiguration;

/**
 * Stands for androidx.room.DatabaseConfiguration under its shrunk name: a is the context, b the
 * database name and c the open-helper factory.
 */
public final class f_2 {
    public final DatabaseConfiguration configuration;
    public final android.content.Context a;
    public final String b;
    public final Object c;

    public f_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = configuration.context;
        this.b = configuration.name;
        this.c = configuration.sqliteOpenHelperFactory;
    }
}
