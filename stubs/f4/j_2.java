// Stand-in for the ad SDK's global settings (ttdownloader internals, which no registry serves): the
// application context (c()), the event listener the host app sets (c; none here, so events are
// dropped) and the error logger (e()).
package f4;

import android.content.Context;

public final class j_2 {
    /** Receives the events: a for the ones marked for it, b for the others. */
    public interface EventListener {
        void a(X3.e_2 event);

        void b(X3.e_2 event);
    }

    public static Context context;
    public static EventListener c;
    private static s4.e_2 logger = (throwable, message) -> android.util.Log.w("ttdownloader", message, throwable);

    private j_2() {
    }

    public static Context c() {
        return context;
    }

    public static s4.e_2 e() {
        return logger;
    }
}
