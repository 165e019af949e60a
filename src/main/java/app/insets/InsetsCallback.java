/*
 * Single-method hook that receives a view and its insets data and returns the insets data to use.
 */
package app.insets;

import android.view.View;

public interface InsetsCallback {
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets);
}
