/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.download.api;

import app.download.task.DownloadInfo;

public interface DownloadStatusCallback {
    void onStatusChange(int status, DownloadInfo downloadInfo, String a, String b);
}
