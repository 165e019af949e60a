package app.ui.callback;

import android.view.View;

import top.calmetra.talnotia.widget.WeekView;

/**
 * Click on one day of the week view (kind 4): selects that day, which moves the highlight and
 * tells the view's listener.
 */
public final class DayClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final WeekView weekView;

    public DayClickListener(int index, int kind, WeekView weekView) {
        this.index = index;
        this.kind = kind;
        this.weekView = weekView;
    }

    @Override
    public final void onClick(View view) {
        this.weekView.setSelectedIndex(this.index);
    }
}
