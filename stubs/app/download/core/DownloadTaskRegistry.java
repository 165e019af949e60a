/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.download.core;

/** No download runs here: no id has a handler. */
public final class DownloadTaskRegistry {
    private static final DownloadTaskRegistry INSTANCE = new DownloadTaskRegistry();

    public static DownloadTaskRegistry getInstance() {
        return INSTANCE;
    }

    public DownloadHandler getHandler(int downloadId) {
        return null;
    }
}
