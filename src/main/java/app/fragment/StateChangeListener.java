package app.fragment;

import app.binding.CategoryBinding;
import app.paging.AppBarState;
import app.paging.AppBarStateListener;

/**
 * Category page version of the app bar mapping: expanded (ordinal 0) hides the refresh button,
 * collapsed (1) shows it, 2 changes nothing; any added state throws.
 */
public final class StateChangeListener extends AppBarStateListener {
    public final CategoryFragment2 host;

    public StateChangeListener(CategoryFragment2 categoryFragment) {
        this.host = categoryFragment;
    }

    @Override
    public final void onStateChanged(AppBarState appBarState) {
        switch (appBarState.ordinal()) {
            case 0:
                ((CategoryBinding) this.host.getBinding()).button.hide();
                return;
            case 1:
                ((CategoryBinding) this.host.getBinding()).button.show();
                return;
            case 2:
                return;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
