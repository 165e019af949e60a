/*
 * Builds each tab in code as a centered 14sp single-line text view and binds it against
 * selectedId: the matching tab gets the theme color and a translucent rounded background, the
 * others get the content color and a plain ripple. A click stores the tapped id, rebinds every row
 * so the highlight moves, and then passes the id to the selection listener. Nothing is written
 * back into the items themselves.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.z_2;

import app.util.ViewDimensKt;
import kotlin.jvm.functions.Function1;
import app.paging.ColorThemes;
import app.player.video.TaskItem;
import app.reflect.AppUtils;
import app.ui.callback.RecyclerViewAdapter;
import app.util.CommonUtils;
import top.calmetra.talnotia.widget.SingleLineTextView;

/**
 * Adapter for a row of text tabs backed by TaskItem. The selection is tracked by item id
 * in selectedId, not by position. Until a tab is clicked, selectedId is 0, so an item whose id is
 * 0 shows as selected.
 */
public final class TabAdapter extends RecyclerViewAdapter {
    /**
     * May be null; clicks still move the selection, and only the callback is skipped.
     */
    public Function1 selectionListener;
    public int selectedId;
    public int selectedPosition;

    public TabAdapter(@NonNull z_2 config) {
        super(config);
    }

    @Override
    public final long getItemId(int position) {
        // The stable id is the item's own id. Every item must be a TaskItem or the cast
        // throws.
        return ((TaskItem) getItem(position)).id;
    }

    /**
     * 设置选项改变监听
     */
    public final void setSelectionListener(Function1 selectionListener) {
        this.selectionListener = selectionListener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var context = parent.getContext();
        var textView = new SingleLineTextView(context);
        // Weight 400 with 14sp text gives every tab the same regular text style, whether or not it
        // is selected.
        AppUtils.setFontWeight(textView, 400);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        var layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);

        // 24dp top and bottom padding makes each tab's touch area much taller than its text.
        final var padding = CommonUtils.dpToPx(textView, 24);
        textView.setPadding(0, padding, 0, padding);

        return new TextViewHolder2(textView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        var viewHolder = (TextViewHolder2) holder;
        var item = (TaskItem) getItem(position);

        final var textView = viewHolder.binding;
        textView.setText(item.title);
        // Selection compares ids, so a tab keeps its highlight after the list is refreshed or
        // reordered, as long as its id stays the same.
        textView.setSelected(item.id == selectedId);

        // 根据选项变换外观
        textView.setTextColor(ColorStateList.valueOf(textView.isSelected() ?
                ColorThemes.defaultTheme.themeColor : ColorThemes.defaultTheme.contentColor));
        // Selected tabs get a translucent fill with 10dp corners inside a content-colored ripple;
        // unselected tabs get a ripple from rippleDrawable with the content color, 0 and 10dp.
        final RippleDrawable drawable;
        if (textView.isSelected()) {
            final var colorTheme = ColorThemes.defaultTheme;
            var rippleColor = colorTheme.contentColor;
            var background = CommonUtils.createGradientDrawable(0, 0);
            background.setColor(colorTheme.translucencyColor);
            background.setCornerRadius(CommonUtils.contextDpToPx(textView.getContext(), 10));
            drawable = ViewDimensKt.wrapDrawable(rippleColor, background);
        } else {
            final var color = ColorThemes.defaultTheme.contentColor;
            drawable = ViewDimensKt.rippleDrawable(color, 0, CommonUtils.contextDpToPx(textView.getContext(), 10));
        }
        textView.setBackground(drawable);
        // The lambda captures this bind's item, so each rebind replaces it with a listener for the
        // row's current item.
        textView.setOnClickListener(v -> {
            this.selectedId = item.id;
            // selectedId is set before notifyDataSetChanged so the rebind of every row sees the
            // new id and the old tab loses its highlight; the listener runs after that.
            this.notifyDataSetChanged();
            var listener = this.selectionListener;
            if (listener != null) {
                listener.invoke(item.id);
            }
        });
    }
}
