/*
 * Wraps three Android framework calls: making a non-italic typeface of a given weight, clearing
 * the navigation bar divider colour, and constructing a media session RemoteUserInfo.
 */
package app.compat;

import android.graphics.Typeface;
import android.media.session.MediaSessionManager;
import android.view.Window;

public abstract class UiCompat {
   public static Typeface createStyledTypeface(Typeface typeface, int weight) {
      return Typeface.create(typeface, weight, false);
   }

   public static void clearNavigationBarDivider(Window window) {
      // A colour int of 0 is fully transparent.
      window.setNavigationBarDividerColor(0);
   }

   public static void createRemoteUserInfo(String packageName, int pid, int uid) {
      new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
   }
}
