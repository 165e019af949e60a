/*
 * Supplies the loading state for a multi-state container: a circular progress indicator with a
 * caption. onCreateView inflates the layout and binds both views. onViewCreated colors the
 * indicator with the theme color and the caption with gray. setTheme keeps the new theme and
 * repaints immediately when the views exist. onCreateView has to run first, because onViewCreated
 * reads the binding.
 */
package top.calmetra.talnotia.widget.state;

import app.binding.LoadingStateBinding;

import G0.f_2;

import com.zy.multistatepage.MultiState;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zy.multistatepage.MultiStateContainer;

import app.paging.ColorTheme;
import app.paging.ColorThemes;

import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.SingleLineTextView;

public final class LoadingState extends MultiState {
    private LoadingStateBinding binding;
    /**
     * The default theme applies until setTheme is called, whether before or after the view is
     * built.
     */
    private ColorTheme themeState = ColorThemes.defaultTheme;

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater, MultiStateContainer multiStateContainer) {
        View inflate = layoutInflater.inflate(R.layout.view_state_loading, multiStateContainer, false);
        // i holds the id currently checked, so the exception message names whichever view is
        // absent.
        int i = R.id.progress;
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) f_2.W(inflate, i);
        if (circularProgressIndicator != null) {
            i = R.id.progress_text;
            SingleLineTextView singleLineTextView = (SingleLineTextView) f_2.W(inflate, i);
            if (singleLineTextView != null) {
                this.binding = new LoadingStateBinding((FrameLayout) inflate, circularProgressIndicator, singleLineTextView);
                return inflate;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view) {
        LoadingStateBinding viewBinding = this.binding;
        // A null binding here ends in o5.h_2.t0 followed by throw null, a NullPointerException.
        if (viewBinding == null) {
            o5.h_2.t0("binding");
            throw null;
        }
        viewBinding.progress.setIndicatorColor(this.themeState.themeColor);
        LoadingStateBinding viewBinding2 = this.binding;
        if (viewBinding2 != null) {
            viewBinding2.text.setTextColor(this.themeState.grayColor);
        } else {
            o5.h_2.t0("binding");
            throw null;
        }
    }

    public final void setTheme(ColorTheme colorTheme) {
        this.themeState = colorTheme;
        // When called before onCreateView only the theme is stored; onViewCreated applies it
        // later.
        if (this.binding != null) {
            LoadingStateBinding viewBinding = this.binding;
            if (viewBinding == null) {
                o5.h_2.t0("binding");
                throw null;
            }
            viewBinding.progress.setIndicatorColor(colorTheme.themeColor);
            LoadingStateBinding viewBinding2 = this.binding;
            if (viewBinding2 != null) {
                viewBinding2.text.setTextColor(colorTheme.grayColor);
            } else {
                o5.h_2.t0("binding");
                throw null;
            }
        }
    }
}
