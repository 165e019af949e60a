package w1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Hands on to androidx.sqlite.db.SupportSQLiteOpenHelper under the shrunk name the code uses:
 * l = getWritableDatabase.
 */
public class c_2 {
    public final SupportSQLiteOpenHelper a;

    public c_2(SupportSQLiteOpenHelper helper) {
        this.a = helper;
    }

    public final a_2 l() {
        return new a_2(a.getWritableDatabase());
    }
}
