/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.download.api;

import app.download.task.DownloadInfo;

public interface DownloadEventHandler {
    boolean handleInstall(DownloadInfo downloadInfo);

    boolean handleOpen(DownloadInfo downloadInfo);

    boolean handleNotificationClick(DownloadInfo downloadInfo);
}
