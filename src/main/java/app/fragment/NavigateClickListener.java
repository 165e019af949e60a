/*
 * On click, calls MultiCallback.observeState with the host AboutFragment; both kind branches run
 * the same call, so kind does not change the outcome.
 */
package app.fragment;

import android.view.View;

import app.talnotia.ui.MultiCallback;

public final class NavigateClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutFragment host;

    public NavigateClickListener(AboutFragment aboutFragment, int i) {
        this.kind = i;
        this.host = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MultiCallback.observeState(this.host);
                return;
            default:
                MultiCallback.observeState(this.host);
                return;
        }
    }
}
