// Stand-in for the ad SDK's notification check (ttdownloader internals, which no registry serves):
// whether the app may post notifications.
package w4;

import androidx.core.app.NotificationManagerCompat;

public final class e_2 {
    private e_2() {
    }

    public static boolean a() {
        android.content.Context context = f4.j_2.c();
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
