/*
 * Shows Series entries as tag-shaped rows with a radio icon and a title. The row whose layout
 * position equals selectedPosition is marked selected. getItemViewType maps the status to -1, 0 or
 * 1, and onBindViewHolder uses that value to show no icon, a checked icon or an unchecked icon.
 * onCreateViewHolder inflates one layout for every type and wraps it in an ImageTextViewHolder2
 * with a ripple background.
 */
package app.adapter;

import top.calmetra.talnotia.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.binding.ItemBinding;
import app.device.DeviceFeatures;
import app.download2.RequestRunner;
import app.paging.ColorTheme;
import app.paging.ColorThemes;
import app.reflect.AppUtils;
import app.util.ResourceUtils;
import app.model.Series;
import app.ui.callback.RecyclerViewAdapter;
import app.util.CommonUtils;
import app.viewmodel.ViewModelScopes;
import top.calmetra.talnotia.widget.SingleLineTextView;

public final class SelectableListAdapter extends RecyclerViewAdapter {
    public Function1 clickListener;
    public int pendingPosition;
    /**
     * Compared with each holder's layout position when the holder is bound. Changing it has no
     * visible effect on a row until that row is bound again.
     */
    public int selectedPosition;

    public SelectableListAdapter(androidx.recyclerview.widget.z_2 diffCallback) {
        super(diffCallback);
    }

    @Override
    public final long getItemId(int position) {
        return ((Series) getItem(position)).id;
    }

    @Override
    public final int getItemViewType(int position) {
        int itemViewType;
        // Ordinals 0, 1 and 2 give view types -1, 0 and 1, so a status with ordinal 1 shows the
        // checked icon. Any other ordinal throws NoWhenBranchMatchedException.
        switch (((Series) getItem(position)).status.ordinal()) {
            case 0:
                itemViewType = -1;
                break;
            case 1:
                itemViewType = 0;
                break;
            case 2:
                itemViewType = 1;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return itemViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Drawable drawable;
        ImageTextViewHolder2 imageTextViewHolder2 = (ImageTextViewHolder2) viewHolder;
        SingleLineTextView singleLineTextView = imageTextViewHolder2.textView;
        singleLineTextView.setText(((Series) getItem(position)).title);
        singleLineTextView.setSelected(imageTextViewHolder2.getLayoutPosition() == this.selectedPosition);
        int resolveColor = singleLineTextView.isSelected() ? ColorThemes.defaultTheme.themeColor : ColorThemes.defaultTheme.secondTextColor;
        // When the row is selected, both colour arguments are themeColor. Otherwise the first is
        // textColor and the second is secondTextColor, and both go to resolveColor.
        singleLineTextView.setTextColor(ViewModelScopes.resolveColor(singleLineTextView.isSelected() ? ColorThemes.defaultTheme.themeColor : ColorThemes.defaultTheme.textColor, resolveColor));
        singleLineTextView.setOnClickListener(new com.youth.banner.adapter.a_2(7, this, imageTextViewHolder2));
        // The icon is picked after the text colour is set, because its tint reads
        // getCurrentTextColor() and so matches whatever colour the text now has.
        int itemViewType = getItemViewType(position);
        ImageView imageView = imageTextViewHolder2.iconView;
        Context context = singleLineTextView.getContext();
        Drawable drawable2 = null;
        // Type -1 clears the image, which matters because a recycled holder may still show an icon
        // from an earlier row.
        if (itemViewType != -1) {
            if (itemViewType != 0) {
                if (itemViewType == 1) {
                    Drawable drawable3 = ResourceUtils.getDrawable(context, R.drawable.ic_radio_unchecked);
                    if (drawable3 != null) {
                        drawable3.setTint(singleLineTextView.getCurrentTextColor());
                        drawable = drawable3;
                        imageView.setImageDrawable(drawable);
                        return;
                    }
                } else {
                    // Any other view type leaves the image as it was.
                    return;
                }
            } else {
                Drawable drawable4 = ResourceUtils.getDrawable(context, R.drawable.ic_radio_checked);
                if (drawable4 != null) {
                    drawable4.setTint(singleLineTextView.getCurrentTextColor());
                    drawable = drawable4;
                    imageView.setImageDrawable(drawable);
                    return;
                }
            }
            // Reached when the checked or unchecked drawable can't be loaded, and the image is
            // then cleared as well.
            drawable = drawable2;
            imageView.setImageDrawable(drawable);
            return;
        }
        drawable = null;
        imageView.setImageDrawable(drawable);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        View inflate = from.inflate(R.layout.icon_tag_item, viewGroup, false);
        // The icon is looked up first, so when both views are missing the exception names the
        // icon's id.
        ImageView icon = (ImageView) DeviceFeatures.findViewOrNull(inflate, R.id.icon);
        if (icon != null) {
            SingleLineTextView text = (SingleLineTextView) DeviceFeatures.findViewOrNull(inflate, R.id.titleView3);
            if (text != null) {
                FrameLayout frameLayout = (FrameLayout) inflate;
                // ImageTextViewHolder2 reads this binding's first slot as the ImageView and its
                // second slot as the text view.
                ItemBinding listItemBinding = new ItemBinding(frameLayout, icon, text, 4);
                ColorTheme theme = ColorThemes.defaultTheme;
                int rippleColor = theme.rippleColor;
                GradientDrawable drawable = CommonUtils.createGradientDrawable(0, 0);
                drawable.setColor(theme.tagColor);
                drawable.setCornerRadius(RequestRunner.dpToPx(frameLayout, 6));
                frameLayout.setBackground(ViewModelScopes.createRippleBackground(rippleColor, drawable));
                // Weight 400 at 14 sp is the same text setup that ItemListAdapter uses for its
                // rows.
                AppUtils.setFontWeight(text, 400);
                text.setTextSize(2, 14.0f);
                return new ImageTextViewHolder2(listItemBinding);
            }
            i = R.id.titleView3;
        } else {
            i = R.id.icon;
        }
        // getResourceName turns the id of the missing view into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
