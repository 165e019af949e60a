/*
 * Row of square day cells, one for each entry in WeekDay.DAYS. Each cell reports clicks through a
 * DayClickListener. Selecting a cell resets the previous cell's text color and background, then
 * gives the new cell the content text color and a theme-colored background before notifying the
 * callback. The constructor builds the cells, then selects the position of today's weekday.
 */
package top.calmetra.talnotia.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.icu.util.Calendar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.paging.ColorThemes;

import app.ui.SelectionDefaults;
import app.ui.SquareTextView;
import app.ui.WeekDay;

import app.ui.callback.DayClickListener;

import app.download2.RequestRunner;

import app.util.CommonUtils;

import app.function.ItemAction;

public final class WeekView extends LinearLayout {

    public static final int DEFAULT_SELECTION = 0;

    /**
     * Captured when the view is built; the constructor uses it only to read today's day of the
     * week.
     */
    public final Calendar calendar = Calendar.getInstance();

    public ItemAction onDaySelected = SelectionDefaults.WEEK;

    /**
     * A value of -1 means nothing is selected, so the first selection has no previous cell to
     * clear.
     */
    public int selectedIndex = -1;

    public final void setSelectedIndex(int value) {
        if (selectedIndex == value) {
            // Selecting the current index again does nothing; this also covers -1 while nothing is
            // selected.
            return;
        }
        if (selectedIndex != -1) {
            ((TextView) RequestRunner.childAt(this, selectedIndex)).setTextColor(ColorThemes.defaultTheme.textColor);
            RequestRunner.childAt(this, selectedIndex).setBackground(null);
        }
        ((TextView) RequestRunner.childAt(this, value)).setTextColor(ColorThemes.defaultTheme.contentColor);
        View view3 = RequestRunner.childAt(this, value);
        GradientDrawable drawable = CommonUtils.createGradientDrawable(0, 1);
        drawable.setColor(ColorThemes.defaultTheme.themeColor);
        // The index is updated before the callback runs, so a listener reading selectedIndex sees
        // the new value.
        selectedIndex = value;
        view3.setBackground(drawable);
        onDaySelected.invoke(value);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int index = 0;
        for (Object item : WeekDay.DAYS) {
            // Guards against the running index overflowing past Integer.MAX_VALUE.
            if (index < 0) {
                RequestRunner.throwIndexOverflow();
            }
            WeekDay weekDay = (WeekDay) item;
            SquareTextView squareTextView = new SquareTextView(context);
            // A width of 0 with weight 1 makes the cells share the row width equally; -2 is
            // WRAP_CONTENT for the height.
            LayoutParams layoutParams = new LayoutParams(RequestRunner.dpToPx(squareTextView, 0), -2, 1.0f);
            // The first cell gets 10dp at the start and 5dp at the end, and index 6 gets the
            // reverse. Other cells get 10dp on both sides, so the gap between cells 0 and 1 is
            // 15dp and between two middle cells 20dp.
            if (index != 0) {
                if (index != 6) {
                    layoutParams.setMarginEnd(RequestRunner.dpToPx(squareTextView, 10));
                    layoutParams.setMarginStart(RequestRunner.dpToPx(squareTextView, 10));
                } else {
                    layoutParams.setMarginEnd(RequestRunner.dpToPx(squareTextView, 10));
                    layoutParams.setMarginStart(RequestRunner.dpToPx(squareTextView, 5));
                }
            } else {
                layoutParams.setMarginStart(RequestRunner.dpToPx(squareTextView, 10));
                layoutParams.setMarginEnd(RequestRunner.dpToPx(squareTextView, 5));
            }
            squareTextView.setLayoutParams(layoutParams);
            squareTextView.setText(String.valueOf(weekDay.label));
            // Unit 2 is scaled pixels, so the text is 20sp; gravity 17 centers it on both axes.
            squareTextView.setTextSize(2, 20.0f);
            squareTextView.setGravity(17);
            squareTextView.setOnClickListener(new DayClickListener(index, 4, this));
            squareTextView.setTextColor(ColorThemes.defaultTheme.textColor);
            addView(squareTextView);
            index++;
        }
        // DAY_OF_WEEK runs from 1 to 7, so subtracting 1 gives an index into CALENDAR_ORDER, which
        // is then mapped to its position in DAYS; for example, Tuesday is 3 and maps to
        // CALENDAR_ORDER index 2.
        WeekDay initialDay = (WeekDay) WeekDay.CALENDAR_ORDER.get(calendar.get(Calendar.DAY_OF_WEEK) - 1);
        // If the day is not found in DAYS, indexOf gives -1, which equals the initial value, so
        // nothing is selected.
        setSelectedIndex(WeekDay.DAYS.indexOf(initialDay));
    }
}
