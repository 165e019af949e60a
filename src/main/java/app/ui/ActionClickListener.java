/*
 * Adapts a Kotlin no-argument function to a view click listener whose behavior is fixed by an
 * integer code at construction. Codes 0, 1 and 2 run the function directly; any other code passes
 * the function and the clicked view to ErrorState.invokeOnClick.
 */
package app.ui;

import android.view.View;

import top.calmetra.talnotia.widget.PlayerTab;
import top.calmetra.talnotia.widget.TopBar;
import top.calmetra.talnotia.widget.state.ErrorState;

public final class ActionClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 action;
    public final int actionType;

    public ActionClickListener(int actionType, kotlin.jvm.functions.Function0 action) {
        this.actionType = actionType;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultValue;
        int actionType = this.actionType;
        kotlin.jvm.functions.Function0 action = this.action;
        // The view argument is used only in the default case. In cases 0 to 2 the function is
        // invoked with no arguments, so it never learns which view was clicked.
        switch (actionType) {
            case 0:
                defaultValue = PlayerTab.DEFAULT_INDEX;
                action.invoke();
                break;
            case 1:
                defaultValue = TopBar.DEFAULT_STYLE;
                action.invoke();
                break;
            case 2:
                defaultValue = ResultItemView.TYPE_DEFAULT;
                action.invoke();
                break;
            default:
                ErrorState.invokeOnClick(action, view);
                break;
        }
    }
}
