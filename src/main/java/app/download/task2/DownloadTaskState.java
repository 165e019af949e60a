/*
 * Mutable state for a download task: a status code that stays 200 until set, response bytes or a
 * file, a retry count starting at 1, and ready and failed flags, which markReady sets to true and
 * false respectively.
 */
package app.download.task2;

import java.io.File;
import java.util.Date;

public final class DownloadTaskState {

    public boolean ready;
    public boolean failed;
    public int retryCount;
    public byte[] data;
    public File file;
    public int statusCode = 200;

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setData(byte[] data) {
        this.data = data;
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final void markReady() {
        System.currentTimeMillis();
        this.ready = true;
        this.failed = false;
    }

    public final void logError(String message) {}

    public DownloadTaskState() {
        new Date();
        this.retryCount = 1;
        System.currentTimeMillis();
    }
}
