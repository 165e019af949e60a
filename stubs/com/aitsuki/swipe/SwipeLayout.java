// Replacement for SwipeLayout (com.aitsuki.swipe, SwipeMenuRecyclerView library), which no
// registry serves, written from the app's use (app/ui/ResultItemView's swipe item): a list item
// whose content is dragged sideways to reveal the menu beside it.
// Layout rule: the last child is the content; every other child is a menu laid beside it, beyond
// its end (right) edge, or its start (left) edge when its layout_gravity is start or left, so a
// closed item shows none, and moved with it as the content is dragged aside. A drag
// past half a menu's width (or a fling) opens it, anything less closes it again; a tap on the
// content of an open item closes it.
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private final float minFlingVelocity;
    /** Current horizontal offset of the content: negative shows the end menu, positive the start menu. */
    private int contentOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 4f;
    }

    public View getContentView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public boolean isOpen() {
        return contentOffset != 0;
    }

    public void openEndMenu(boolean animate) {
        moveTo(-menuWidth(false), animate);
    }

    public void openStartMenu(boolean animate) {
        moveTo(menuWidth(true), animate);
    }

    public void close(boolean animate) {
        moveTo(0, animate);
    }

    public void close() {
        close(true);
    }

    private void moveTo(int offset, boolean animate) {
        View content = getContentView();
        if (content == null) {
            return;
        }
        if (animate && isLaidOut()) {
            if (dragHelper.smoothSlideViewTo(content, getPaddingLeft() + offset, content.getTop())) {
                postInvalidateOnAnimation();
            }
        } else {
            dragHelper.abort();
            setContentOffset(offset);
            requestLayout();
        }
    }

    private void setContentOffset(int offset) {
        boolean wasOpen = contentOffset != 0;
        contentOffset = offset;
        if (!wasOpen && offset != 0) {
            SwipeMenuRecyclerView list = findList();
            if (list != null) {
                list.onSwipeLayoutOpened(this);
            }
        }
    }

    private SwipeMenuRecyclerView findList() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof SwipeMenuRecyclerView) {
                return (SwipeMenuRecyclerView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    private boolean isStartMenu(View child) {
        int gravity = GravityCompat.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    private int menuWidth(boolean start) {
        int width = 0;
        View content = getContentView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content && child.getVisibility() != GONE && isStartMenu(child) == start) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View content = getContentView();
        int parentLeft = getPaddingLeft();
        int parentRight = right - left - getPaddingRight();
        int parentTop = getPaddingTop();
        // A layout pass keeps an opened item open, within the menus' present widths.
        int offset = Math.max(-menuWidth(false), Math.min(menuWidth(true), contentOffset));
        int startEdge = parentLeft - menuWidth(true) + offset;
        int endEdge = parentRight + menuWidth(false) + offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content || child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int childTop = parentTop + ((LayoutParams) child.getLayoutParams()).topMargin;
            if (isStartMenu(child)) {
                child.layout(startEdge, childTop, startEdge + width, childTop + child.getMeasuredHeight());
                startEdge += width;
            } else {
                child.layout(endEdge - width, childTop, endEdge, childTop + child.getMeasuredHeight());
                endEdge -= width;
            }
        }
        if (content != null) {
            contentOffset = offset;
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            int contentLeft = parentLeft + params.leftMargin + offset;
            int contentTop = parentTop + params.topMargin;
            content.layout(contentLeft, contentTop, contentLeft + content.getMeasuredWidth(), contentTop + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isOpen()) {
            View content = getContentView();
            // A tap on the content of an open item closes it and goes no further.
            if (content != null && ev.getX() >= content.getLeft() && ev.getX() < content.getRight()) {
                dragHelper.processTouchEvent(ev);
                return true;
            }
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE && isOpen()) {
            View content = getContentView();
            if (content != null && event.getX() >= content.getLeft() && event.getX() < content.getRight()) {
                close(true);
            }
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getContentView() && (menuWidth(true) > 0 || menuWidth(false) > 0);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return Math.max(menuWidth(true), menuWidth(false));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int base = getPaddingLeft() + ((LayoutParams) child.getLayoutParams()).leftMargin;
            return Math.max(base - menuWidth(false), Math.min(base + menuWidth(true), left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING && getParent() != null) {
                // The list must not take a sideways drag for a scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int base = getPaddingLeft() + ((LayoutParams) changedView.getLayoutParams()).leftMargin;
            setContentOffset(left - base);
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != changedView) {
                    getChildAt(i).offsetLeftAndRight(dx);
                }
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int base = getPaddingLeft() + ((LayoutParams) releasedChild.getLayoutParams()).leftMargin;
            int offset = releasedChild.getLeft() - base;
            int target = 0;
            if (offset < 0) {
                int width = menuWidth(false);
                if (xvel < -minFlingVelocity || (xvel <= minFlingVelocity && -offset > width / 2)) {
                    target = -width;
                }
            } else if (offset > 0) {
                int width = menuWidth(true);
                if (xvel > minFlingVelocity || (xvel >= -minFlingVelocity && offset > width / 2)) {
                    target = width;
                }
            }
            if (dragHelper.settleCapturedViewAt(base + target, releasedChild.getTop())) {
                postInvalidateOnAnimation();
            }
        }
    }
}
