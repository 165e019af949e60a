/*
 * Splits spacing between neighbouring columns of a grid with spanCount columns and adds topSpacing
 * above every row after the first.
 */
package app.paging;

import android.graphics.Rect;
import android.view.View;


import androidx.recyclerview.widget.RecyclerView;


public final class GridDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public final int topSpacing;

    public int spanCount;

    public GridDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Returning here keeps a zero span count away from the modulo and division below.
        if (spanCount == 0) {
            return;
        }

        int index = parent.getChildAdapterPosition(view);
        int remain = index % spanCount;

        // With spanCount 3 and spacing 30, the columns get left/right of 0/20, 10/10 and 20/0, so
        // each inner gap totals 30 and the outer edges get none.
        int start = (remain * spacing) / spanCount;
        int end = spacing - ((remain + 1) * spacing) / spanCount;

        outRect.left = start;
        outRect.right = end;

        if (index >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
