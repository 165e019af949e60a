/*
 * Shows a subclass's content view as a bottom sheet within a navigation stack. H resolves the
 * theme, inflates the material dialog layout, puts the content into its sheet and binds the
 * sheet's BottomSheetBehavior to sheetCallback. E adjusts the window and registers a
 * BackPressCallback, and O brings back a hidden sheet. popScene is reached from the sheet callback
 * on hiding and from the accessibility dismiss action.
 */
package app.sheet2;

import top.calmetra.talnotia.R;
import app.device.DeviceFeatures;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bytedance.scene.navigation.e_2;
import com.bytedance.scene.navigation.h_2;
import com.bytedance.scene.navigation.j_2;
import com.bytedance.scene.navigation.NavigationSceneGetter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;


import java.util.ArrayList;

import app.logging.FlowUtils;

import ui.ClickHandler;

import app.adapter.TouchConsumeListener;

public abstract class BottomSheetScene extends BaseSheetScene {
    public BottomSheetBehavior behavior;
    public boolean dimmed;
    public int theme;
    public boolean cancelable;
    public boolean expandable;
    public SheetCallback sheetCallback;

    /**
     * These defaults make the sheet cancelable. The type 0 callback made here is the one H
     * attaches, so hiding the sheet pops this scene.
     */
    public BottomSheetScene() {
        this.cancelable = true;
        this.expandable = true;
        this.sheetCallback = new SheetCallback(this, 0);
    }

    /**
     * Leaves every field at its Java default: cancelable and expandable are false and
     * sheetCallback is null.
     */
    public BottomSheetScene(int marker) {
    }

    // Removes the given scene from its navigation stack
    public static void popScene(BottomSheetScene scene) {
        // A scene with no navigation scene is left untouched.
        e_2 navigationScene = NavigationSceneGetter.getNavigationScene(scene);
        if (navigationScene != null) {
            DeviceFeatures.assertMainThread();
            if (FlowUtils.isActive(navigationScene.a)) {
                // When the scene is what r.e() returns, a0 and Y run first; the removal request
                // below is built in both cases.
                if (navigationScene.r.e() == scene) {
                    navigationScene.a0();
                    navigationScene.Y();
                }

                j_2 manager = navigationScene.r;
                manager.h(new h_2(manager, scene));
            }
        }

    }

    @Override
    public void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);
        Window window = this.R().getWindow();
        if (window != null) {
            // Drop the translucent status flag and draw the system bar backgrounds instead
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            // -1 is MATCH_PARENT, so the window spans both dimensions.
            window.setLayout(-1, -1);
        }

        // Each back press reaches BackPressCallback type 0, which collapses the sheet before
        // letting later presses through.
        NavigationSceneGetter.requireNavigationScene(this).X(this, new BackPressCallback(this, 0));
    }

    @Override
    public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = this.V();
        int theme = this.theme;
        // 0 means no explicit theme: the bottomSheetDialogTheme attribute is used if the context
        // theme resolves it, and otherwise the light design bottom-sheet style.
        if (theme == 0) {
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(com.google.android.material.R.attr.bottomSheetDialogTheme, value, true)) {
                theme = value.resourceId;
            } else {
                theme = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }

        // As the message says, the theme must be set before the view exists, so a non-null d
        // throws here.
        if (this.d != null) {
            throw new IllegalStateException("setTheme should be invoked before view is created, the best place is in onCreateView method");
        }

        // Only a changed theme is stored in n, and it is applied to b when b exists.
        if (this.n != theme) {
            this.n = theme;
            Context sceneContext = this.b;
            if (sceneContext != null) {
                sceneContext.setTheme(theme);
            }
        }

        View content = this.createContentView(inflater, container);
        FrameLayout root = (FrameLayout) View.inflate(this.V(), R.layout.design_bottom_sheet_dialog, null);
        CoordinatorLayout coordinator = (CoordinatorLayout)root.findViewById(R.id.coordinator);
        FrameLayout sheet = (FrameLayout)coordinator.findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
        // The design_bottom_sheet view must sit in a CoordinatorLayout and carry a
        // BottomSheetBehavior; either failure throws IllegalArgumentException.
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        } else {
            CoordinatorLayout.Behavior sheetBehavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (sheetBehavior instanceof BottomSheetBehavior) {
                this.behavior = (BottomSheetBehavior)sheetBehavior;
                SheetCallback callback = this.sheetCallback;
                BottomSheetBehavior current = this.behavior;
                // Replaces every registered callback, including ones added elsewhere, with this
                // scene's own.
                current.setBottomSheetCallback(callback);

                current = this.behavior;
                // The field is read only here for hideability, while the accessibility delegate
                // reads it again on each call.
                boolean cancelable = this.cancelable;
                // Only a change in cancelable is pushed. A non-cancelable sheet left at 5 is moved
                // to 4.
                if (current.isHideable() != cancelable) {
                    current.setHideable(cancelable);
                }

                sheet.addView(content);
                coordinator.findViewById(R.id.touch_outside).setOnClickListener(new ClickHandler(2, this));
                // While cancelable, this delegate adds an accessibility dismiss action that calls
                // popScene.
                ViewCompat.setAccessibilityDelegate(sheet, new AccessibilityDelegate(0, this));
                sheet.setOnTouchListener(new TouchConsumeListener(1));
                // The inflated dialog root, not the content view, becomes the scene's view.
                return root;
            } else {
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
            }
        }
    }

    @Override
    public final void O() {
        this.l = true;
        BottomSheetBehavior current = this.behavior;
        // behavior stays null until H runs. A sheet left hidden (5) is moved back to collapsed
        // (4).
        if (current != null && current.getState() == 5) {
            current.setState(4);
        }

    }

    /**
     * Called once per H call; the returned view is added into design_bottom_sheet.
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);
}
