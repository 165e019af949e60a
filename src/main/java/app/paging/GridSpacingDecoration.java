/*
 * Fixed two-column grid spacing: the gap between the columns totals spacing, and every item, first
 * row included, gets topSpacing above it.
 */
package app.paging;

import android.graphics.Rect;
import android.view.View;


import androidx.recyclerview.widget.RecyclerView;


public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int topSpacing;


    public GridSpacingDecoration(int topSpacing, int spacing) {
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int index = parent.getChildAdapterPosition(view);
        final int remain = index % 2;

        // With spacing 20, even positions get left 0 and right 10, and odd positions get left 10
        // and right 0.
        final int start = (remain * spacing) / 2;
        final int end = spacing - ((remain + 1) * spacing) / 2;

        outRect.left = start;
        outRect.right = end;
        outRect.top = topSpacing;
    }
}
