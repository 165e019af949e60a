/*
 * Builds a notification action from an icon resource id, a label and a PendingIntent. The
 * constructor wraps a nonzero id in an IconCompat and works out the icon's type, keeping the
 * resource id in iconResId only for type 2. It always leaves the action enabled, with
 * showsUserInterface set and a fresh empty extras Bundle.
 */
package app.dispatch;

import graphics.IconApi28;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

public final class NotificationAction {

    public final Bundle extras;
    public final CharSequence title;
    public int iconResId;
    public IconCompat icon;
    public final PendingIntent actionIntent;
    public boolean showsUserInterface;
    public final boolean enabled;

    public NotificationAction(int iconId, CharSequence charSequence, PendingIntent pendingIntent) {
        IconCompat iconCompat;
        // A zero id means no icon, which skips the type lookup and leaves iconResId at 0.
        if (iconId == 0) {
            iconCompat = null;
        } else {
            iconCompat = IconCompat.c(iconId);
        }

        Bundle originExtras = new Bundle();
        showsUserInterface = true;
        icon = iconCompat;
        // 类型为 2 时记录图标资源 id；获取类型失败则跳过
        resolveIcon:
        if (icon != null) {
            int type = icon.a;
            // A stored type of -1 sends the lookup to the object in icon.b: through IconApi28 on
            // API 28 and later, otherwise by calling its getType method reflectively.
            if (type == -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    type = IconApi28.getType(icon.b);
                } else {
                    try {
                        type = (int) icon.b.getClass().getMethod("getType")
                                .invoke(icon.b);
                    } catch (IllegalAccessException | InvocationTargetException
                             | NoSuchMethodException e) {
                        Log.e("IconCompat", "Unable to get icon type " + icon.b, e);
                        // Leaving the labeled block abandons only the icon lookup; the title,
                        // intent, extras and flags below are still assigned.
                        break resolveIcon;
                    }
                }
            }

            if (type == 2) {
                iconResId = icon.d();
            }
        }

        title = DownloadTask2.limitLength(charSequence);
        actionIntent = pendingIntent;
        extras = originExtras;
        enabled = true;
        showsUserInterface = true;
    }

}
