package app.player.info;

import app.binding.VideoInfoBinding;
import app.paging.AppBarState;
import app.paging.AppBarStateListener;

import kotlin.NoWhenBranchMatchedException;

/**
 * The info tab's app bar (SceneProviderFactory 0): reflects its state onto the back-to-top button.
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
        // Dispatches by ordinal: expanded (0) hides the back-to-top button, collapsed (1) shows it,
        // 2 leaves it unchanged.
        switch (loadState.ordinal()) {
            case 0: {
                VideoInfoBinding binding = (VideoInfoBinding) fragment.getBinding();
                binding.fab.hide();
                break;
            }
            case 1: {
                VideoInfoBinding binding = (VideoInfoBinding) fragment.getBinding();
                binding.fab.show();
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
