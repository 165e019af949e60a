package o5;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands on to kotlin.jvm.internal.Intrinsics (the shrunk name the code uses): s = areEqual,
 * t0 = throwUninitializedPropertyAccessException, J = checkNotNullParameter, x0 and C = checkNotNull.
 */
public final class h_2 {
    private h_2() {
    }

    public static boolean s(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void t0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void J(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void x0(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void C(Object value) {
        Intrinsics.checkNotNull(value);
    }

    // The ad SDK's ROM information merged under this name (stand-in; ttdownloader is not served):
    // d the ROM name and e its version, filled by n; e0 the build's incremental version.
    public static String d;
    public static String e;

    public static void n(String unused) {
        d = android.os.Build.MANUFACTURER;
        e = android.os.Build.VERSION.RELEASE;
    }

    public static String e0() {
        return android.os.Build.VERSION.INCREMENTAL;
    }

    // N and n0: the message and stack clean-up steps of Intrinsics' null-parameter NPE (private or
    // package-private there, so written here): N names the parameter, n0 drops the frames of the
    // named class and those above them.
    public static String N(String paramName) {
        return "Parameter specified as non-null is null: parameter " + paramName;
    }

    public static <T extends Throwable> T n0(String className, T throwable) {
        StackTraceElement[] frames = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < frames.length; i++) {
            if (className.equals(frames[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(frames, last + 1, frames.length));
        return throwable;
    }
}
