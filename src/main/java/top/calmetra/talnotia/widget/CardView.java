/*
 * Card-shaped RelativeLayout that inflates card_view into itself, binds its image and single-line
 * text, and styles itself from the default theme. It gets a rounded card-colored background
 * wrapped in a ripple of the theme color, and its text is set in the theme color. setCardLayout
 * later resizes and repositions the image inside it.
 */
package top.calmetra.talnotia.widget;

import app.binding.CardViewBinding;

import androidx.viewbinding.ViewBindings;

import app.download2.RequestRunner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.paging.ColorTheme;
import app.paging.ColorThemes;

import app.viewmodel.ViewModelScopes;

import top.calmetra.talnotia.R;

import app.util.CommonUtils;

public final class CardView extends RelativeLayout {
    public final CardViewBinding binding;

    public CardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // With attachToRoot false the call returns the layout's own root, which the binding casts
        // to RelativeLayout; addView then attaches it.
        View inflate = LayoutInflater.from(context).inflate(
                R.layout.card_view, this, false
        );
        addView(inflate);

        int i = R.id.card;
        // The card is checked first, so if both views are missing the exception names card.
        ImageView card = (ImageView) ViewBindings.findChildViewById(inflate, R.id.card);
        if (card != null) {
            int i2 = R.id.cardText;
            SingleLineTextView cardText = (SingleLineTextView) ViewBindings.findChildViewById(inflate, R.id.cardText);
            if (cardText != null) {
                this.binding = new CardViewBinding(
                        (RelativeLayout) inflate, card, cardText, (RelativeLayout) inflate, 0
                );

                ColorTheme theme = ColorThemes.defaultTheme;
                int themeColor = theme.themeColor;

                GradientDrawable drawable = CommonUtils.createGradientDrawable(0, 0);
                drawable.setColor(theme.cardColor);
                drawable.setCornerRadius(RequestRunner.dpToPx(this, 10));

                setBackground(ViewModelScopes.createRipple(themeColor, drawable));
                cardText.setTextColor(theme.themeColor);
                return;
            }
            // Thrown with the resource name so that a layout lacking cardText fails at
            // construction rather than later.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Sizes the card and pins it to the parent's bottom end; values are in dp
    public final void setCardLayout(int i, int i2, int i3, int i4) {
        View card = this.binding.card;

        // Fresh params replace whatever size, margins and rules the card had from the layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RequestRunner.dpToPx(this, i), RequestRunner.dpToPx(this, i2)
        );
        layoutParams.setMarginEnd(RequestRunner.dpToPx(this, i3));
        layoutParams.bottomMargin = RequestRunner.dpToPx(this, i4);
        // 21 and 12 are RelativeLayout.ALIGN_PARENT_END and ALIGN_PARENT_BOTTOM.
        layoutParams.addRule(21);
        layoutParams.addRule(12);
        card.setLayoutParams(layoutParams);
    }
}
