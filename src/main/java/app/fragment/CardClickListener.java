/*
 * Opens a new scene when a home card is tapped. Kind 0 pushes RankFragment2 and any other kind
 * pushes ScheduleFragment. Both branches load the scene_enter and scene_exit animations into a
 * fresh transition, put it in a new settings object, and pass the class and settings to e0 on the
 * navigator found from the card's scene.
 */
package app.fragment;

import android.app.Activity;
import android.view.View;

import app.device.DeviceFeatures;
import top.calmetra.talnotia.widget.CardView;

public final class CardClickListener implements View.OnClickListener {
    public final int kind;
    public final View card;
    public final HomePage host;

    public CardClickListener(CardView cardView, HomePage homePage, int i) {
        this.kind = i;
        this.card = cardView;
        this.host = homePage;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        View view2 = this.card;
        // The host is used only to obtain the Activity that loads the animations. The stored card,
        // not the clicked view argument, locates the navigator.
        com.bytedance.scene.h_2 scene = this.host;
        Class cls;
        J2.a_2 sceneSettings;
        z2.d_2 sharedAxisTransition;
        Activity activity;
        switch (i) {
            case 0:
                activity = scene.R();
                sharedAxisTransition = new z2.d_2();
                sharedAxisTransition.b = b4.i_2.S(activity, top.calmetra.talnotia.R.anim.scene_enter);
                sharedAxisTransition.c = b4.i_2.S(activity, top.calmetra.talnotia.R.anim.scene_exit);
                cls = RankFragment2.class;
                sceneSettings = new J2.a_2();
                // Fields d, c and b are cleared and only field a carries the transition, so the
                // two kinds differ only in the target class.
                sceneSettings.d = null;
                sceneSettings.c = false;
                sceneSettings.b = null;
                sceneSettings.a = sharedAxisTransition;
                // The second argument to e0 is null in both branches.
                DeviceFeatures.getNavigator(DeviceFeatures.findScene(view2)).e0(cls, null, sceneSettings);
                return;
            default:
                activity = scene.R();
                sharedAxisTransition = new z2.d_2();
                sharedAxisTransition.b = b4.i_2.S(activity, top.calmetra.talnotia.R.anim.scene_enter);
                sharedAxisTransition.c = b4.i_2.S(activity, top.calmetra.talnotia.R.anim.scene_exit);
                cls = ScheduleFragment.class;
                sceneSettings = new J2.a_2();
                sceneSettings.d = null;
                sceneSettings.c = false;
                sceneSettings.b = null;
                sceneSettings.a = sharedAxisTransition;
                DeviceFeatures.getNavigator(DeviceFeatures.findScene(view2)).e0(cls, null, sceneSettings);
                return;
        }
    }
}
