/*
 * Lists Series as centred option rows, where the selected row is the one whose layout position
 * equals selectedPosition. Each bind sets the text and text colour, and a rounded ripple
 * background that differs for the selected row. It then adds a 12 dp radio icon on the right
 * according to the item's sort state. The click listener created on each bind receives this
 * adapter and the holder, and getItemId returns Series.id.
 */
package app.adapter;

import top.calmetra.talnotia.R;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;


import kotlin.NoWhenBranchMatchedException;
import app.download2.RequestRunner;
import app.viewmodel.ViewModelScopes;
import app.model.Series;
import kotlin.jvm.functions.Function1;
import app.paging.ColorTheme;
import app.paging.ColorThemes;
import app.reflect.AppUtils;
import app.util.ResourceUtils;
import app.ui.callback.RecyclerViewAdapter;
import app.util.CommonUtils;
import top.calmetra.talnotia.widget.SingleLineTextView;

public final class OptionAdapter extends RecyclerViewAdapter {
    public Function1 onItemClick;
    /**
     * A list index (layout position), not a Series id; it starts at 0, so the first row counts as
     * selected until the field changes.
     */
    public int selectedPosition;
    public int previousPosition;

    public OptionAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        return ((Series) getItem(position)).id;
    }

    // Maps the item's sort state to a view type: -1 without icon, 0 and 1 with an icon.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Same mapping as the filter list: ordinals 0, 1 and 2 give -1, 0 and 1, and anything else
        // throws NoWhenBranchMatchedException.
        int ordinal = ((Series) getItem(position)).sortState.ordinal();
        if (ordinal == 0) {
            return -1;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            return 1;
        }
        return 0;
    }

    public final void setOnItemClick(Function1 itemAction) {
        this.onItemClick = itemAction;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RippleDrawable background;
        SingleLineTextHolderC singleLineTextHolderC = (SingleLineTextHolderC) viewHolder;
        Series series = (Series) getItem(position);
        SingleLineTextView singleLineTextView = singleLineTextHolderC.textView;
        singleLineTextView.setText(series.name);
        // Uses the holder's layout position, so the highlight belongs to a row index rather than
        // to a particular Series.
        singleLineTextView.setSelected(singleLineTextHolderC.getLayoutPosition() == this.selectedPosition);
        singleLineTextView.setTextColor(ColorStateList.valueOf(singleLineTextView.isSelected() ? ColorThemes.defaultTheme.themeColor : ColorThemes.defaultTheme.contentColor));
        // Selected rows get a translucency-coloured rectangle with 10 dp corners inside a
        // content-coloured ripple; other rows get createRippleBackground(contentColor, 0, same
        // radius).
        if (singleLineTextView.isSelected()) {
            ColorTheme colorTheme = ColorThemes.defaultTheme;
            int rippleColor = colorTheme.contentColor;
            GradientDrawable gradientDrawable = CommonUtils.createGradientDrawable(0, 0);
            gradientDrawable.setColor(colorTheme.translucencyColor);
            gradientDrawable.setCornerRadius(RequestRunner.dpToPx(singleLineTextView.getContext(), 10));
            background = ViewModelScopes.createRipple(rippleColor, gradientDrawable);
        } else {
            background = ViewModelScopes.createRippleBackground(ColorThemes.defaultTheme.contentColor, 0, RequestRunner.dpToPx(singleLineTextView.getContext(), 10));
        }
        singleLineTextView.setBackground(background);
        singleLineTextView.setOnClickListener(new com.youth.banner.adapter.a_2(5, this, singleLineTextHolderC));
        int itemViewType = getItemViewType(position);
        // Type -1 removes icons left on a reused row.
        if (itemViewType == -1) {
            singleLineTextView.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable icon;
        ColorDrawable spacer;
        // Type 0 takes the checked icon and type 1 the unchecked one. Each is 12 dp and tinted
        // with the current text colour, which was set above.
        if (itemViewType == 0) {
            icon = ResourceUtils.getDrawable(singleLineTextView.getContext(), R.drawable.ic_radio_checked);
            // When the drawable cannot be obtained, the row still gets the spacer and an empty
            // right slot.
            if (icon != null) {
                icon.setTint(singleLineTextView.getCurrentTextColor());
                icon.setBounds(0, 0, RequestRunner.dpToPxInt(singleLineTextView, 12), RequestRunner.dpToPxInt(singleLineTextView, 12));
            } else {
                icon = null;
            }
            spacer = new ColorDrawable();
        } else if (itemViewType == 1) {
            icon = ResourceUtils.getDrawable(singleLineTextView.getContext(), R.drawable.ic_radio_unchecked);
            if (icon != null) {
                icon.setTint(singleLineTextView.getCurrentTextColor());
                icon.setBounds(0, 0, RequestRunner.dpToPxInt(singleLineTextView, 12), RequestRunner.dpToPxInt(singleLineTextView, 12));
            } else {
                icon = null;
            }
            spacer = new ColorDrawable();
        } else {
            return;
        }
        // Invisible drawable on the left keeps the text centred against the icon on the right.
        spacer.setAlpha(0);
        spacer.setBounds(0, 0, RequestRunner.dpToPxInt(singleLineTextView, 12), RequestRunner.dpToPxInt(singleLineTextView, 12));
        // Bounds are set beforehand because setCompoundDrawables does not apply intrinsic sizes.
        singleLineTextView.setCompoundDrawables(spacer, null, icon, null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // All view types share this view: weight 400, 14 sp, full width, wrapped height, centred
        // and 16 dp padding, with no background until bind.
        SingleLineTextView singleLineTextView = new SingleLineTextView(viewGroup.getContext());
        AppUtils.setFontWeight(singleLineTextView, 400);
        singleLineTextView.setTextSize(2, 14.0f);
        singleLineTextView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        singleLineTextView.setGravity(17);
        int padding = RequestRunner.dpToPxInt(singleLineTextView, 16);
        singleLineTextView.setPadding(padding, padding, padding, padding);
        return new SingleLineTextHolderC(singleLineTextView);
    }
}
