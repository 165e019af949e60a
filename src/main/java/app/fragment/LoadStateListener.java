package app.fragment;

import app.binding.HomePageBinding;
import app.paging.AppBarState;
import app.paging.AppBarStateListener;

/**
 * Maps the app bar state onto the home page's state container. Ordinal 0 calls g(true), 1 calls
 * j(true) and 2 leaves it unchanged.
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
                ((HomePageBinding) this.host.requireBinding()).stateContainer.g(true);
                return;
            case 1:
                ((HomePageBinding) this.host.requireBinding()).stateContainer.j(true);
                return;
            case 2:
                return;
            // Any other ordinal throws, so a new AppBarState constant needs a case here.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
