/*
 * Edge-specific geometry for a side sheet, where edge 0 means the sheet is anchored on the left
 * and any other value means the right. getMinPosition and getMaxPosition derive the two bounding
 * positions from fields of the behavior, and getFraction maps a position onto the range between
 * them. The other predicates decide swipe direction, half-way crossing, fling dismissal and
 * release offset, mirrored per edge.
 */
package app.sidesheet;

import base.DeviceFeatures;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetPositions extends DeviceFeatures {
    // 0 for a sheet on the left edge, anything else for the right edge
    public final int edge;
    public final SideSheetBehavior behavior;

    public SideSheetPositions(SideSheetBehavior behavior, int edge) {
        this.edge = edge;
        this.behavior = behavior;
    }

    /**
     * Gives 0 at the min position and 1 at the max position for both edges. For example, on the
     * left edge with min -300 and max 0, position -150 gives (-150 + 300) / 300 = 0.5. Equal
     * bounds divide by zero in float, giving infinity or NaN rather than an exception.
     */
    public final float getFraction(int i) {
        switch (edge) {
            case 0:
                float min = getMinPosition();
                return (i - min) / (getMaxPosition() - min);
            default:
                float min2 = getMinPosition();
                return (min2 - i) / (min2 - getMaxPosition());
        }
    }

    public final int getMaxPosition() {
        switch (edge) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                // Clamped at 0 so the result is never negative.
                return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);
            default:
                SideSheetBehavior sideSheetBehavior2 = this.behavior;
                return Math.max(0, getMinPosition() - sideSheetBehavior2.l - sideSheetBehavior2.o);
        }
    }

    public final int getMinPosition() {
        switch (edge) {
            case 0:
                SideSheetBehavior sideSheetBehavior = this.behavior;
                // For example, l 300 and o 16 give -316.
                return (-sideSheetBehavior.l) - sideSheetBehavior.o;
            default:
                return this.behavior.m;
        }
    }

    /**
     * On the left edge positive velocity counts as outward, on the right edge negative; zero is
     * never outward.
     */
    public final boolean isSwipingOut(float f) {
        switch (edge) {
            case 0:
                if (f > 0.0f) {
                    return true;
                }
                break;
            default:
                if (f < 0.0f) {
                    return true;
                }
                break;
        }
        return false;
    }

    public final boolean isPastHalf(View view) {
        switch (edge) {
            case 0:
                // Left edge compares the view's right side with half the span; for example, min
                // -300 and max 0 give 150, so a right side of 100 returns true.
                if (view.getRight() < (getMaxPosition() - getMinPosition()) / 2) {
                    return true;
                }
                break;
            default:
                // Right edge compares the view's left side with the midpoint of the two bounds.
                if (view.getLeft() > (getMaxPosition() + getMinPosition()) / 2) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Both edges use the same test: horizontal speed must exceed vertical speed and 500. For
     * example, (600, 200) returns true and (600, 700) returns false.
     */
    public final boolean isFlingDismiss(float velocityX, float velocityY) {
        switch (edge) {
            case 0:
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    float abs = Math.abs(velocityX);
                    if (abs > 500) {
                        return true;
                    }
                }
                return false;
            default:
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    float abs = Math.abs(velocityX);
                    if (abs > 500) {
                        return true;
                    }
                }
                return false;
        }
    }

    public final boolean isReleaseOverThreshold(View view, float f) {
        switch (edge) {
            case 0:
                // Projects the view edge by k times f and returns true only when the absolute
                // result exceeds 0.5; exactly 0.5 gives false.
                return (Math.abs(view.getLeft() + (this.behavior.k * f)) > 0.5f ? 1 : (Math.abs(view.getLeft() + (this.behavior.k * f)) == 0.5f ? 0 : -1)) > 0;
            default:
                return (Math.abs(view.getRight() + (this.behavior.k * f)) > 0.5f ? 1 : (Math.abs(view.getRight() + (this.behavior.k * f)) == 0.5f ? 0 : -1)) > 0;
        }
    }
}
