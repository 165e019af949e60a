/*
 * Horizontal, centered row of HighlightTextView children on a translucent background with rounded
 * corners. It tracks one selected index. Changing the index notifies the callback, clears the
 * highlight on the old child and sets it on the new one.
 */
package top.calmetra.talnotia.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.paging.ColorThemes;

import app.download2.RequestRunner;

import app.ui.HighlightTextView;
import app.ui.SelectionDefaults;

import app.function.ItemAction;

public final class RankTitleLayout extends LinearLayout {

    public static final int DEFAULT_SELECTION = 0;

    public ItemAction onSelectedChange;
    /**
     * Starts at 0, so the first change clears the highlight on child 0; the children at both the
     * old and the new index must exist and be HighlightTextViews.
     */
    public int selectedIndex;

    public RankTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(ColorThemes.defaultTheme.translucencyColor);
        // The 5dp corner radius is converted to pixels for this view.
        gradientDrawable.setCornerRadius(RequestRunner.dpToPx(this, 5));
        setBackground(gradientDrawable);

        // A default callback is installed so that setSelectedIndex can always invoke it; assign a
        // different one to receive changes.
        onSelectedChange = SelectionDefaults.RANK_TITLE;
    }

    public final void setSelectedIndex(int value) {
        // Setting the current index again does nothing, and the callback is not invoked.
        if (selectedIndex == value) {
            return;
        }
        // The callback runs before the highlights and the field change, so a listener that reads
        // selectedIndex sees the old value.
        onSelectedChange.invoke(value);
        ((HighlightTextView) RequestRunner.childAt(this, selectedIndex)).setHighlighted(false);
        ((HighlightTextView) RequestRunner.childAt(this, value)).setHighlighted(true);
        selectedIndex = value;
    }
}
