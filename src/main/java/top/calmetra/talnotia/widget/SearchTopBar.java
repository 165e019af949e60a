/*
 * Inflates the search bar layout into this view and binds its cancel text, edit field and search
 * icon. If a lookup fails, it throws a NullPointerException naming the missing ID. On success it
 * colors all three from the default theme: the hint and highlight colors, a rounded card-colored
 * field background, and a themed cancel background. It also installs the icon's ripple background,
 * tint and click handler. The two accessors return the binding and its edit field.
 */
package top.calmetra.talnotia.widget;

import app.binding.SearchTopBarBinding;

import app.device.DeviceFeatures;

import app.download2.RequestRunner;

import app.fragment.MenuItemClickListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.paging.ColorTheme;
import app.paging.ColorThemes;

import app.viewmodel.ViewModelScopes;

import top.calmetra.talnotia.R;

public final class SearchTopBar extends LinearLayout {

    public static final int DEFAULT_STYLE = 0;

    public final SearchTopBarBinding binding;

    public SearchTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        View rootView = LayoutInflater.from(context).inflate(R.layout.search_top_bar, this, false);
        addView(rootView);

        // id always holds the ID of the lookup in progress, so the error message names the view
        // that was actually missing.
        int id = R.id.cancel_view;
        SingleLineTextView cancelView = (SingleLineTextView) DeviceFeatures.findChildViewById(rootView, id);
        if (cancelView != null) {
            id = R.id.edit_text;
            SingleLineEditText searchInput = (SingleLineEditText) DeviceFeatures.findChildViewById(rootView, id);
            if (searchInput != null) {
                // The root is passed to the binding twice, once as its root and once as a layout
                // slot.
                LinearLayout linearLayout = (LinearLayout) rootView;
                id = R.id.icon_view;
                ImageView searchBtn = (ImageView) DeviceFeatures.findChildViewById(rootView, id);
                if (searchBtn != null) {
                    binding = new SearchTopBarBinding(linearLayout, cancelView, searchInput, linearLayout, searchBtn);

                    ColorTheme theme = ColorThemes.defaultTheme;
                    // One list made from the text color is used both for the icon tint and for the
                    // typed text.
                    ColorStateList iconColor = ColorStateList.valueOf(theme.textColor);

                    searchInput.setHintTextColor(ColorStateList.valueOf(theme.secondTextColor));
                    searchInput.setHighlightColor(theme.grayColor);
                    // The field background is a rectangle in the card color with a 5dp corner
                    // radius, converted to pixels for the field.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setColor(theme.cardColor);
                    gradientDrawable.setCornerRadius(RequestRunner.dpToPx(searchInput, 5));
                    searchInput.setBackground(gradientDrawable);

                    searchInput.setTextColor(iconColor);

                    cancelView.setTextColor(theme.themeColor);
                    // The cancel background is built from the theme color and an 8dp value
                    // converted to pixels.
                    cancelView.setBackground(ViewModelScopes.createBorderedBackground(theme.themeColor, 0, RequestRunner.dpToPx(cancelView, 8)));

                    searchBtn.setBackground(ViewModelScopes.createRoundedBackground(theme.rippleColor, 6));
                    searchBtn.setImageTintList(iconColor);

                    searchBtn.setOnClickListener(new MenuItemClickListener(7));
                    // Returning here skips the throw; the final binding field is assigned only on
                    // this path.
                    return;
                }
            }
        }
        // Reached when any of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /** The bar's binding, as the search screens name it. */
    public final SearchTopBarBinding getViewBinding() {
        return binding;
    }

    /**
     * The binding's edit field is cast back to the single-line type that the constructor looked
     * up.
     */
    public final SingleLineEditText getEditText() {
        return (SingleLineEditText) binding.editText;
    }
}
