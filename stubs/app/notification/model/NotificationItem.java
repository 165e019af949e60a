/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.notification.model;

public class NotificationItem {
    public int clickCount;

    public void update(int status, Object error, boolean a, boolean b) {
    }
}
