/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.download.core;

import app.download.api.DownloadEventHandler;

public interface DownloadHandler {
    DownloadEventHandler getEventHandler(int downloadId);

    void retry(int downloadId);

    boolean canResume(int downloadId);

    void resume(int downloadId);

    void pause(int downloadId);
}
