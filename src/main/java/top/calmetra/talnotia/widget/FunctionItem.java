/*
 * Tile with an icon and a title. The constructor inflates function_item, binds its icon and title
 * children, reads both values from XML attributes and gives the root a stroked, ripple-coloured
 * background with 8dp corners. If either child is missing, it throws a NullPointerException naming
 * the missing ID. setIconTint and setTitle update the bound views afterwards, and setTitle also
 * stores the new text in title.
 */
package top.calmetra.talnotia.widget;

import app.binding.FunctionBinding;

import androidx.viewbinding.ViewBindings;

import app.download2.RequestRunner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.paging.ColorThemes;

import app.viewmodel.ViewModelScopes;

import app.styleable.StyleableIds;

import top.calmetra.talnotia.R;

public final class FunctionItem extends LinearLayout {

    public final FunctionBinding binding;
    public Drawable icon;
    public String title;

    public FunctionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // title starts as an empty string so that setText never gets null when the attribute is
        // absent. icon can stay null, which leaves the image empty.
        this.title = "";
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.function_item, this, false);
        addView(inflate);
        // i always holds the ID currently being looked up, so the exception below names the first
        // child that was not found.
        int i = R.id._icon;
        WidthImageView iconView = (WidthImageView) ViewBindings.findChildViewById(inflate, R.id._icon);
        if (iconView != null) {
            i = R.id._title;
            SingleLineTextView titleView = (SingleLineTextView) ViewBindings.findChildViewById(inflate, R.id._title);
            if (titleView != null) {
                FunctionBinding binding = new FunctionBinding((LinearLayout) inflate, iconView, titleView, 1);
                this.binding = binding;
                TypedArray attrsArray = getContext().obtainStyledAttributes(attrs, StyleableIds.FunctionItem);
                // Indexes 0 and 1 are positions in StyleableIds.FunctionItem and are read here as
                // the icon and the title.
                Drawable icon = attrsArray.getDrawable(0);
                if (icon != null) {
                    this.icon = icon;
                }
                String title = attrsArray.getString(1);
                if (title != null) {
                    this.title = title;
                }
                // recycle must follow the last read from attrsArray.
                attrsArray.recycle();
                binding.getRoot().setBackground(ViewModelScopes.createStrokedBackground(ColorThemes.defaultTheme.rippleColor, 0, RequestRunner.dp(this, 8)));
                iconView.setImageDrawable(this.icon);
                titleView.setText(this.title);
                titleView.setTextColor(ColorThemes.defaultTheme.secondTextColor);
                return;
            }
        }
        // Reached only when one of the findChildViewById calls returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setIconTint(int iconTint) {
        WidthImageView imageView = (WidthImageView) binding.icon;
        imageView.setImageTintList(ColorStateList.valueOf(iconTint));
    }

    public final void setTitle(String value) {
        this.title = value;
        SingleLineTextView textView = (SingleLineTextView) binding.title;
        textView.setText(value);
    }
}
