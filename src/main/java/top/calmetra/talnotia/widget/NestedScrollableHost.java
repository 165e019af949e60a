/*
 * Lets its first child scroll inside a ViewPager2 without the pager taking the gesture.
 * onInterceptTouchEvent finds the nearest ViewPager2 ancestor. While the child can scroll along
 * the pager's orientation, it tells the parent whether to keep out of touch interception.
 * touchStartX and touchStartY hold the starting point that later moves compare against, and
 * touchSlop is the distance a move must pass before anything changes. It always returns the
 * FrameLayout default, so it only steers the parent and never consumes events itself.
 */
package top.calmetra.talnotia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {

    public int touchSlop;
    public float touchStartX;
    public float touchStartY;

    public NestedScrollableHost(Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * delta is a finger movement, and its sign is negated to get the scroll direction to test. For
     * example, delta 10 tests direction -1. Only the first child is checked, so a host with no
     * child gives false. Orientation 0 tests horizontal scrolling, 1 tests vertical, and any other
     * value throws IllegalArgumentException.
     */
    public final boolean canScroll(float delta, int orientation) {
        int direction = -((int) Math.signum(delta));
        switch (orientation) {
            case 0:
                View child0 = getChildCount() > 0 ? getChildAt(0) : null;
                if (child0 != null) {
                    return child0.canScrollHorizontally(direction);
                }
                return false;
            case 1:
                View child1 = getChildCount() > 0 ? getChildAt(0) : null;
                if (child1 != null) {
                    return child1.canScrollVertically(direction);
                }
                return false;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        View view;
        ViewPager2 viewPager2;
        // Walk up the hierarchy to the nearest ViewPager2 ancestor
        ViewParent parent = getParent();
        view = parent instanceof View ? (View) parent : null;
        while (view != null && !(view instanceof ViewPager2)) {
            ViewParent next = view.getParent();
            view = next instanceof View ? (View) next : null;
        }
        if (view instanceof ViewPager2) {
            viewPager2 = (ViewPager2) view;
        } else {
            viewPager2 = null;
        }
        if (viewPager2 != null) {
            int orientation = viewPager2.getOrientation();
            // Testing both directions skips all handling when the child cannot scroll either way,
            // so the pager then treats the gesture normally.
            if (canScroll(-1.0f, orientation) || canScroll(1.0f, orientation)) {
                if (ev.getAction() == 0) {
                    this.touchStartX = ev.getX();
                    this.touchStartY = ev.getY();
                    // On action code 0 the start point is recorded and the parent is asked not to
                    // intercept, so the child receives the following events until a move decides
                    // otherwise.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (ev.getAction() == 2) {
                    float dx = ev.getX() - this.touchStartX;
                    float dy = ev.getY() - this.touchStartY;
                    boolean isVpHorizontal = orientation == 0;
                    // Movement along the pager's own axis is halved, so it has to clearly dominate
                    // to count. For example, in a horizontal pager, dx 40 and dy 30 give scaledDx
                    // 20 and scaledDy 30.
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5f : 1.0f);
                    float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0f : 0.5f);
                    if (scaledDx > this.touchSlop || scaledDy > this.touchSlop) {
                        // When the scaled motion runs mostly across the pager's axis, the parent
                        // may intercept again; in the example above, scaledDy 30 beats 20, so the
                        // parent is released. Otherwise the child keeps the gesture only while it
                        // can still scroll in the drag's direction.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            float delta = isVpHorizontal ? dx : dy;
                            // Once the child reaches the end of its range in that direction, the
                            // parent is allowed to intercept so the pager can take over.
                            if (canScroll(delta, orientation)) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
