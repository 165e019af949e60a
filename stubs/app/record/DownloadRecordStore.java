/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.record;

import app.download.task.DownloadInfo;
import app.record.model.DownloadTask2;

/** No ad download is recorded here. */
public final class DownloadRecordStore {
    public static final DownloadRecordStore INSTANCE = new DownloadRecordStore();

    public DownloadTask2 findTask(DownloadInfo downloadInfo) {
        return null;
    }
}
