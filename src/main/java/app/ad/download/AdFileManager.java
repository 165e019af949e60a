/*
 * Provides a lazily created process-wide singleton holding a timestamp, an event map and a
 * pending-data map, plus a static helper that deletes a downloaded file after install when that
 * download asks for it. The singleton uses double-checked locking on the class together with the
 * volatile field, so only one instance is published and other threads see its fields already set.
 */
package app.ad.download;

import app.download.task.DownloadInfo;

import common.ErrorsKt;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdFileManager {
    public static volatile AdFileManager instance;
    public long timestamp;
    public ConcurrentHashMap events;
    public HashMap pendingData;

    public static AdFileManager getInstance() {
        if (instance == null) {
            synchronized (AdFileManager.class) {
                if (instance == null) {
                    AdFileManager adFileManager = new AdFileManager();
                    adFileManager.timestamp = 0;
                    adFileManager.events = new ConcurrentHashMap();
                    adFileManager.pendingData = new HashMap();
                    new CopyOnWriteArrayList();
                    instance = adFileManager;
                }
            }
        }
        return instance;
    }

    public static void deleteFileAfterInstall(final DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        // Returns early unless the download's "delete_file_after_install" option is nonzero; with
        // the default of 0, downloads that lack the option keep their file.
        if (ErrorsKt.optInt(downloadInfo, null, "delete_file_after_install", 0) == 0) {
            return;
        }
        try {
            String path = downloadInfo.savePath + File.separator + downloadInfo.fileName;
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            // Only a regular file that exists is deleted, so a directory or a missing path is left
            // alone; exceptions while building the path or deleting are printed and swallowed.
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
