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
}
