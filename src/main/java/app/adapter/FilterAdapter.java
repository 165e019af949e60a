/*
 * Lists Series as centred single-line text chips, one of which is selected. The selection is
 * stored as a Series id in selectedPosition, not as a list index. select() reports the new id to
 * onItemClick, then rebinds the rows holding the new and the previous id. onBindViewHolder derives
 * colours and the right-hand radio icon from that id and from each item's sort state, and
 * getItemId returns Series.id. onItemClick must be set before select is called with a new id.
 */
package app.adapter;

import top.calmetra.talnotia.R;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;


import java.util.Iterator;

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

public final class FilterAdapter extends RecyclerViewAdapter {
    public Function1 onItemClick;
    /**
     * Series id that was selected before the latest select call; 0 until select first changes the
     * selection.
     */
    public int previousPosition;
    /**
     * Series id of the selected item, compared with Series.id in onBindViewHolder; starts at 0.
     */
    public int selectedPosition;

    public FilterAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        return ((Series) getItem(position)).id;
    }

    // Maps the item's sort state to a view type: -1 without icon, 0 and 1 with an icon.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Sort states with an ordinal above 2 throw NoWhenBranchMatchedException, so only three
        // states are mapped.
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

    /**
     * Takes a Series id; calling it with the id already selected does nothing, not even the
     * callback.
     */
    public final void select(int selected) {
        if (this.selectedPosition == selected) {
            return;
        }
        // The callback runs before the fields change, so it still sees the old selection if it
        // reads this adapter.
        this.onItemClick.invoke(Integer.valueOf(selected));
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = selected;
        // Refresh the newly selected item and the previously selected one.
        Iterator it = getCurrentList().iterator();
        // Linear search for the list index of the new id, which stays -1 when no item has that id.
        // For example, with ids [1, 3, 5], select(5) after 3 gives index 2 here and previousIndex
        // 1 below.
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (((Series) it.next()).id == selected) {
                break;
            } else {
                index++;
            }
        }
        notifyItemChanged(index);
        Iterator it2 = getCurrentList().iterator();
        int previousIndex = 0;
        while (true) {
            if (!it2.hasNext()) {
                previousIndex = -1;
                break;
            } else if (((Series) it2.next()).id == this.previousPosition) {
                break;
            } else {
                previousIndex++;
            }
        }
        notifyItemChanged(previousIndex);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Drawable icon;
        ColorDrawable spacer;
        SingleLineTextHolderD singleLineTextHolderD = (SingleLineTextHolderD) viewHolder;
        Series series = (Series) getItem(position);
        SingleLineTextView singleLineTextView = singleLineTextHolderD.textView;
        singleLineTextView.setText(series.name);
        // A row is selected when its Series id equals selectedPosition, so rebinding after select
        // moves the highlight.
        singleLineTextView.setSelected(series.id == this.selectedPosition);
        // Selected rows pass the theme colour as both colours to createColorStateList; other rows
        // pass textColor and secondTextColor.
        int secondaryColor = singleLineTextView.isSelected() ? ColorThemes.defaultTheme.themeColor : ColorThemes.defaultTheme.secondTextColor;
        singleLineTextView.setTextColor(ViewModelScopes.createColorStateList(singleLineTextView.isSelected() ? ColorThemes.defaultTheme.themeColor : ColorThemes.defaultTheme.textColor, secondaryColor));
        singleLineTextView.setClickable(!singleLineTextHolderD.itemView.isSelected());
        singleLineTextView.setOnClickListener(new ItemClickListener2(8, this, series, singleLineTextHolderD));
        int itemViewType = getItemViewType(position);
        // View type -1 clears any icons a reused row may still carry from an earlier bind.
        if (itemViewType == -1) {
            singleLineTextView.setCompoundDrawables(null, null, null, null);
            return;
        }
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                return;
            }
            // Type 1 shows the unchecked radio icon and type 0 (below) the checked one. Both are
            // 20 dp and tinted with the text colour just set, so tinting has to come after
            // setTextColor.
            icon = ResourceUtils.getDrawable(singleLineTextView.getContext(), R.drawable.ic_radio_unchecked);
            // If the resource yields no drawable, only the spacer is set and the right slot stays
            // empty.
            if (icon != null) {
                icon.setTint(singleLineTextView.getCurrentTextColor());
                icon.setBounds(0, 0, RequestRunner.dpToPxInt(singleLineTextView, 20), RequestRunner.dpToPxInt(singleLineTextView, 20));
            } else {
                icon = null;
            }
            spacer = new ColorDrawable();
        } else {
            icon = ResourceUtils.getDrawable(singleLineTextView.getContext(), R.drawable.ic_radio_checked);
            if (icon != null) {
                icon.setTint(singleLineTextView.getCurrentTextColor());
                icon.setBounds(0, 0, RequestRunner.dpToPxInt(singleLineTextView, 20), RequestRunner.dpToPxInt(singleLineTextView, 20));
            } else {
                icon = null;
            }
            spacer = new ColorDrawable();
        }
        // Invisible drawable on the left keeps the text centred against the icon on the right.
        spacer.setAlpha(0);
        spacer.setBounds(0, 0, RequestRunner.dpToPxInt(singleLineTextView, 20), RequestRunner.dpToPxInt(singleLineTextView, 20));
        // setCompoundDrawables uses the bounds already on each drawable, which is why both get
        // explicit 20 dp bounds.
        singleLineTextView.setCompoundDrawables(spacer, null, icon, null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type uses the same view: weight 400, 14 sp, full width and wrapped height,
        // centred (gravity 17) and 12 dp padding.
        SingleLineTextView singleLineTextView = new SingleLineTextView(viewGroup.getContext());
        AppUtils.setFontWeight(singleLineTextView, 400);
        singleLineTextView.setTextSize(2, 14.0f);
        singleLineTextView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        singleLineTextView.setGravity(17);
        int padding = RequestRunner.dpToPxInt(singleLineTextView, 12);
        singleLineTextView.setPadding(padding, padding, padding, padding);
        ColorTheme colorTheme = ColorThemes.defaultTheme;
        int rippleColor = colorTheme.rippleColor;
        GradientDrawable gradientDrawable = CommonUtils.createGradientDrawable(0, 0);
        gradientDrawable.setColor(colorTheme.tagColor);
        gradientDrawable.setCornerRadius(RequestRunner.dpToPxInt(singleLineTextView, 6));
        // A tag-coloured rectangle with 6 dp corners, wrapped in a ripple of the theme's ripple
        // colour, forms the row background.
        singleLineTextView.setBackground(ViewModelScopes.createRipple(rippleColor, gradientDrawable));
        return new SingleLineTextHolderD(singleLineTextView);
    }
}
