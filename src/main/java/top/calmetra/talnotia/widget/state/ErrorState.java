/*
 * Supplies the error state for a multi-state container: an image, a message and a retry button.
 * onCreateView inflates the layout and binds the three views. onViewCreated colors them from the
 * theme, gives the retry button a rounded pink-filled background inside a ripple, and wires its
 * click to the current retryClick action. setOnRetryClick and setTheme store their argument and,
 * once the binding exists, apply it to the views at once. onCreateView must come before
 * onViewCreated, which needs the binding.
 */
package top.calmetra.talnotia.widget.state;

import app.binding.ErrorStateBinding;

import G0.f_2;

import com.zy.multistatepage.MultiState;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zy.multistatepage.MultiStateContainer;

import app.paging.ColorTheme;
import app.paging.ColorThemes;

import app.viewmodel.ViewModelScopes;

import app.util.CommonUtils;


import app.ui.ActionClickListener;

import retry.DefaultRetryClick;

import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.SingleLineTextView;

public final class ErrorState extends MultiState {
    private ErrorStateBinding binding;
    /**
     * Action run by the retry button; starts as DefaultRetryClick.INSTANCE until setOnRetryClick
     * replaces it.
     */
    private kotlin.jvm.functions.Function0 retryClick = DefaultRetryClick.INSTANCE;
    private ColorTheme themeState = ColorThemes.defaultTheme;

    /**
     * Click target for the retry listener set in onViewCreated; the view argument is not used.
     */
    public static void retryOnClick(ErrorState errorState, View view) {
        invokeRetryClick(errorState, view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    /**
     * Runs the given action directly, ignoring the view.
     */
    public static void invokeOnClick(kotlin.jvm.functions.Function0 retryAction, View view) {
        invokeRetryAction(retryAction, view);
    }

    private static final void invokeRetryAction(kotlin.jvm.functions.Function0 retryAction, View view) {
        retryAction.invoke();
    }

    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater, MultiStateContainer multiStateContainer) {
        View inflate = layoutInflater.inflate(R.layout.view_state_error, multiStateContainer, false);
        // i follows the id being checked, so the exception names the first view that is missing.
        int i = R.id.error_image;
        ImageView imageView = (ImageView) f_2.W(inflate, i);
        if (imageView != null) {
            i = R.id.error_text;
            SingleLineTextView singleLineTextView = (SingleLineTextView) f_2.W(inflate, i);
            if (singleLineTextView != null) {
                i = R.id.retry;
                SingleLineTextView singleLineTextView2 = (SingleLineTextView) f_2.W(inflate, i);
                if (singleLineTextView2 != null) {
                    this.binding = new ErrorStateBinding((FrameLayout) inflate, imageView, singleLineTextView, singleLineTextView2);
                    return inflate;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view) {
        ErrorStateBinding viewBinding = this.binding;
        // Without a binding (onCreateView not yet run), o5.h_2.t0 is called and throw null raises
        // a NullPointerException.
        if (viewBinding == null) {
            o5.h_2.t0("binding");
            throw null;
        }
        viewBinding.image.setImageTintList(ColorStateList.valueOf(this.themeState.errorColor));
        ErrorStateBinding viewBinding2 = this.binding;
        if (viewBinding2 == null) {
            o5.h_2.t0("binding");
            throw null;
        }
        viewBinding2.message.setTextColor(this.themeState.grayColor);
        ErrorStateBinding viewBinding3 = this.binding;
        if (viewBinding3 == null) {
            o5.h_2.t0("binding");
            throw null;
        }
        SingleLineTextView retryView = viewBinding3.retry;
        retryView.setTextColor(this.themeState.themeColor);
        int rippleColor = this.themeState.themeColor;
        GradientDrawable background = CommonUtils.createGradientDrawable(0, 0);
        // Corner radius is 10 dp converted to pixels, e.g. 30 px at density 3.
        background.setCornerRadius(retryView.getResources().getDisplayMetrics().density * 10.0f);
        background.setColor(this.themeState.pinkColor);
        retryView.setBackground(ViewModelScopes.createRipple(rippleColor, background));
        ErrorStateBinding viewBinding4 = this.binding;
        if (viewBinding4 != null) {
            // The lambda goes through retryOnClick, which reads retryClick at click time, so a
            // later setOnRetryClick still takes effect.
            viewBinding4.retry.setOnClickListener(view1 -> retryOnClick(this, view1));
        } else {
            o5.h_2.t0("binding");
            throw null;
        }
    }

    public final void setOnRetryClick(kotlin.jvm.functions.Function0 retryAction) {
        this.retryClick = retryAction;
        if (this.binding != null) {
            ErrorStateBinding viewBinding = this.binding;
            if (viewBinding == null) {
                o5.h_2.t0("binding");
                throw null;
            }
            // Once bound, the button's listener is replaced with an ActionClickListener built
            // around this action, in addition to storing it.
            viewBinding.retry.setOnClickListener(new ActionClickListener(3, retryAction));
        }
    }

    public final void setTheme(ColorTheme colorTheme) {
        this.themeState = colorTheme;
        if (this.binding != null) {
            // No null check is needed here; the enclosing test already confirmed the binding is
            // set.
            ErrorStateBinding viewBinding = this.binding;
            viewBinding.image.setImageTintList(ColorStateList.valueOf(colorTheme.errorColor));
            ErrorStateBinding viewBinding2 = this.binding;
            if (viewBinding2 == null) {
                o5.h_2.t0("binding");
                throw null;
            }
            viewBinding2.message.setTextColor(colorTheme.grayColor);
            ErrorStateBinding viewBinding3 = this.binding;
            if (viewBinding3 == null) {
                o5.h_2.t0("binding");
                throw null;
            }
            SingleLineTextView retryView = viewBinding3.retry;
            int color = colorTheme.themeColor;
            retryView.setTextColor(color);
            // Builds the rounded pinkColor background by hand, with the same 10 dp radius as
            // onViewCreated, and wraps it in a ripple of themeColor.
            GradientDrawable background = new GradientDrawable();
            background.setGradientType(0);
            background.setShape(0);
            background.setCornerRadius(retryView.getResources().getDisplayMetrics().density * 10.0f);
            background.setColor(colorTheme.pinkColor);
            retryView.setBackground(ViewModelScopes.createRipple(color, background));
        }
    }

    /**
     * Reads the field on each call rather than capturing the action, so it always runs the latest
     * retryClick.
     */
    private static final void invokeRetryClick(ErrorState errorState, View view) {
        errorState.retryClick.invoke();
    }
}
