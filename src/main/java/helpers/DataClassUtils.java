package helpers;

/**
 * The hashing and toString steps of the data classes (as Kotlin's generated data-class code does
 * them): each field's hash is added to the running seed and multiplied, and toString ends with the
 * last field and the closing text.
 */
public final class DataClassUtils {
    private DataClassUtils() {
    }

    public static int combineLongHash(long value, int seed, int multiplier) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    public static int combineStringHash(String value, int seed, int multiplier) {
        return (value.hashCode() + seed) * multiplier;
    }

    public static String appendLast(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendLastInt(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendLastLong(StringBuilder sb, long value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
