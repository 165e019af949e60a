package app.sheet2;

import accessibility.CollectionItemInfo;
import accessibility.NodeInfo;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.textfield.TextInputLayout;

import app.insets.AccessibilityDelegateCompat2;

import app.task.CompatTextView;

import app.snackbar.Sdk;

import app.snackbar.AccessibilitySnackbar;

import textfield.IndicatorController;
import textfield.StartLayout;

/**
 * Shared accessibility delegate; {@code kind} selects the target:
 * 0 bottom sheet scene, 1 toggle group, 2 checkable image button,
 * 3 navigation menu item, 4 snackbar, otherwise text input layout.
 */
public final class AccessibilityDelegate extends AccessibilityDelegateCompat2 {
    public final int kind;
    public final Object target;

    /**
     * The target's runtime class must match kind, because every branch casts it without checking.
     */
    public AccessibilityDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        super();
    }

    /**
     * Shorthand for kind 5, which the default branches treat as a text input layout.
     */
    public AccessibilityDelegate(TextInputLayout layout) {
        this.kind = 5;
        super();
        this.target = layout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfo info) {
        AccessibilityNodeInfo nodeInfo = info.node;
        switch (kind) {
            case 1: {
                super.onInitializeAccessibilityNodeInfo(view, info);
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) this.target;
                int toggleGroupConstant = MaterialButtonToggleGroup.k;
                int position;
                if (view instanceof MaterialButton) {
                    position = 0;
                    // Position counts only earlier children that are MaterialButton and pass c.
                    // Example: button, divider, button gives the third child position 1.
                    for (int i = 0; i < group.getChildCount(); i++) {
                        if (group.getChildAt(i) == view) {
                            info.setCollectionItemInfo(CollectionItemInfo.obtain(0, 1, position, 1, false, ((MaterialButton) view).isChecked()));
                            return;
                        }

                        if (group.getChildAt(i) instanceof MaterialButton && group.c(i)) {
                            position++;
                        }
                    }
                }
                // Reached when view is not a MaterialButton or is not a child of group; the item
                // then reports position -1.
                position = -1;
                info.setCollectionItemInfo(CollectionItemInfo.obtain(0, 1, position, 1, false, ((MaterialButton) view).isChecked()));
                break;
            }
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
            case 2: {
                super.onInitializeAccessibilityNodeInfo(view, info);
                CheckableImageButton button = (CheckableImageButton) this.target;
                nodeInfo.setCheckable(button.e);
                nodeInfo.setChecked(button.isChecked());
                break;
            }
            case 3:
                super.onInitializeAccessibilityNodeInfo(view, info);

                nodeInfo.setCheckable(((NavigationMenuItemView) this.target).x);
                break;
            case 4:
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.addAction(1048576);
                nodeInfo.setDismissable(true);
                break;
            default: {
                super.onInitializeAccessibilityNodeInfo(view, info);
                TextInputLayout layout = (TextInputLayout) this.target;
                EditText editText = layout.d;
                CharSequence counterDescription = null;
                CharSequence text;
                // Each source below is null when its feature is off, so the text rules further
                // down treat it as absent.
                if (editText != null) {
                    text = editText.getText();
                } else {
                    text = null;
                }

                CharSequence hint;
                if (layout.C) {
                    hint = layout.D_3;
                } else {
                    hint = null;
                }

                IndicatorController indicator = layout.j;
                CharSequence error;
                if (indicator.errorEnabled) {
                    error = indicator.errorText;
                } else {
                    error = null;
                }

                CharSequence placeholder;
                if (layout.s) {
                    placeholder = layout.r;
                } else {
                    placeholder = null;
                }

                int maxLength = layout.l;
                if (layout.k && layout.m_3) {
                    View counterView = layout.o;
                    if (counterView != null) {
                        counterDescription = counterView.getContentDescription();
                    }
                }

                boolean empty = TextUtils.isEmpty(text);
                boolean hasText = !empty;
                boolean hasHint = !TextUtils.isEmpty(hint);
                boolean notExpanded = !layout.E0;
                boolean hasError = !TextUtils.isEmpty(error);
                boolean showError = hasError || !TextUtils.isEmpty(counterDescription);

                String hintText;
                if (hasHint) {
                    hintText = hint.toString();
                } else {
                    hintText = "";
                }

                StartLayout startLayout = layout.b;
                View anchor = startLayout.labelView;
                // 0 is View.VISIBLE. A hidden label is not linked, and traversal is anchored to
                // fallbackView instead.
                if (anchor.getVisibility() == 0) {
                    nodeInfo.setLabelFor(anchor);
                } else {
                    anchor = startLayout.fallbackView;
                }

                nodeInfo.setTraversalAfter(anchor);
                // Spoken text takes typed text first, then the hint, then the placeholder. With
                // hint "Size", placeholder "in cm", no text and E0 false, the text is "Size, in
                // cm".
                if (hasText) {
                    info.setText(text);
                } else if (!TextUtils.isEmpty(hintText)) {
                    info.setText(hintText);
                    if (notExpanded && placeholder != null) {
                        info.setText(hintText + ", " + placeholder);
                    }
                } else if (placeholder != null) {
                    info.setText(placeholder);
                }

                if (!TextUtils.isEmpty(hintText)) {
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 26 the hint has its own field. Older versions fold it into the
                    // text, so text "42" and hint "Size" give "42, Size".
                    if (sdk >= 26) {
                        info.setHintText(hintText);
                    } else {
                        info.setText(hasText ? text + ", " + hintText : hintText);
                    }

                    if (sdk >= 26) {
                        nodeInfo.setShowingHintText(empty);
                    } else {
                        info.setBooleanProperty(4, empty);
                    }
                }

                // The limit is reported only when the text has reached it. With a limit of 10,
                // three characters give -1 and ten characters give 10.
                nodeInfo.setMaxTextLength(text != null && text.length() == maxLength ? maxLength : -1);
                if (showError) {
                    // A non-empty error takes precedence over the counter description.
                    nodeInfo.setError(!hasError ? counterDescription : error);
                }

                CompatTextView errorView = indicator.errorView;
                if (errorView != null) {
                    nodeInfo.setLabelFor(errorView);
                }

                // Runs last, so any values the active delegate sets replace those set above.
                layout.c.activeDelegate().initializeNodeInfo(info);
                break;
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        switch (kind) {
            case 2:
                super.onInitializeAccessibilityEvent(view, event);
                event.setChecked(((CheckableImageButton) this.target).isChecked());
                break;
                default:
                    super.onInitializeAccessibilityEvent(view, event);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        switch (kind) {
            case 5:
                super.onPopulateAccessibilityEvent(view, event);
                ((TextInputLayout)this.target).c.activeDelegate().populateEvent(event);
                break;
                default:
                    super.onPopulateAccessibilityEvent(view, event);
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
            case 4:
                if (action != 1048576) {
                    return super.performAccessibilityAction(view, action, arguments);
                }

                ((AccessibilitySnackbar) (Sdk) this.target).dismiss(3);
                return true;
            default:
                return super.performAccessibilityAction(view, action, arguments);
        }
    }
}
