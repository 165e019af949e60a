/*
 * Decides for one back press whether the app handles it, for five kinds of owner picked by the
 * kind code given at construction. Each branch casts the target to the type its kind expects, so
 * the caller must pair them: 0 with a PlayerScene, 1 with a Version, 2 with a LocalDownloadScene,
 * 3 with a DownloadFragment, 4 with a SourceFragment, and any other value with a LocalPlayerScene.
 * The player kinds close the topmost open layer or control in a fixed priority order, and the list
 * kinds leave selection mode. A true result tells the navigation listener that the press was
 * consumed; false lets it go on.
 */
package app.player.jobs;

import top.calmetra.talnotia.adapter.multiple.BackMode;
import top.calmetra.talnotia.adapter.multiple.ViewState;
import top.calmetra.talnotia.adapter.multiple.ClosableMode;
import app.binding.LocalPlayerBinding;
import app.binding.PlayerBinding;
import app.download.scene.DownloadFragment;
import app.download.scene.LocalDownloadScene;
import app.download.scene.SourceFragment;
import app.errors.UnmatchedBranchException;
import app.model2.Version;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.util.Intrinsics;
import com.bytedance.scene.navigation.OnBackPressedListener;
import top.calmetra.talnotia.player.PlayerScene;
import top.calmetra.talnotia.scene.video.LocalPlayerScene;

public final class BackPressHandler implements OnBackPressedListener {

    /**
     * Picks the branch in onBackPressed; any value outside 0 to 4 falls to the local player
     * branch.
     */
    public final int kind;
    /**
     * The owner that is acted on; if its runtime type does not match kind, the cast in
     * onBackPressed throws ClassCastException.
     */
    public final Object target;

    public BackPressHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onBackPressed() {
        boolean backPressed;
        // Shared singleton states that kinds 2 to 4 compare, by equality, against each adapter's
        // current state.
        var backState = BackMode.INSTANCE;
        var forceFinish = ClosableMode.INSTANCE;
        var kind = this.kind;
        var target = this.target;
        switch (kind) {
            case 0:
                PlayerScene scene = ((PlayerScene) target);
                // The checks run in order and only the first true one acts. For example, with the
                // dismiss view clickable and the url list shown, only the dismiss click happens
                // and the sheet stays as it is.
                if (((PlayerBinding) scene.requireBinding()).dismissView.isClickable()) {
                    ((PlayerBinding) scene.requireBinding()).dismissView.performClick();
                } else if (scene.isShown(scene.moreInfoScene)) {
                    // Each sheet branch spends the press on writing false to one flag of the
                    // settings view model instead of leaving the scene.
                    scene.getSettingsViewModel().setBuffering(false);
                } else if (scene.isShown(scene.downloadScene)) {
                    scene.getSettingsViewModel().setSeeking(false);
                } else if (scene.isShown(scene.urlListScene)) {
                    scene.getSettingsViewModel().setLocked(false);
                } else if (scene.findByTag("child_comment") != null) {
                    scene.getSettingsViewModel().errorState.setValue(null);
                } else if (scene.isDragging) {
                    MutableStateFlow buffering = scene.getPlayerViewModel().getMutableBuffering();
                    // Flips the current Boolean; a null value here would throw when it is unboxed.
                    buffering.setValue(!(Boolean) buffering.getValue());
                } else {
                    // This is the only place where the kind 0 branch returns false and lets the
                    // press leave the scene; while seeking, the press is routed through the
                    // controls' back button so that button's own click handling runs.
                    if (!scene.isSeeking)
                        return false;
                    scene.getPlayerControls().binding.backButton.performClick();
                }
                // Every path that does not return early in this branch reports the press as
                // handled.
                backPressed = true;
                break;
            case 1:
                // The force flag itself is the result: a forced version swallows back presses, and
                // otherwise they pass through.
                return ((Version) target).force;
            case 2:
                LocalDownloadScene localDownloadScene = (LocalDownloadScene) target;
                ViewState localState = localDownloadScene.adapter.getState();
                // ClosableMode leaves nothing to undo, so the press passes on; BackMode means
                // selection is active, and it is turned off instead of leaving. Any other state
                // throws UnmatchedBranchException, and kinds 3 and 4 follow the same rule.
                if (Intrinsics.areEqual(localState, forceFinish))
                    return false;
                if (Intrinsics.areEqual(localState, backState)) {
                    localDownloadScene.adapter.setSelectionMode(false);
                    return true;
                }
                throw new UnmatchedBranchException();
            case 3:
                DownloadFragment downloadFragment = (DownloadFragment) target;
                ViewState downloadState = downloadFragment.adapter.getState();
                if (Intrinsics.areEqual(downloadState, forceFinish))
                    return false;
                if (Intrinsics.areEqual(downloadState, backState)) {
                    downloadFragment.adapter.setSelectionMode(false);
                    return true;
                }
                throw new UnmatchedBranchException();
            case 4:
                SourceFragment sourceFragment = (SourceFragment) target;
                ViewState sourceState = sourceFragment.adapter.getState();
                if (Intrinsics.areEqual(sourceState, forceFinish))
                    return false;
                if (Intrinsics.areEqual(sourceState, backState)) {
                    sourceFragment.adapter.setSelectionMode(false);
                    return true;
                }
                throw new UnmatchedBranchException();
            default:
                LocalPlayerScene _this = (LocalPlayerScene) target;
                // Uses the same order as kind 0, without the sheet and comment checks.
                if (((LocalPlayerBinding) _this.requireBinding()).dismissView.isClickable()) {
                    ((LocalPlayerBinding) _this.requireBinding()).dismissView.performClick();
                } else if (_this.isDragging) {
                    MutableStateFlow buffering = _this.getPlaybackViewModel().buffering;
                    buffering.setValue(!(Boolean) buffering.getValue());
                } else {
                    if (!_this.isSeeking)
                        return false;
                    _this.getPlayerControls().binding.backButton.performClick();
                }
                backPressed = true;
                break;
        }
        return backPressed;
    }
}
