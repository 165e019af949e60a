package androidx.activity;

/**
 * The shrinker's stand-in for a cast to a type it removed because no class implements it: only
 * null passes, any other value is rejected with ClassCastException.
 */
public final class g_2 {
    private g_2() {
    }

    public static void t(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
