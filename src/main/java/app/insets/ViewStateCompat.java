/*
 * Static-only forwarder of one view query to androidx's ViewCompat.
 */
package app.insets;

import android.view.View;

/** Shrunk role of {@link androidx.core.view.ViewCompat#getFitsSystemWindows}. */
public final class ViewStateCompat {
    private ViewStateCompat() {
    }

    public static boolean getFitsSystemWindows(View view) {
        // Returns the view's fitsSystemWindows flag as androidx reads it.
        return androidx.core.view.ViewCompat.getFitsSystemWindows(view);
    }
}
