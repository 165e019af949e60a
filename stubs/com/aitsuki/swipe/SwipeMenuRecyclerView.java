// Replacement for SwipeMenuRecyclerView (com.aitsuki.swipe), which no registry serves, written from
// the app's use (CollectInfoFragment's list of SwipeLayout items): a RecyclerView that keeps at
// most one item's menu open, closing it when the user touches anywhere else in the list.
package com.aitsuki.swipe;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class SwipeMenuRecyclerView extends RecyclerView {
    private WeakReference<SwipeLayout> openLayout;
    private final Rect bounds = new Rect();

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called by an item that has just opened: any other open item closes. */
    void onSwipeLayoutOpened(SwipeLayout layout) {
        SwipeLayout previous = openLayout == null ? null : openLayout.get();
        if (previous != null && previous != layout && previous.isOpen()) {
            previous.close(true);
        }
        openLayout = new WeakReference<>(layout);
    }

    public void closeMenu() {
        SwipeLayout open = openLayout == null ? null : openLayout.get();
        if (open != null && open.isOpen()) {
            open.close(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            SwipeLayout open = openLayout == null ? null : openLayout.get();
            if (open != null && open.isOpen() && open.isAttachedToWindow()) {
                open.getDrawingRect(bounds);
                offsetDescendantRectToMyCoords(open, bounds);
                if (!bounds.contains((int) e.getX(), (int) e.getY())) {
                    open.close(true);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
