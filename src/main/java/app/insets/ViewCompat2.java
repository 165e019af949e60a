package app.insets;

import java.util.WeakHashMap;

/** Shrunk role of {@link androidx.core.view.ViewCompat}'s static state: viewMap is its per-view map. */
public final class ViewCompat2 {
    public static WeakHashMap viewMap = null;

    private ViewCompat2() {
    }
}
