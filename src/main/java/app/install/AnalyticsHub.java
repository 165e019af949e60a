/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.install;

import app.download.notify.DownloadNotificationHandler;

public final class AnalyticsHub {
    private static final AnalyticsHub INSTANCE = new AnalyticsHub();
    public DownloadNotificationHandler notificationHandler;

    public static AnalyticsHub getInstance() {
        return INSTANCE;
    }
}
