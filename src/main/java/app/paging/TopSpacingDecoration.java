/*
 * Puts topSpacing above every list item except the one at adapter position 0.
 */
package app.paging;

import android.graphics.Rect;
import android.view.View;


import androidx.recyclerview.widget.RecyclerView;


public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int topSpacing;

    public TopSpacingDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views with no adapter position (-1) also fail this test and get no top spacing.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = topSpacing;
        }
    }
}
