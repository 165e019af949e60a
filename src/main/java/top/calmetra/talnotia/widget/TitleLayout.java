/*
 * Horizontal, start-aligned row of UnderlineTextView children with one selected index. Changing
 * the index notifies the callback, removes the underline from the old child and underlines the new
 * one.
 */
package top.calmetra.talnotia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.download2.RequestRunner;

import app.ui.SelectionDefaults;
import app.ui.UnderlineTextView;

import app.function.ItemAction;

public final class TitleLayout extends LinearLayout {
    public static final int DEFAULT_SELECTION = 0;

    public ItemAction onSelectedChange;
    public int selectedIndex;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.START);
        // A default callback is installed so that setSelectedIndex always has one to invoke.
        onSelectedChange = SelectionDefaults.TITLE;
    }

    public final void setSelectedIndex(int value) {
        // Repeating the current index does nothing, so the callback is not invoked.
        if (selectedIndex == value) {
            return;
        }
        // The callback runs before the underlines and the field change, so a listener that reads
        // selectedIndex still sees the old value; the children at both indices must be
        // UnderlineTextViews.
        onSelectedChange.invoke(value);
        ((UnderlineTextView) RequestRunner.childAt(this, selectedIndex)).setUnderlined(false);
        ((UnderlineTextView) RequestRunner.childAt(this, value)).setUnderlined(true);
        selectedIndex = value;
    }
}
