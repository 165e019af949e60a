/*
 * Inflates the top bar layout into this view and binds its title text, content frame and icon. If
 * a lookup fails, it throws a NullPointerException naming the missing ID. After construction,
 * setContent places a view in the frame, and addTextAction builds a padded text button and places
 * it the same way. setTitle and setTitleRes set the title text and attach the icon's click
 * handler. setTheme tints the icon and title for one of two modes.
 */
package top.calmetra.talnotia.widget;

import app.binding.LayoutBinding;

import app.ui.AppFonts;

import app.device.DeviceFeatures;

import app.download2.RequestRunner;


import app.fragment.MenuItemClickListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.viewmodel.ViewModelScopes;

import app.ui.ActionClickListener;
import app.ui.TintMode;

import app.paging.ColorThemes;


import top.calmetra.talnotia.R;

public final class TopBar extends RelativeLayout {

    public static final int DEFAULT_STYLE = 0;

    public final LayoutBinding binding;

    public final void setContent(View view) {
        // When the frame clips its children, its old views are removed first so the new view
        // replaces them; otherwise views are added on top of the existing ones.
        boolean clipChildren = ((FrameLayout) binding.containerView).getClipChildren();
        View containerView = binding.containerView;
        if (clipChildren) {
            ((FrameLayout) containerView).removeAllViews();
        }
        ((FrameLayout) containerView).addView(view);
    }

    public final void addTextAction(String str, kotlin.jvm.functions.Function0 onClick) {
        SingleLineTextView textView = new SingleLineTextView(getContext());
        textView.setText(str);
        // Padding of 10dp, converted to pixels, is applied to all four sides.
        int i = RequestRunner.dpToPx(textView, 10);
        textView.setPadding(i, i, i, i);
        // The text is given a font weight of 400.
        AppFonts.setFontWeight(textView, 400);
        textView.setOnClickListener(new ActionClickListener(1, onClick));
        // The button goes through setContent, so it may replace earlier content in the same way.
        setContent(textView);
    }

    public final void setTitleRes(int res) {
        // The string is resolved from resources and then set through setTitle, so it also attaches
        // the icon listener.
        setTitle(getResources().getString(res));
    }

    public final void setTitle(String str) {
        binding.titleView.setText(str);
        // Each call installs a new click listener on the icon, replacing the previous one.
        binding.iconView.setOnClickListener(new MenuItemClickListener(6));
    }

    public final void setTheme(TintMode type) {
        // Ordinal 0 uses the content color and ordinal 1 the text color; any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = type.ordinal();
        int i;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            i = ColorThemes.defaultTheme.textColor;
        } else {
            i = ColorThemes.defaultTheme.contentColor;
        }
        ColorStateList valueOf = ColorStateList.valueOf(i);
        ImageView imageView = binding.iconView;
        // The icon's ripple background is reset on every call, along with the tint.
        imageView.setBackground(ViewModelScopes.createRoundedBackground(ColorThemes.defaultTheme.rippleColor, 6));
        imageView.setImageTintList(valueOf);
        binding.titleView.setTextColor(valueOf);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.top_bar, this, false);
        addView(rootView);
        // id always holds the ID of the lookup in progress, so the error message names the missing
        // view.
        int id = R.id.title_view;
        SingleLineTextView titleView = (SingleLineTextView) DeviceFeatures.findChildViewById(rootView, id);
        if (titleView != null) {
            id = R.id.container_view;
            FrameLayout containerView = (FrameLayout) DeviceFeatures.findChildViewById(rootView, id);
            if (containerView != null) {
                id = R.id.icon_view;
                ImageView iconView = (ImageView) DeviceFeatures.findChildViewById(rootView, id);
                if (iconView != null) {
                    binding = new LayoutBinding((RelativeLayout) rootView, titleView, containerView, iconView);
                    // Returning here skips the throw; the final binding field is assigned only on
                    // this path.
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
