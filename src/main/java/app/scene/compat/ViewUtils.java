/*
 * A helper whose int kind selects its behaviour: it names scene records, builds placeholder
 * containers, counts down permits, and reaches hidden View members by reflection to set bounds,
 * transition visibility and a global transform matrix. Each reflective lookup runs once per
 * process and is cached in a static field next to a fetched flag; a failed lookup leaves the
 * member null, so later calls quietly do nothing. Kind 7 uses setFrame and a hand-built matrix
 * walk, while every other kind calls the hidden View methods directly.
 */
package app.scene.compat;

import app.adapter.ContainerHolder;

import app.download3.MultiHolder;

import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.scene.o_2;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.TreeMap;

public class ViewUtils implements o_2 {
    public int kind;
    /**
     * Each cached Method or Field has a companion flag, because the flag and not a null check
     * records that the lookup was attempted, so a failed lookup is never retried.
     */
    public static Method setFrameMethod;
    public static boolean setFrameFetched;
    public static Field viewFlagsField;
    public static boolean viewFlagsFetched;
    public static Method setLeftTopRightBottomMethod;
    public static boolean leftTopRightBottomFetched;
    public static Method transformMatrixToGlobalMethod;
    public static boolean transformMatrixFetched;
    public static Method getBoundsMethod;
    public static boolean getBoundsFetched;

    public ViewUtils() {
        // Default kind 28, so construct returns an ArrayDeque.
        this(28);
    }

    public ViewUtils(int kind) {
        this.kind = kind;
    }

    public ViewUtils(int kind, int extra) {
        // Kinds 1..29 except 21 are kept; anything else falls back to 0.
        this.kind = (kind >= 1 && kind <= 29 && kind != 21) ? kind : 0;
    }

    public ViewUtils(int first, int second, int third) {
        // Leaves kind at its default of 0.
    }

    public static ContainerHolder createPlaceholderView(ViewGroup viewGroup) {
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        // The two -1 values are MATCH_PARENT; the id is freshly generated on each call and state
        // saving is off, so the framework neither saves nor restores state for this container.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        frameLayout.setId(View.generateViewId());
        frameLayout.setSaveEnabled(false);
        return new ContainerHolder(frameLayout);
    }

    public boolean tryAcquire(com.bytedance.scene.h_2 target) {
        // Uses kind as a countdown: starting at 2, two calls return true and leave 0, and every
        // later call returns false with kind unchanged; the target is ignored.
        int remaining = this.kind;
        boolean acquired;
        if (remaining <= 0) {
            acquired = false;
        } else {
            this.kind = remaining - 1;
            acquired = true;
        }
        return acquired;
    }

    public MultiHolder getMultiHolder() {
        return null;
    }

    @Override
    public com.bytedance.scene.p_2 a() {
        // Each record is named from a shared counter read and incremented atomically, giving
        // "Scene #0", then "Scene #1", and so on.
        return new com.bytedance.scene.p_2(null, "Scene #" + com.bytedance.scene.p_2.f.getAndIncrement());
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        switch (this.kind) {
            case 7: {
                // The lookup runs once; a missing method is logged and the flag is still set, so
                // later calls skip straight past the null method.
                if (!setFrameFetched) {
                    try {
                        Class cls = Integer.TYPE;
                        setFrameMethod = View.class.getDeclaredMethod("setFrame", new Class[]{cls, cls, cls, cls});
                        setFrameMethod.setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
                    }
                    setFrameFetched = true;
                }
                Method method = setFrameMethod;
                if (method != null) {
                    try {
                        // Access errors are ignored, but an exception thrown inside the hidden
                        // method is rethrown as the cause of a RuntimeException.
                        method.invoke(view, new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)});
                    } catch (IllegalAccessException unused) {
                    } catch (InvocationTargetException e2) {
                        throw new RuntimeException(e2.getCause());
                    }
                }
                return;
            }
            default: {
                if (!leftTopRightBottomFetched) {
                    try {
                        Class cls = Integer.TYPE;
                        setLeftTopRightBottomMethod = View.class.getDeclaredMethod("setLeftTopRightBottom", new Class[]{cls, cls, cls, cls});
                        setLeftTopRightBottomMethod.setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        Log.i("LeftTopRightBottom", "Failed to retrieve setLeftTopRightBottom method", e);
                    }
                    leftTopRightBottomFetched = true;
                }
                Method method = setLeftTopRightBottomMethod;
                if (method != null) {
                    try {
                        method.invoke(view, new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)});
                    } catch (IllegalAccessException unused) {
                    } catch (InvocationTargetException e2) {
                        throw new RuntimeException(e2.getCause());
                    }
                }
                return;
            }
        }
    }

    public void setTransitionVisibility(View view, int visibility) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                // Clears the bits of 0xc in the current flags and ORs in visibility, so flags 0x5
                // with visibility 8 becomes 0x1 | 8 = 0x9; a visibility value with bits outside
                // 0xc would also set other flags.
                int flags = field.getInt(view);
                viewFlagsField.setInt(view, visibility | (flags & ~0xc));
            } catch (IllegalAccessException unused2) {
            }
        }
    }

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        switch (this.kind) {
            case 7: {
                // Recurses up to the root first, so ancestor transforms are already in the matrix;
                // each level then adds minus the parent's scroll, the view's left and top, and its
                // own matrix when that is not the identity. A view at left 10 in a parent scrolled
                // by 4 gets a net x shift of 6 in the parent's coordinates.
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    View parentView = (View) parent;
                    transformMatrixToGlobal(parentView, matrix);
                    matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
                }
                matrix.preTranslate(view.getLeft(), view.getTop());
                Matrix viewMatrix = view.getMatrix();
                if (!viewMatrix.isIdentity()) {
                    matrix.preConcat(viewMatrix);
                }
                return;
            }
            default: {
                if (!transformMatrixFetched) {
                    try {
                        transformMatrixToGlobalMethod = View.class.getDeclaredMethod("transformMatrixToGlobal", new Class[]{Matrix.class});
                        transformMatrixToGlobalMethod.setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        Log.i("TransformMatrixUtils", "Failed to retrieve transformMatrixToGlobal method", e);
                    }
                    transformMatrixFetched = true;
                }
                Method method = transformMatrixToGlobalMethod;
                if (method != null) {
                    try {
                        method.invoke(view, new Object[]{matrix});
                    } catch (IllegalAccessException unused) {
                    } catch (InvocationTargetException e2) {
                        throw new RuntimeException(e2.getCause());
                    }
                }
                return;
            }
        }
    }

    public void invokeHiddenApiRestrictions() {
    }

    public Object construct() {
        // Only kind 0 yields a TreeMap; that is the kind set by the three-int constructor, by
        // out-of-range kinds in the two-int one, and by tryAcquire once its countdown reaches 0.
        // Every other kind yields an ArrayDeque.
        switch (this.kind) {
            case 0:
                return new TreeMap();
            default:
                return new ArrayDeque();
        }
    }
}
