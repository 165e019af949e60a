/*
 * Click listener bound to one tab index of a PlayerScene. On click it reads ControlsViewModel from
 * scene.speedViewModel and sets Success(false) on one of five states picked by the index: 0
 * primary, 1 secondary, 2 tertiary, 3 quaternary, and any other value quinary.
 */
package app.player.jobs;

import android.view.View;

import app.fragment.collectors.Success;
import top.calmetra.talnotia.player.PlayerScene;

public final class TabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final PlayerScene scene;

    /**
     * The constructor takes the scene first and the index second, the reverse of the field order.
     */
    public TabClickListener(PlayerScene scene, int tabIndex) {
        this.tabIndex = tabIndex;
        this.scene = scene;
    }

    @Override
    public final void onClick(View view) {
        var index = tabIndex;
        var currentScene = scene;
        switch (index) {
            case 0: {
                var viewModel = currentScene.speedViewModel;
                // The holder's value is cast to ControlsViewModel, so any other type throws
                // ClassCastException.
                var controls = (ControlsViewModel) viewModel.getValue();
                controls.primaryState.setValue(new Success(Boolean.FALSE));
                break;
            }
            case 1: {
                var viewModel = currentScene.speedViewModel;
                var controls = (ControlsViewModel) viewModel.getValue();
                controls.secondaryState.setValue(new Success(Boolean.FALSE));
                break;
            }
            case 2: {
                var viewModel = currentScene.speedViewModel;
                var controls = (ControlsViewModel) viewModel.getValue();
                controls.tertiaryState.setValue(new Success(Boolean.FALSE));
                break;
            }
            case 3: {
                var viewModel = currentScene.speedViewModel;
                var controls = (ControlsViewModel) viewModel.getValue();
                controls.quaternaryState.setValue(new Success(Boolean.FALSE));
                break;
            }
            // The default branch covers index 4 and also negative or larger indexes, so index 7
            // sets quinaryState as well.
            default: {
                var viewModel = currentScene.speedViewModel;
                var controls = (ControlsViewModel) viewModel.getValue();
                controls.quinaryState.setValue(new Success(Boolean.FALSE));
                break;
            }
        }
    }
}
