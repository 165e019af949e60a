/*
 * Inflates the preference row layout into this view, finds the icon, subtitle and title views by
 * ID, and wraps them in a LayoutBinding. It then reads the title and subtitle from the view's
 * styled attributes and colors both from the default theme. When no subtitle attribute is given,
 * the subtitle view is removed from the row. If any of the three lookups returns null, the
 * constructor throws a NullPointerException naming the ID it could not find, so the binding is
 * never left unset.
 */
package top.calmetra.talnotia.widget;

import app.binding.LayoutBinding;

import app.device.DeviceFeatures;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.paging.ColorTheme;
import app.paging.ColorThemes;

import app.viewmodel.ViewModelScopes;

import app.styleable.StyleableIds;

import top.calmetra.talnotia.R;

public final class PreferenceItem extends LinearLayout {

    /**
     * Set only when the subtitle attribute is present; it decides whether the subtitle view stays
     * in the inflated row.
     */
    public boolean hasSubtitle;
    public final LayoutBinding binding;
    public String title = "";
    public String subtitle = "";

    public PreferenceItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated without attaching and then added, so the inflated root becomes
        // this view's single child.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.preference_item, this, false);
        addView(rootView);

        // viewId always holds the ID of the lookup in progress, so the error path below can report
        // the view that was actually missing.
        int viewId = R.id.preference_icon;
        ImageView iconView = (ImageView) DeviceFeatures.findChildViewById(rootView, viewId);
        if (iconView != null) {
            viewId = R.id.preference_subtitle;
            SingleLineTextView subtitleView = (SingleLineTextView) DeviceFeatures.findChildViewById(rootView, viewId);
            if (subtitleView != null) {
                viewId = R.id.preference_title;
                SingleLineTextView titleView = (SingleLineTextView) DeviceFeatures.findChildViewById(rootView, viewId);
                if (titleView != null) {
                    LinearLayout layout = (LinearLayout) rootView;
                    binding = new LayoutBinding(layout, iconView, subtitleView, titleView, 1);

                    // Index 1 of the styleable is read as the title and index 0 as the subtitle; a
                    // null from either means the attribute is absent, so the empty default is
                    // kept.
                    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.PreferenceItem);
                    String title = typedArray.getString(1);
                    if (title != null) {
                        this.title = title;
                    }
                    String subtitle = typedArray.getString(0);
                    if (subtitle != null) {
                        hasSubtitle = true;
                        this.subtitle = subtitle;
                    }
                    // Both values have been copied out as strings, so the array can be recycled
                    // here; it must not be read after this.
                    typedArray.recycle();

                    this.title = this.title;
                    ColorTheme theme = ColorThemes.defaultTheme;
                    titleView.setTextColor(theme.textColor);
                    titleView.setText(this.title);
                    if (!this.hasSubtitle) {
                        // Without a subtitle attribute the view is taken out of the layout rather
                        // than left empty, so the title has the row to itself; the binding still
                        // holds the removed view.
                        layout.removeView(subtitleView);
                    } else {
                        this.subtitle = this.subtitle;
                        subtitleView.setTextColor(theme.secondTextColor);
                        subtitleView.setText(this.subtitle);
                    }
                    this.setBackground(ViewModelScopes.createRoundedBackground(theme.rippleColor, 4));
                    // Returning here skips the throw below; the final binding field is assigned
                    // only on this path.
                    return;
                }
            }
        }
        // Reached when any nested lookup returned null, with viewId naming that view.
        String name = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
