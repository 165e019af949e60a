package app.player.info;

import app.binding.VideoInfoBinding;
import app.paging.AppBarState;
import app.paging.AppBarStateListener;

import kotlin.NoWhenBranchMatchedException;

/**
 * Reflects app bar state changes onto the switch view.
 */
public final class LoadStateObserver extends AppBarStateListener {
    public final VideoInfoFragment owner;

    public LoadStateObserver(VideoInfoFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(AppBarState state) {
        AppBarState loadState = state;
        VideoInfoFragment fragment = this.owner;
        // Dispatches by ordinal: 0 sets the switch inactive, 1 sets it active, 2 leaves it
        // unchanged.
        switch (loadState.ordinal()) {
            case 0: {
                VideoInfoBinding binding = (VideoInfoBinding) fragment.getBinding();
                binding.switchView.setInactive(true);
                break;
            }
            case 1: {
                VideoInfoBinding binding = (VideoInfoBinding) fragment.getBinding();
                binding.switchView.setActive(true);
                break;
            }
            case 2:
                break;
            default:
                // Any other ordinal fails in the same way as an unmatched Kotlin when.
                throw new NoWhenBranchMatchedException();
        }
    }
}
