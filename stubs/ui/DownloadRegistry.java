/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package ui;

import app.download.api.DownloadStatusCallback;
import app.download.task.DownloadInfo;

public final class DownloadRegistry {
    private DownloadRegistry() {
    }

    public static DownloadInfo findInfo(int downloadId) {
        return null;
    }

    public static DownloadStatusCallback findCallback(int downloadId) {
        return null;
    }

    public static DownloadInfo get(int downloadId) {
        return findInfo(downloadId);
    }
}
