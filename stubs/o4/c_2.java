// Stand-in for the ad SDK's monitor (ttdownloader internals, which no registry serves): w reports a
// check that failed, y an exception; both go to the Android log.
package o4;

import android.util.Log;

public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    public void w(boolean report, String message) {
        Log.w("ttdownloader", message);
    }

    public void y(Throwable throwable, String message) {
        Log.w("ttdownloader", message, throwable);
    }
}
