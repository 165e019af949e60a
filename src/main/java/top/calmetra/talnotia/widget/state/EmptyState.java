/*
 * Supplies the empty-page state for a multi-state container. onCreateView inflates the layout and
 * captures its image and text in a binding. onViewCreated colors both with the theme's gray.
 * setTheme stores a new theme and recolors at once when the binding exists. onCreateView must run
 * before onViewCreated, which needs the binding; a theme set earlier is kept and applied when the
 * view is created.
 */
package top.calmetra.talnotia.widget.state;

import app.binding.EmptyStateBinding;

import G0.f_2;

import com.zy.multistatepage.MultiState;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zy.multistatepage.MultiStateContainer;

import app.paging.ColorTheme;
import app.paging.ColorThemes;

import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.SingleLineTextView;

public final class EmptyState extends MultiState {
    private EmptyStateBinding binding;
    /**
     * Starts as the default theme, so the views are colored even if setTheme is never called.
     */
    private ColorTheme themeState = ColorThemes.defaultTheme;

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater, MultiStateContainer multiStateContainer) {
        View inflate = layoutInflater.inflate(R.layout.view_state_empty, multiStateContainer, false);
        // i tracks the id being looked up, so the exception below names the first missing view.
        int i = R.id.empty_image;
        ImageView imageView = (ImageView) f_2.W(inflate, i);
        if (imageView != null) {
            i = R.id.empty_text;
            SingleLineTextView singleLineTextView = (SingleLineTextView) f_2.W(inflate, i);
            if (singleLineTextView != null) {
                this.binding = new EmptyStateBinding((FrameLayout) inflate, imageView, singleLineTextView);
                return inflate;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view) {
        EmptyStateBinding viewBinding = this.binding;
        // A null binding means onCreateView has not run; after o5.h_2.t0, throw null raises a
        // NullPointerException.
        if (viewBinding == null) {
            o5.h_2.t0("binding");
            throw null;
        }
        viewBinding.image.setImageTintList(ColorStateList.valueOf(this.themeState.grayColor));
        EmptyStateBinding viewBinding2 = this.binding;
        if (viewBinding2 != null) {
            viewBinding2.text.setTextColor(this.themeState.grayColor);
        } else {
            o5.h_2.t0("binding");
            throw null;
        }
    }

    public final void setTheme(ColorTheme colorTheme) {
        this.themeState = colorTheme;
        // Before the view exists the theme is only stored.
        if (this.binding != null) {
            EmptyStateBinding viewBinding = this.binding;
            if (viewBinding == null) {
                o5.h_2.t0("binding");
                throw null;
            }
            viewBinding.image.setImageTintList(ColorStateList.valueOf(colorTheme.grayColor));
            EmptyStateBinding viewBinding2 = this.binding;
            if (viewBinding2 != null) {
                viewBinding2.text.setTextColor(colorTheme.grayColor);
            } else {
                o5.h_2.t0("binding");
                throw null;
            }
        }
    }
}
