package app.ui.callback;

import android.view.View;

import top.calmetra.talnotia.widget.RankTitleLayout;
import top.calmetra.talnotia.widget.TitleLayout;
import top.calmetra.talnotia.widget.WeekView;

/**
 * Click on one entry of a selection row: selects that entry, which moves the highlight and tells
 * the row's listener. kind names the row: 1 the rank titles, 3 the category tabs, 4 the days of
 * the week view.
 */
public final class DayClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final Object target;

    public DayClickListener(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ((RankTitleLayout) this.target).setSelectedIndex(this.index);
                break;
            case 3:
                ((TitleLayout) this.target).setSelectedIndex(this.index);
                break;
            default:
                ((WeekView) this.target).setSelectedIndex(this.index);
                break;
        }
    }
}
