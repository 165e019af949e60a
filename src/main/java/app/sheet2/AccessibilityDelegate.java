package app.sheet2;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Shared accessibility delegate; {@code kind} selects the target:
 * 0 bottom sheet scene, 1 toggle group, 2 checkable image button,
 * 3 navigation menu item, 4 snackbar, otherwise text input layout.
 * Only kind 0 is the app's: kinds 1 to 5 were the bundled material library's own delegates merged
 * into this class; the served library keeps them, and nothing in the app makes one of these kinds.
 */
public final class AccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int kind;
    public final Object target;

    /**
     * The target's runtime class must match kind, because every branch casts it without checking.
     */
    public AccessibilityDelegate(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo nodeInfo = info.unwrap();
        switch (kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, info);
                // The dismiss action is offered only while the scene is cancelable, matching the
                // check in performAccessibilityAction.
                if (((BottomSheetScene) this.target).cancelable) {
                    // 1048576 is the dismiss action
                    info.addAction(1048576);
                    nodeInfo.setDismissable(true);
                } else {
                    nodeInfo.setDismissable(false);
                }
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(view, info);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        switch (kind) {
            case 0:
                // Dismiss pops the scene only while it is cancelable; otherwise the action goes to
                // the default handling.
                if (action == 1048576) {
                    BottomSheetScene scene = (BottomSheetScene) this.target;
                    if (scene.cancelable) {
                        BottomSheetScene.popScene(scene);
                        return true;
                    }
                }

                return super.performAccessibilityAction(view, action, arguments);
            default:
                return super.performAccessibilityAction(view, action, arguments);
        }
    }
}
