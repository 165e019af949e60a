package app.paging;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.G0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n0_2;

public final class TopSpacingDecoration extends n0_2 {

    public final int topSpacing;

    public TopSpacingDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, G0_2 state) {
        // Position 0 gets no top gap, and neither does RecyclerView.NO_POSITION (-1).
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = topSpacing;
        }
    }
}
