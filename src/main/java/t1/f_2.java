package t1;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Hands on to androidx.room.DatabaseConfiguration under the shrunk name the code uses:
 * a = context, b = name, c = sqliteOpenHelperFactory.
 */
public final class f_2 {
    public final DatabaseConfiguration real;
    public final Context a;
    public final String b;
    public final SupportSQLiteOpenHelper.Factory c;

    public f_2(DatabaseConfiguration configuration) {
        this.real = configuration;
        this.a = configuration.context;
        this.b = configuration.name;
        this.c = configuration.sqliteOpenHelperFactory;
    }
}
