/*
 * Runs a search when the editor action id is 4 and returns true to consume it. Kind 0 calls
 * SearchFragment2.performSearch with the TextView, and other kinds call
 * SearchFragment.performSearch with no argument. Any other action id returns false, leaving the
 * event to default handling.
 */
package app.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final com.bytedance.scene.h_2 host;
    public final int kind;

    public EditorActionListener(com.bytedance.scene.h_2 scene, int i) {
        this.kind = i;
        this.host = scene;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z;
        switch (this.kind) {
            case 0:
                z = false;
                // The host is cast before the action id is checked, so for kind 0 it must be a
                // SearchFragment2 even when the action is not 4.
                SearchFragment2 searchFragment2 = (SearchFragment2) this.host;
                if (i == 4) {
                    searchFragment2.performSearch(textView);
                    z = true;
                }
                return z;
            default:
                z = false;
                SearchFragment searchFragment = (SearchFragment) this.host;
                if (i == 4) {
                    searchFragment.performSearch();
                    z = true;
                }
                return z;
        }
    }
}
