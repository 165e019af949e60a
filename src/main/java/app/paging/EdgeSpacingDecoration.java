/*
 * Adds a horizontal gap of RequestRunner.dpToPx(context, 15) to list items, with mode choosing
 * where: mode 1 pads only the outer ends, mode 0 puts the gap after each item except the last, and
 * any other mode puts it before each item except the first.
 */
package app.paging;

import android.graphics.Rect;
import android.view.View;


import androidx.recyclerview.widget.RecyclerView;


import app.download2.RequestRunner;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int mode;

    public EdgeSpacingDecoration(int mode) {
        this.mode = mode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            case 1 -> {
                int itemIndex = parent.getChildAdapterPosition(view);
                int last = state.getItemCount() - 1;
                // With a single item, index 0 is also the last, so that item gets both left and
                // right padding.
                if (itemIndex == 0) {
                    outRect.left = RequestRunner.dpToPx(parent.getContext(), 15);
                }
                if (itemIndex == last) {
                    outRect.right = RequestRunner.dpToPx(parent.getContext(), 15);
                }
            }
            default -> {
                int index2 = parent.getChildAdapterPosition(view);
                if (index2 != 0) {
                    outRect.left = RequestRunner.dpToPx(parent.getContext(), 15);
                }
            }
            case 0 -> {
                // With 3 items, positions 0 and 1 get right spacing and position 2 gets none; an
                // empty adapter returns at once.
                if (state.getItemCount() == 0 || parent.getChildAdapterPosition(view) == state.getItemCount() - 1)
                    return;
                outRect.right = RequestRunner.dpToPx(parent.getContext(), 15);
            }
        }
    }
}
