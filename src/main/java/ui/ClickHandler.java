package ui;

import android.view.View;

import app.sheet2.BottomSheetScene;

/**
 * Click handler of a bottom sheet scene's outside area (kind 2): a tap outside a cancelable sheet
 * closes the scene, as a tap outside a cancelable bottom sheet dialog cancels it.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetScene scene = (BottomSheetScene) this.target;
        if (scene.cancelable) {
            BottomSheetScene.popScene(scene);
        }
    }
}
