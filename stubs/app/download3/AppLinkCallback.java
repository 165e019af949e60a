/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.download3;

import app.download.task.DownloadInfo;

import org.json.JSONObject;

public final class AppLinkCallback {
    private AppLinkCallback() {
    }

    public static void handleStart(DownloadInfo downloadInfo, Object task) {
    }

    public static void putInfo(DownloadInfo downloadInfo, JSONObject json) {
    }
}
