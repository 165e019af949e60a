/*
 * Row with two selectable tab titles, an id label, a more button, a bordered separator and a
 * message view. The constructor inflates player_tab and looks up each child in a fixed order. It
 * throws, naming the first missing ID, and otherwise wires click listeners and colours from
 * ColorThemes.defaultTheme. Clicks on using_sourceView, indicatorView and using_messageView go to
 * TabClickListener with codes 0, 1 and 2. select stores the chosen index, reports it through
 * onSelected and switches which tab title is active.
 */
package top.calmetra.talnotia.widget;

import app.binding.WidgetBinding;

import G0.f_2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.paging.ColorTheme;
import app.paging.ColorThemes;

import app.viewmodel.ViewModelScopes;

import ui.TabActions;
import app.ui.TabClickListener;

import app.download2.RequestRunner;

import kotlin.jvm.functions.Function1;

import top.calmetra.talnotia.R;

public final class PlayerTab extends LinearLayout {

    public static final int DEFAULT_INDEX = 0;
    public final WidgetBinding binding;
    /**
     * Starts at -1, which matches no tab, so the first call to select with 0 or 1 always goes
     * through.
     */
    public int selectedIndex;
    /**
     * Starts as TabActions.NONE so that select can invoke it before a caller assigns its own.
     */
    public Function1 onSelected;

    public PlayerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.onSelected = TabActions.NONE;
        this.selectedIndex = -1;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.player_tab, this, false);
        addView(inflate);
        // i always holds the ID currently being looked up, so the exception below names the first
        // child that was not found.
        int i = R.id._id;
        SingleLineTextView idView = (SingleLineTextView) f_2.W(inflate, R.id._id);
        if (idView != null) {
            i = R.id._indicator;
            PlayerTabTitleView indicatorView = (PlayerTabTitleView) f_2.W(inflate, R.id._indicator);
            if (indicatorView != null) {
                i = R.id._more;
                ImageView moreView = (ImageView) f_2.W(inflate, R.id._more);
                if (moreView != null) {
                    i = R.id._separator;
                    RCLinearLayout separatorView = (RCLinearLayout) f_2.W(inflate, R.id._separator);
                    if (separatorView != null) {
                        i = R.id._using_message;
                        SingleLineTextView using_messageView = (SingleLineTextView) f_2.W(inflate, R.id._using_message);
                        if (using_messageView != null) {
                            i = R.id._using_source;
                            PlayerTabTitleView using_sourceView = (PlayerTabTitleView) f_2.W(inflate, R.id._using_source);
                            if (using_sourceView != null) {
                                WidgetBinding binding = new WidgetBinding((RelativeLayout) inflate, idView, indicatorView, moreView, separatorView, using_messageView, using_sourceView);
                                this.binding = binding;
                                using_sourceView.setOnClickListener(new TabClickListener(this, 0));
                                indicatorView.setOnClickListener(new TabClickListener(this, 1));
                                ColorTheme theme = ColorThemes.defaultTheme;
                                idView.setTextColor(theme.themeColor);
                                // The border colour and width are written directly on the
                                // separator's helper, so invalidate is called to redraw with the
                                // new values.
                                separatorView.helper.borderColor = theme.danmakuStrokeColor;
                                separatorView.helper.borderWidth = RequestRunner.dp(separatorView, 1);
                                separatorView.invalidate();
                                separatorView.setBackgroundColor(theme.danmakuSendColor);
                                GradientDrawable background = new GradientDrawable();
                                background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                                background.setColor(theme.contentColor);
                                // The more button's background is a plain contentColor
                                // GradientDrawable passed with grayColor to
                                // createTintedBackground.
                                moreView.setBackground(ViewModelScopes.createTintedBackground(theme.grayColor, background));
                                using_messageView.setBackground(ViewModelScopes.createRoundedBackground(theme.contentColor, 4));
                                using_messageView.setOnClickListener(new TabClickListener(this, 2));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Selecting the current index again returns immediately without calling onSelected. Index 0
     * activates the title in avatarOrUsingSource and deactivates the one in commentsOrIndicator.
     * Any other index, including a negative one, does the opposite. Both slots must hold
     * PlayerTabTitleView instances.
     */
    public final void select(int index) {
        if (this.selectedIndex == index) {
            return;
        }
        this.selectedIndex = index;
        // onSelected runs before the titles change, so a callback that reads them sees the
        // previous state.
        this.onSelected.invoke(index);

        if (index == 0) {
            ((PlayerTabTitleView) binding.avatarOrUsingSource).setActive(true);
            ((PlayerTabTitleView) binding.commentsOrIndicator).setActive(false);
        } else {
            ((PlayerTabTitleView) binding.avatarOrUsingSource).setActive(false);
            ((PlayerTabTitleView) binding.commentsOrIndicator).setActive(true);
        }
    }
}
