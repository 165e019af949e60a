package app.fragment;

import app.binding.RankBinding;
import app.paging.AppBarState;
import app.paging.AppBarStateListener;

/**
 * Rank page version of the app bar mapping: expanded (ordinal 0) hides the FAB, collapsed (1)
 * shows it, 2 changes nothing; any other ordinal throws.
 */
public final class ListLoadStateListener extends AppBarStateListener {
    public final RankFragment2 host;

    public ListLoadStateListener(RankFragment2 rankFragment) {
        this.host = rankFragment;
    }

    @Override
    public final void onStateChanged(AppBarState appBarState) {
        switch (appBarState.ordinal()) {
            case 0:
                ((RankBinding) this.host.getBinding()).fab.hide();
                return;
            case 1:
                ((RankBinding) this.host.getBinding()).fab.show();
                return;
            case 2:
                return;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
