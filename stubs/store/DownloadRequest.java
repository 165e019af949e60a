/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package store;

public final class DownloadRequest {
    public final int downloadId;
    public final long taskId;
    public final long size;
    public final String fileName;
    public final String name;
    public final String url;
    public final String path;

    public DownloadRequest(int downloadId, long taskId, long size, String fileName, String name, String url, String path) {
        this.downloadId = downloadId;
        this.taskId = taskId;
        this.size = size;
        this.fileName = fileName;
        this.name = name;
        this.url = url;
        this.path = path;
    }
}
