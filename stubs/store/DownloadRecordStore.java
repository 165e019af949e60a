/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package store;

import app.download.task.DownloadInfo;
import tracking.DownloadTask2;

/** No ad download is recorded here. */
public final class DownloadRecordStore {
    public static final DownloadRecordStore instance = new DownloadRecordStore();

    public DownloadTask2 getTask(DownloadInfo downloadInfo) {
        return null;
    }

    public DownloadTask2 getTaskById(long taskId) {
        return null;
    }
}
