package n0;

/**
 * The shrinker's outlined hash steps of the data classes: a folds an int, b a string into the
 * running hash, (value hash + seed) * multiplier, as app.util's combineIntHash and
 * combineStringHash do.
 */
public final class p_2 {
    private p_2() {
    }

    public static int a(int value, int seed, int multiplier) {
        return (Integer.hashCode(value) + seed) * multiplier;
    }

    public static int b(String value, int seed, int multiplier) {
        return (value.hashCode() + seed) * multiplier;
    }
}
