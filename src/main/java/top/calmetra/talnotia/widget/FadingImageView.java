/*
 * Image view that fades one edge. The constructor turns on vertical fading edges 128dp long and
 * sets fadingSide to BOTTOM_SIDE. Each edge-strength override returns 1 only for its own side.
 * fadingSide is final and assigned only here, so only the bottom edge ever fades.
 */
package top.calmetra.talnotia.widget;

import app.download2.RequestRunner;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.EdgeSide;

import androidx.appcompat.widget.AppCompatImageView;

public final class FadingImageView extends AppCompatImageView {

    public final EdgeSide fadingSide;

    public FadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setVerticalFadingEdgeEnabled(true);
        setFadingEdgeLength(RequestRunner.dp(this, 128));
        this.fadingSide = EdgeSide.BOTTOM_SIDE;
    }

    @Override
    public final float getBottomFadingEdgeStrength() {
        return this.fadingSide == EdgeSide.BOTTOM_SIDE ? 1.0f : 0.0f;
    }

    @Override
    public final float getLeftFadingEdgeStrength() {
        return this.fadingSide == EdgeSide.LEFT_SIDE ? 1.0f : 0.0f;
    }

    @Override
    public final float getRightFadingEdgeStrength() {
        return this.fadingSide == EdgeSide.RIGHT_SIDE ? 1.0f : 0.0f;
    }

    @Override
    public final float getTopFadingEdgeStrength() {
        return this.fadingSide == EdgeSide.TOP_SIDE ? 1.0f : 0.0f;
    }

    @Override
    public final boolean hasOverlappingRendering() {
        return true;
    }

    /**
     * Returning false, together with hasOverlappingRendering returning true, leaves it to the
     * framework to apply view alpha; the view does not handle alpha itself.
     */
    @Override
    public final boolean onSetAlpha(int alpha) {
        return false;
    }
}
