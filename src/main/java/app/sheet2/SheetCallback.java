package app.sheet2;

import bottomsheet.SheetStateCallback;

/**
 * Carries a type and its owning scene to the SheetStateCallback base; it overrides nothing here.
 */
public final class SheetCallback extends SheetStateCallback {
    public final int type;
    public final BottomSheetScene scene;

    public SheetCallback(BottomSheetScene scene, int type) {
        this.type = type;
        this.scene = scene;
    }
}
