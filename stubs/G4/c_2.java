// Stand-in for the ad SDK's settings loader (ttdownloader internals, which no registry serves): q
// returns the loader of a context.
package G4;

import android.content.Context;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 q(Context context) {
        return INSTANCE;
    }
}
