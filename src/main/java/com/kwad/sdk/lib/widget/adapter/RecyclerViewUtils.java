/*
 * Helpers that read the first or last visible adapter position from a RecyclerView's layout
 * manager and scroll smoothly to a position. The position lookups cover LinearLayoutManager and
 * its subclasses directly, and StaggeredGridLayoutManager by reducing a per-span value to one
 * result. They return -1 for a null view, a missing layout manager or any other kind of manager.
 */
package com.kwad.sdk.lib.widget.adapter;

import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class RecyclerViewUtils {
    /**
     * For a staggered grid the result is the smallest value over the spans; spans giving 4, 2 and
     * 3 yield 2.
     */
    public static int findFirstVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager;
        if (recyclerView == null || (layoutManager = recyclerView.getLayoutManager()) == null) {
            return -1;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        int position = -1;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = staggeredGridLayoutManager.mSpanCount;
            int[] positions = new int[spanCount];
            for (int spanIndex = 0; spanIndex < staggeredGridLayoutManager.mSpanCount; spanIndex++) {
                StaggeredGridLayoutManager.Span span = staggeredGridLayoutManager.mSpans[spanIndex];
                // The arguments to g run over the span's views backwards when mReverseLayout is
                // set on f, and forwards otherwise.
                positions[spanIndex] = span.f.mReverseLayout ? span.g(span.mViews.size() - 1, -1, true, false) : span.g(0, span.mViews.size(), true, false);
            }
            // Smallest first visible position over all spans.
            if (spanCount > 0) {
                position = positions[0];
                for (int index = 0; index < spanCount; index++) {
                    position = Math.min(positions[index], position);
                }
            }
        }
        return position;
    }

    /**
     * Mirror of findFirstVisiblePosition, taking the largest value over the spans; spans giving 9,
     * 11 and 10 yield 11.
     */
    public static int findLastVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager;
        if (recyclerView == null || (layoutManager = recyclerView.getLayoutManager()) == null) {
            return -1;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        int position = -1;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = staggeredGridLayoutManager.mSpanCount;
            int[] positions = new int[spanCount];
            for (int spanIndex = 0; spanIndex < staggeredGridLayoutManager.mSpanCount; spanIndex++) {
                StaggeredGridLayoutManager.Span span = staggeredGridLayoutManager.mSpans[spanIndex];
                // The scan directions are swapped compared with findFirstVisiblePosition.
                positions[spanIndex] = span.f.mReverseLayout ? span.g(0, span.mViews.size(), true, false) : span.g(span.mViews.size() - 1, -1, true, false);
            }
            // Largest last visible position over all spans.
            if (spanCount > 0) {
                position = positions[0];
                for (int index = 0; index < spanCount; index++) {
                    position = Math.max(positions[index], position);
                }
            }
        }
        return position;
    }

    public interface ProgressListener {
        void onProgressChanged(float progress);
    }

    /**
     * Ignores a null view or a negative target. A target before the first attached child uses
     * smoothScrollToPosition. Otherwise the child index is the target minus the first child's
     * position, which assumes children sit in consecutive layout order; example: first child at 10
     * and target 13 scroll by the top of child 3, moving it to the top edge.
     */
    public static void scrollToPositionSmooth(RecyclerView recyclerView, int i) {
        if (recyclerView == null || i < 0) {
            return;
        }
        int childLayoutPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastChildLayoutPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (i < childLayoutPosition) {
            recyclerView.smoothScrollToPosition(i);
        } else if (i <= lastChildLayoutPosition) {
            int childIndex = i - childLayoutPosition;
            if (childIndex < 0 || childIndex >= recyclerView.getChildCount()) {
                return;
            }
            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(childIndex).getTop(), new AccelerateDecelerateInterpolator());
        } else {
            int childIndex = i - childLayoutPosition;
            if (childIndex < 0 || childIndex >= recyclerView.getChildCount()) {
                recyclerView.smoothScrollToPosition(i);
                return;
            }
            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(childIndex).getTop(), new AccelerateDecelerateInterpolator());
        }
    }
}
