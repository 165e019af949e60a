/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package util;

public final class RuntimeUtils {
    public static String romVersion = "";

    private RuntimeUtils() {
    }

    public static void initRomInfo() {
    }
}
