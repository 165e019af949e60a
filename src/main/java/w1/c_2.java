package w1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stands for androidx.sqlite.db.SupportSQLiteOpenHelper under its shrunk name: l =
 * getWritableDatabase.
 */
public class c_2 {
    public final SupportSQLiteOpenHelper helper;

    public c_2(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public final a_2 l() {
        return new a_2(helper.getWritableDatabase());
    }
}
