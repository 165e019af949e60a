/*
 * Opens a scene from an RCImageView tap. Kind 0 pushes LoginFragment with a FadeTransition built
 * from R.id.fade_enter in fresh settings. Other kinds push ProfileFragment with null settings. In
 * both, the navigator is found from the stored image view rather than the clicked view argument,
 * and e0 gets null as its second argument.
 */
package app.fragment;

import android.view.View;

import app.device.DeviceFeatures;
import app.login.LoginFragment;
import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.RCImageView;
import ui.animation.FadeTransition;

public final class ImageClickListener implements View.OnClickListener {
    public final int kind;
    public final RCImageView view;

    public ImageClickListener(RCImageView rCImageView, int i) {
        this.kind = i;
        this.view = rCImageView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FadeTransition fadeTransition = new FadeTransition(R.id.fade_enter);
                J2.a_2 sceneSettings = new J2.a_2();
                sceneSettings.d = null;
                sceneSettings.c = false;
                sceneSettings.b = null;
                sceneSettings.a = fadeTransition;
                DeviceFeatures.getNavigator(DeviceFeatures.findScene(this.view)).e0(LoginFragment.class, null, sceneSettings);
                return;
            default:
                DeviceFeatures.getNavigator(DeviceFeatures.findScene(this.view)).e0(ProfileFragment.class, null, null);
                return;
        }
    }
}
