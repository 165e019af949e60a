/*
 * Lists Series entries as single-line tags whose look depends on the series status.
 * getItemViewType turns the status into a view type, but onCreateViewHolder builds the same text
 * view for every type. onBindViewHolder sets the title and a status icon on the right. It then
 * gives the row either a clickable ripple background with a click handler or a flat background
 * that cannot be clicked, chosen by an ordinal lookup. clickListener is only stored, through
 * setClickListener.
 */
package app.adapter;

import top.calmetra.talnotia.R;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.download2.RequestRunner;
import app.paging.ColorTheme;
import app.paging.ColorThemes;
import app.reflect.AppUtils;
import app.util.ResourceUtils;
import app.model.SeriesStatus;
import app.model.Series;
import app.ui.callback.RecyclerViewAdapter;
import app.util.CommonUtils;
import app.viewmodel.ViewModelScopes;
import top.calmetra.talnotia.widget.SingleLineTextView;

public final class ItemListAdapter extends RecyclerViewAdapter {
    public Function1 clickListener;

    public ItemListAdapter(androidx.recyclerview.widget.z_2 diffCallback) {
        super(diffCallback);
    }

    @Override
    public final long getItemId(int position) {
        return ((Series) getItem(position)).id;
    }

    @Override
    public final int getItemViewType(int position) {
        // Status ordinals 0, 1 and 2 map to view types -1, 0 and 1, so a status with ordinal 2
        // gives 1. Any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = ((Series) getItem(position)).status.ordinal();
        int viewType;
        if (ordinal != 0) {
            viewType = 1;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            } else {
                viewType = 0;
            }
        } else {
            viewType = -1;
        }
        return viewType;
    }

    public final void setClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SingleLineTextHolderE holder = (SingleLineTextHolderE) viewHolder;
        Series item = (Series) getItem(position);
        int mapping;

        String title = item.title;
        SingleLineTextView textView = holder.textView;
        textView.setText(title);

        // The colour follows the text view's activated state, which this adapter never changes:
        // themeColor when activated, secondTextColor otherwise.
        boolean isActivated = textView.isActivated();
        ColorTheme theme = ColorThemes.defaultTheme;
        ColorStateList color = ColorStateList.valueOf(isActivated ? theme.themeColor : theme.secondTextColor);
        textView.setTextColor(color);

        SeriesStatus none = SeriesStatus.NONE;
        SeriesStatus status = item.status;
        // Every status other than NONE gets an icon. DOWNLAND shows the checked radio icon and
        // every other status the unchecked one, tinted secondTextColor and sized 20 by 20 dp.
        if (status != none) {
            Drawable drawable;
            android.content.Context context = textView.getContext();
            int icon;

            if (status == SeriesStatus.DOWNLAND) {
                icon = R.drawable.ic_radio_checked;
            } else {
                icon = R.drawable.ic_radio_unchecked;
            }

            drawable = ResourceUtils.getDrawable(context, icon);
            if (drawable != null) {
                drawable.setTint(theme.secondTextColor);
                drawable.setBounds(0, 0, RequestRunner.dpToPx(textView, 20), RequestRunner.dpToPx(textView, 20));
            } else {
                // If the resource can't be loaded, only the right icon is dropped; the blank
                // spacer is still set on the left.
                drawable = null;
            }

            // Transparent drawable on the left, sized like the status icon, keeps the text centred
            ColorDrawable spacer = new ColorDrawable();
            spacer.setAlpha(0);
            spacer.setBounds(0, 0, RequestRunner.dpToPx(textView, 20), RequestRunner.dpToPx(textView, 20));
            textView.setCompoundDrawables(spacer, null, drawable, null);
        } else {
            // Clearing all four drawables matters for recycled rows that showed a status icon
            // before.
            textView.setCompoundDrawables(null, null, null, null);
        }

        // The row is clickable only when the lookup for its status ordinal yields 1.
        mapping = OrdinalMapping.$SwitchMap$app$filter$SortState[status.ordinal()];
        View itemView = holder.itemView;
        if (mapping == 1) {
            itemView.setOnClickListener(new com.youth.banner.adapter.a_2(2, this, item));
            theme = ColorThemes.defaultTheme;
            int rippleColor = theme.rippleColor;
            GradientDrawable drawable = CommonUtils.createGradientDrawable(0, 0);
            drawable.setColor(theme.tagColor);
            drawable.setCornerRadius(RequestRunner.dpToPx(itemView, 6));
            // The tagColor rectangle with 6 dp corners is wrapped together with rippleColor into
            // the background.
            itemView.setBackground(ViewModelScopes.createRippleBackground(rippleColor, drawable));
        } else {
            // setOnClickListener marks a view clickable even when it is given null, so
            // setClickable(false) has to come after it.
            itemView.setOnClickListener(null);

            theme = ColorThemes.defaultTheme;
            GradientDrawable drawable = new GradientDrawable();
            // Gradient type 0 and shape 0 are the linear and rectangle constants, which give a
            // plain tagColor rectangle.
            drawable.setGradientType(0);
            drawable.setShape(0);
            drawable.setColor(theme.tagColor);
            drawable.setCornerRadius(RequestRunner.dpToPx(itemView, 6));
            itemView.setBackground(drawable);
            itemView.setClickable(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleLineTextView textView = new SingleLineTextView(parent.getContext());
        // Every view type gets the same setup: weight 400, 14 sp text, full parent width, wrapped
        // height, centre gravity and 12 dp padding on all sides.
        AppUtils.setFontWeight(textView, 400);
        textView.setTextSize(2, 14.0f);

        textView.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, -2));
        textView.setGravity(17);

        int padding = RequestRunner.dpToPx(textView, 12);
        textView.setPadding(padding, padding, padding, padding);

        return new SingleLineTextHolderE(textView);
    }
}
