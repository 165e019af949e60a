package app.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

/**
 * Hands on to androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper under the shrunk name the
 * code uses, held as the code's open helper type w1.c_2.
 */
public final class g_2 extends w1.c_2 {

    public g_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
               boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        super(new FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery));
    }
}
