package app.fragment;

import app.binding.HomeBinding;
import app.paging.AppBarState;
import app.paging.AppBarStateListener;

/**
 * Maps the app bar state onto the home page's FAB: expanded (ordinal 0) hides it, collapsed (1)
 * shows it, and 2 leaves it unchanged.
 */
public final class LoadStateListener extends AppBarStateListener {
    public final HomePage host;

    public LoadStateListener(HomePage homePage) {
        this.host = homePage;
    }

    @Override
    public final void onStateChanged(AppBarState appBarState) {
        switch (appBarState.ordinal()) {
            case 0:
                ((HomeBinding) this.host.requireBinding()).fab.hide();
                return;
            case 1:
                ((HomeBinding) this.host.requireBinding()).fab.show();
                return;
            case 2:
                return;
            // Any other ordinal throws, so a new AppBarState constant needs a case here.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
