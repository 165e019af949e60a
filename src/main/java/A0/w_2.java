package A0;

/**
 * The shrinker's outlined steps of the data classes: a folds a long into the running hash,
 * (hash + seed) * multiplier; q, r and s append the last value and the closing text to a
 * toString builder and return its text.
 */
public final class w_2 {
    private w_2() {
    }

    public static int a(long value, int seed, int multiplier) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    public static String q(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String r(StringBuilder builder, long value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String s(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    // browse2
    /** A catch block's step: posts the caught error to the state as a FailResult. */
    public static void y(Throwable error, kotlinx.coroutines.flow.MutableStateFlow state) {
        state.setValue(new app.fragment.collectors.FailResult(error));
    }
}
