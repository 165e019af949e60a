/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package constants;

public final class DownloaderConstants {
    public static String tag = "DownloaderConstants";

    private DownloaderConstants() {
    }
}
