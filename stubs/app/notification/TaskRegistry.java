/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.notification;

import app.notification.model.NotificationItem;

/** No download notification is shown here. */
public final class TaskRegistry {
    private static final TaskRegistry INSTANCE = new TaskRegistry();

    public static TaskRegistry getInstance() {
        return INSTANCE;
    }

    public NotificationItem find(int id) {
        return null;
    }

    public void dismiss(int id) {
    }

    public void cancel(int id) {
    }
}
