package app.lang;

/** Hands on to kotlin.jvm.internal.Intrinsics.areEqual under the name the player's Java code uses. */
public final class LangUtils {
    private LangUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
