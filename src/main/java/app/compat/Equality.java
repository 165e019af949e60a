/*
 * Holds one static equality check that hands both objects unchanged to ObjectsCompat.equals.
 */
package app.compat;

/** Shrunk role of {@link androidx.core.util.ObjectsCompat#equals}. */
public final class Equality {
    private Equality() {
    }

    /**
     * True when both are null, or when a is non-null and a.equals(b).
     */
    public static boolean equal(Object a, Object b) {
        return androidx.core.util.ObjectsCompat.equals(a, b);
    }
}
