/*
 * Decides whether a back press is consumed, chosen by type. Type 0 casts the held object to
 * BottomSheetScene and collapses its sheet, while any other type casts it to e_2 and returns c0().
 * BottomSheetScene registers a type 0 instance.
 */
package app.sheet2;

import com.bytedance.scene.h_2;
import com.bytedance.scene.navigation.l_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackPressCallback implements l_2 {
    public final int type;
    public final h_2 scene;

    public BackPressCallback(h_2 scene, int type) {
        this.type = type;
        this.scene = scene;
    }

    @Override
    public final boolean onBackPressed() {
        switch (this.type) {
            case 0:
                BottomSheetScene target= (BottomSheetScene) this.scene;
                BottomSheetBehavior behavior = target.behavior;
                boolean result=false;
                // Collapse the sheet first; only when already collapsed is the back press left to others
                if (behavior.getState() != 4) {
                    behavior.setState(4);
                    result=true;
                }  else {
                    result=false;
                }
                // For example, an expanded sheet is set to 4 and this returns true, while a sheet
                // already at 4 returns false.
                return result;
            default:
                com.bytedance.scene.navigation.e_2 target1 = (com.bytedance.scene.navigation.e_2) this.scene;
                return target1.c0();
        }
    }
}
