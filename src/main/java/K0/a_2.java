package K0;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Static functions that the shrinker merged under one name: n hands on to
 * androidx.room.util.CursorUtil.getColumnIndexOrThrow.
 */
public final class a_2 {
    private a_2() {
    }

    public static int n(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Closes quietly (as the ad SDK's helper merged under this name): a failure to close is ignored. */
    public static void f(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (java.io.IOException ignored) {
        }
    }
}
