package app.sheet2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.sheet.BaseBottomSheetFragment;

/**
 * Sheet state callback of a bottom sheet scene. Type 0 takes the scene off its navigation stack
 * once the sheet is hidden (5); type 1 hands the slide offset and each new state to a
 * BaseBottomSheetFragment.
 */
public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int type;
    public final BottomSheetScene scene;

    public SheetCallback(BottomSheetScene scene, int type) {
        this.type = type;
        this.scene = scene;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (this.type == 0 && newState == 5) {
            BottomSheetScene.popScene(this.scene);
        } else if (this.type == 1) {
            ((BaseBottomSheetFragment<?>) this.scene).onStateChanged(newState);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        if (this.type == 1) {
            ((BaseBottomSheetFragment<?>) this.scene).onSlide(slideOffset);
        }
    }
}
