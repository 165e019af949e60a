/*
 * Single adapter serving seven list styles, picked by the kind given to the constructor: 0 images
 * by URL, 1 round color swatches from color strings, 2 TaskItem titles, 3 FromData rows in an
 * ItemBinding, 4 tag chips, 5 plain integers, and any other kind (6 included) FromData title rows
 * with a count. The kind fixes the diff callback and the starting listener, and every switch in
 * onCreateViewHolder, onBindViewHolder and onViewRecycled then picks the matching holder and
 * drawing. Selection lives in selectedPosition and previousPosition: setSelectedPosition moves it
 * by layout position, updateSelection moves it by item value, and both rebind the old and new rows
 * so the selected look is repainted. Row clicks go to ItemClickListener2 with a distinct code per
 * kind.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.download2.RequestRunner;
import app.viewmodel.ViewModelScopes;
import kotlin.jvm.functions.Function1;
import app.util.CommonUtils;
import image.ImageLoader;
import image.ImageLoaders;
import app.download5.AppHelper;
import app.model2.FromData;
import app.player.video.TaskItem;
import app.ui.callback.RecyclerViewAdapter;
import image.request.ImageRequestBuilder;
import app.paging.ColorTheme;
import app.paging.ColorThemes;
import app.reflect.AppUtils;

import java.util.Iterator;
import java.util.List;

import top.calmetra.talnotia.R;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.WidthImageView;

public final class SelectableAdapter extends RecyclerViewAdapter {
    /**
     * The constructor's kind. Every switch here branches on it, not on RecyclerView's view type,
     * so one adapter instance only ever makes one kind of holder.
     */
    public final int viewType;
    /**
     * Starts as a UnitCallback constant picked by kind and is replaced through setSelectListener;
     * within this class only kind 2's updateSelection invokes it, passing the new id.
     */
    public Function1 selectListener;
    /**
     * For kinds 0, 1, 3, 4 and the default this holds a layout position; for kind 2 it holds a
     * TaskItem id, and for kind 5 it holds an item's own integer value.
     */
    public int selectedPosition;
    /**
     * The selection before the latest change, and -1 until then for every kind;
     * setSelectedPosition and updateSelection both read it to redraw the row losing the selection.
     */
    public int previousPosition;

    /**
     * Kind 0 falls into the default branches, so it shares ItemDiffCallback(0), NO_OP_STRING and
     * the -1 start with unknown kinds. Kinds 1 to 5 get ItemDiffCallback with 4, 13, 16, 24 and 25
     * in turn, and kind 6 gets a DiffCallback(0).
     */
    public SelectableAdapter(int kind) {
        // Each kind uses its own diff callback.
        super(kind != 0 ? kind != 1 ? kind != 2 ? kind != 3 ? kind != 4 ? kind != 5 ? kind != 6 ? new ItemDiffCallback(0) : new DiffCallback(0) : new ItemDiffCallback(25) : new ItemDiffCallback(24) : new ItemDiffCallback(16) : new ItemDiffCallback(13) : new ItemDiffCallback(4) : new ItemDiffCallback(0));
        this.viewType = kind;
        // Kinds 2 to 5 leave selectedPosition at Java's default 0, so before any change the row at
        // position 0 (kinds 3 and 4), the TaskItem with id 0 (kind 2) or the value 0 (kind 5)
        // draws as selected. Kinds 1 and 6, kind 0 and the rest start at -1, which matches no row.
        switch (kind) {
            case 1:
                this.selectListener = UnitCallback.NO_OP_STRING_2;
                this.selectedPosition = -1;
                this.previousPosition = -1;
                break;
            case 2:
                this.selectListener = UnitCallback.NO_OP_INT_2;
                this.previousPosition = -1;
                break;
            case 3:
                this.previousPosition = -1;
                this.selectListener = UnitCallback.NO_OP_STRING_3;
                break;
            case 4:
                this.selectListener = UnitCallback.NO_OP_STRING_5;
                this.previousPosition = -1;
                break;
            case 5:
                this.selectListener = UnitCallback.NO_OP_INT_4;
                this.previousPosition = -1;
                break;
            case 6:
                this.selectListener = UnitCallback.NO_OP_STRING_6;
                this.selectedPosition = -1;
                this.previousPosition = -1;
                break;
            default:
                this.selectListener = UnitCallback.NO_OP_STRING;
                this.selectedPosition = -1;
                this.previousPosition = -1;
                break;
        }
    }

    @Override
    public final long getItemId(int position) {
        // Kind 2 uses the position as the id and kind 5 uses the item's own value, so the number 7
        // gets id 7; other kinds keep the base class's id.
        switch (this.viewType) {
            case 2:
                return position;
            case 5:
                return ((Number) getItem(position)).intValue();
            default:
                return super.getItemId(position);
        }
    }

    /**
     * Every kind returns the same field.
     */
    public final Function1 getSelectListener() {
        switch (this.viewType) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            default:
                break;
        }
        return this.selectListener;
    }

    /**
     * Every kind stores the given function as is, replacing the previous listener.
     */
    public final void setSelectListener(Function1 itemAction) {
        switch (this.viewType) {
            case 0:
                this.selectListener = itemAction;
                break;
            case 1:
                this.selectListener = itemAction;
                break;
            case 2:
                this.selectListener = itemAction;
                break;
            case 3:
                this.selectListener = itemAction;
                break;
            case 4:
                this.selectListener = itemAction;
                break;
            case 5:
                this.selectListener = itemAction;
                break;
            default:
                this.selectListener = itemAction;
                break;
        }
    }

    /**
     * Forwards to setSelectListener for every kind, kind 5 through the default branch, so it
     * behaves exactly like that setter.
     */
    public final void updateSelectListener(Function1 itemAction) {
        switch (this.viewType) {
            case 0:
                setSelectListener(itemAction);
                break;
            case 1:
                setSelectListener(itemAction);
                break;
            case 2:
                setSelectListener(itemAction);
                break;
            case 3:
                setSelectListener(itemAction);
                break;
            case 4:
                setSelectListener(itemAction);
                break;
            default:
                setSelectListener(itemAction);
                break;
        }
    }

    /**
     * Every kind runs the same steps. Nothing happens when the position is already selected;
     * otherwise the old value moves to previousPosition before selectedPosition changes, so both
     * rows rebind with the new state. Example: with 2 selected, a call with 5 gives
     * previousPosition 2 and selectedPosition 5, and rows 5 and 2 are redrawn.
     */
    public final void setSelectedPosition(int position) {
        switch (this.viewType) {
            case 0:
                int current = this.selectedPosition;
                if (current != position) {
                    this.previousPosition = current;
                    this.selectedPosition = position;
                    notifyItemChanged(position);
                    notifyItemChanged(this.previousPosition);
                    break;
                }
                break;
            case 3:
                int current2 = this.selectedPosition;
                if (current2 != position) {
                    this.previousPosition = current2;
                    this.selectedPosition = position;
                    notifyItemChanged(position);
                    notifyItemChanged(this.previousPosition);
                    break;
                }
                break;
            default:
                int current3 = this.selectedPosition;
                if (current3 != position) {
                    this.previousPosition = current3;
                    this.selectedPosition = position;
                    notifyItemChanged(position);
                    notifyItemChanged(this.previousPosition);
                    break;
                }
                break;
        }
    }

    /**
     * Changes the selection by item value, not position. The positions of the old and new values
     * are looked up again in the current list. Kind 2 matches TaskItem.id; every other
     * kind expects a list of Integer.
     */
    public final void updateSelection(int id) {
        // Stays -1 when the new value is not in the list.
        int selectedIndex = -1;
        int index = 0;
        switch (this.viewType) {
            case 2:
                // If the id is already selected, nothing happens. Otherwise the listener hears the
                // new id before the fields move.
                if (id != this.selectedPosition) {
                    getSelectListener().invoke(id);
                    this.previousPosition = this.selectedPosition;
                    this.selectedPosition = id;
                    // Linear scan for the list index of the old id; previousIndex ends at -1 if no
                    // TaskItem has it. Example: ids [4, 9, 12] with 9 selected, then
                    // updateSelection(12): the listener gets 12, previousIndex is 1, selectedIndex
                    // is 2, and rows 1 and 2 rebind.
                    Iterator iterator = getCurrentList().iterator();
                    int previousIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            previousIndex = -1;
                            break;
                        }
                        if (((TaskItem) iterator.next()).id == this.previousPosition) {
                            break;
                        }
                        previousIndex++;
                    }
                    // Second scan, this time for the index of the new id.
                    for (TaskItem item : (List<TaskItem>) getCurrentList()) {
                        if (item.id == this.selectedPosition) {
                            selectedIndex = index;
                            break;
                        }
                        index++;
                    }
                    notifyItemChanged(previousIndex);
                    notifyItemChanged(selectedIndex);
                    break;
                }
                break;
            default:
                // Unlike kind 2, this path does not call the select listener.
                int current = this.selectedPosition;
                if (current != id) {
                    this.previousPosition = current;
                    this.selectedPosition = id;
                    Iterator iterator2 = getCurrentList().iterator();
                    int previousIndex2 = 0;
                    while (true) {
                        if (!iterator2.hasNext()) {
                            previousIndex2 = -1;
                            break;
                        }
                        // Null entries are skipped by the checks and never unboxed. Example: list
                        // [3, 5, 8] with 3 selected, then updateSelection(8), gives previousIndex
                        // 0 and selectedIndex 2.
                        Integer num = (Integer) iterator2.next();
                        int previous = this.previousPosition;
                        if (num != null && num.intValue() == previous) {
                            break;
                        }
                        previousIndex2++;
                    }
                    for (Integer num2 : (List<Integer>) getCurrentList()) {
                        int selected = this.selectedPosition;
                        if (num2 != null && num2.intValue() == selected) {
                            selectedIndex = index;
                            break;
                        }
                        index++;
                    }
                    notifyItemChanged(previousIndex2);
                    notifyItemChanged(selectedIndex);
                    break;
                }
                break;
        }
    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder builds for the same kind and
     * the item to that kind's list type. Each also attaches a new ItemClickListener2 on every
     * bind, so a click always carries the row's current item.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                String url = (String) getItem(position);
                WidthImageView widthImageView = imageViewHolder.imageView;
                // Selection is by layout position. A selected image gets a translucent foreground
                // and a 3dp border in the theme color; an unselected one clears the foreground and
                // gets border width 0.
                widthImageView.setSelected(this.selectedPosition == imageViewHolder.getLayoutPosition());
                widthImageView.setForeground(widthImageView.isSelected() ? new ColorDrawable(ColorThemes.current.translucencyColor) : null);
                widthImageView.setBorderColor(widthImageView.isSelected() ? ColorThemes.current.themeColor : 0);
                int borderWidth = widthImageView.isSelected() ? RequestRunner.dp(widthImageView, 3) : 0;
                // borderWidth is written straight into helper, so invalidate() is what makes the
                // new border draw.
                widthImageView.helper.borderWidth = borderWidth;
                widthImageView.invalidate();
                widthImageView.setOnClickListener(new ItemClickListener2(0, this, imageViewHolder, url));
                // The URL loads into this view with R.drawable.square_loading shown meanwhile;
                // onViewRecycled cancels the load for kind 0.
                ImageLoader imageLoader = ImageLoaders.get(widthImageView.getContext());
                ImageRequestBuilder builder = new ImageRequestBuilder(widthImageView.getContext());
                builder.url = url;
                builder.into(widthImageView);
                builder.placeholder(R.drawable.square_loading);
                imageLoader.load(builder.build());
                break;
            case 1:
                ImageHolder colorViewHolder = (ImageHolder) holder;
                String color = (String) getItem(position);
                WidthImageView widthImageView2 = colorViewHolder.imageView;
                widthImageView2.setSelected(this.selectedPosition == colorViewHolder.getLayoutPosition());
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setGradientType(0);
                // Shape 1 is OVAL, so the swatch is a filled circle in the item's color; a
                // selected swatch also gets a 2dp border in that same color.
                gradientDrawable.setShape(1);
                // Color.parseColor throws IllegalArgumentException for text that is not a known
                // color name or a #RRGGBB or #AARRGGBB form, so every item must be one.
                gradientDrawable.setColor(Color.parseColor(color));
                widthImageView2.setImageDrawable(gradientDrawable);
                widthImageView2.setBorderColor(widthImageView2.isSelected() ? Color.parseColor(color) : 0);
                int borderWidth2 = widthImageView2.isSelected() ? RequestRunner.dp(widthImageView2, 2) : 0;
                widthImageView2.helper.borderWidth = borderWidth2;
                widthImageView2.invalidate();
                widthImageView2.setOnClickListener(new ItemClickListener2(1, this, colorViewHolder, color));
                break;
            case 2:
                TextViewHolder textItemViewHolder = (TextViewHolder) holder;
                TaskItem downloadTaskItem = (TaskItem) getItem(position);
                SingleLineTextView textView = textItemViewHolder.binding;
                textView.setText(downloadTaskItem.title);
                // Kind 2 compares the TaskItem's id, not the position, with selectedPosition.
                textView.setSelected(downloadTaskItem.id == this.selectedPosition);
                int selectedTextColor = textView.isSelected() ? ColorThemes.current.themeColor : ColorThemes.current.secondTextColor;
                // mixColors gets themeColor twice when selected, and textColor with
                // secondTextColor when not.
                textView.setTextColor(ViewModelScopes.mixColors(textView.isSelected() ? ColorThemes.current.themeColor : ColorThemes.current.textColor, selectedTextColor));
                ColorTheme colorTheme = ColorThemes.current;
                int rippleColor = colorTheme.rippleColor;
                // The background is a 6dp rounded rectangle in whiteBackgroundColor, passed to
                // rippleWith with the theme's rippleColor.
                GradientDrawable gradientDrawable2 = CommonUtils.createGradientDrawable(0, 0);
                gradientDrawable2.setColor(colorTheme.whiteBackgroundColor);
                gradientDrawable2.setCornerRadius(RequestRunner.dp(textView, 6));
                textView.setBackground(ViewModelScopes.rippleWith(rippleColor, gradientDrawable2));
                // Code 3 gets the item before the holder, the reverse of kinds 0 and 1.
                textView.setOnClickListener(new ItemClickListener2(3, this, downloadTaskItem, textItemViewHolder));
                break;
            case 3:
                BindingViewHolder sourceViewHolder = (BindingViewHolder) holder;
                FromData fromData = (FromData) getItem(position);
                ItemBinding itemBinding = sourceViewHolder.binding;
                ((SingleLineTextView) itemBinding.first).setText(fromData.name);
                SingleLineTextView countView = (SingleLineTextView) itemBinding.second;
                // The count text is "共" + count + "集", so a count of 12 shows 共12集.
                countView.setText("共" + fromData.count + "集");
                SingleLineTextView singleLineTextView = (SingleLineTextView) itemBinding.first;
                ColorTheme colorTheme2 = ColorThemes.current;
                singleLineTextView.setTextColor(colorTheme2.textColor);
                countView.setTextColor(colorTheme2.grayColor);
                SelectableAdapter sourceAdapter = sourceViewHolder.adapter;
                // Selection is read through sourceViewHolder.adapter, not this; onCreateViewHolder
                // builds the holder with this adapter.
                sourceViewHolder.itemView.setSelected(sourceViewHolder.getLayoutPosition() == sourceAdapter.selectedPosition);
                View view = sourceViewHolder.itemView;
                view.setClickable(!view.isSelected());
                // Code 5, like the default kind's code 9, receives the holder before the adapter.
                sourceViewHolder.itemView.setOnClickListener(new ItemClickListener2(5, sourceViewHolder, sourceAdapter, fromData));
                singleLineTextView.setSelected(sourceViewHolder.itemView.isSelected());
                // This replaces the textColor set above: the name ends up in themeColor when
                // selected and in secondTextColor otherwise.
                singleLineTextView.setTextColor(ColorStateList.valueOf(singleLineTextView.isSelected() ? colorTheme2.themeColor : colorTheme2.secondTextColor));
                break;
            case 4:
                SingleLineTextHolderA tagViewHolder = (SingleLineTextHolderA) holder;
                String tag = (String) getItem(position);
                SingleLineTextView singleLineTextView2 = tagViewHolder.textView;
                singleLineTextView2.setText(tag);
                singleLineTextView2.setSelected(tagViewHolder.getLayoutPosition() == this.selectedPosition);
                // Shape 0 is RECTANGLE, here with 30dp corners in tagColor.
                GradientDrawable gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setGradientType(0);
                gradientDrawable3.setShape(0);
                gradientDrawable3.setColor(ColorThemes.current.tagColor);
                gradientDrawable3.setCornerRadius(RequestRunner.dp(singleLineTextView2, 30));
                // Selected tags are drawn at font weight 500, the others at 400.
                AppUtils.setFontWeight(singleLineTextView2, singleLineTextView2.isSelected() ? 500 : 400);
                int rippleColor2 = singleLineTextView2.isSelected() ? ColorThemes.current.themeColor : ColorThemes.current.secondTextColor;
                // A RippleDrawable draws its content layer but never its mask. A selected tag
                // therefore shows the tagColor fill with a themeColor ripple, while an unselected
                // tag has no fill and uses the shape only to bound a secondTextColor ripple.
                singleLineTextView2.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor2), singleLineTextView2.isSelected() ? gradientDrawable3 : null, !singleLineTextView2.isSelected() ? gradientDrawable3 : null));
                singleLineTextView2.setTextColor(ColorStateList.valueOf(singleLineTextView2.isSelected() ? ColorThemes.current.themeColor : ColorThemes.current.secondTextColor));
                singleLineTextView2.setOnClickListener(new ItemClickListener2(6, this, tagViewHolder, tag));
                break;
            case 5:
                SingleLineTextHolderB numberViewHolder = (SingleLineTextHolderB) holder;
                Integer num = (Integer) getItem(position);
                SingleLineTextView singleLineTextView3 = numberViewHolder.textView;
                singleLineTextView3.setText(num.toString());
                // Kind 5 selects by value: the row whose number equals selectedPosition is the
                // selected one.
                singleLineTextView3.setSelected(num.intValue() == this.selectedPosition);
                singleLineTextView3.setTextColor(ColorStateList.valueOf(singleLineTextView3.isSelected() ? ColorThemes.current.themeColor : ColorThemes.current.textColor));
                RippleDrawable numberBackground;
                // Selected numbers sit on a 10dp rounded pinkColor fill with a themeColor ripple;
                // the rest use rippleOutline with contentColor, 0 and a 10dp radius.
                if (singleLineTextView3.isSelected()) {
                    ColorTheme colorTheme3 = ColorThemes.current;
                    int themeColor = colorTheme3.themeColor;
                    GradientDrawable gradientDrawable4 = CommonUtils.createGradientDrawable(0, 0);
                    gradientDrawable4.setColor(colorTheme3.pinkColor);
                    gradientDrawable4.setCornerRadius(RequestRunner.dpToPx(singleLineTextView3.getContext(), 10));
                    numberBackground = ViewModelScopes.rippleWith(themeColor, gradientDrawable4);
                } else {
                    numberBackground = ViewModelScopes.rippleOutline(ColorThemes.current.contentColor, 0, RequestRunner.dpToPx(singleLineTextView3.getContext(), 10));
                }
                singleLineTextView3.setBackground(numberBackground);
                singleLineTextView3.setOnClickListener(new ItemClickListener2(7, this, num, numberViewHolder));
                break;
            default:
                TitleHolder titleHolder = (TitleHolder) holder;
                FromData fromData2 = (FromData) getItem(position);
                // Same layout-position rule as kinds 0, 1, 3 and 4.
                titleHolder.itemView.setSelected(titleHolder.getLayoutPosition() == this.selectedPosition);
                View view2 = titleHolder.itemView;
                view2.setClickable(!view2.isSelected());
                titleHolder.itemView.setOnClickListener(new ItemClickListener2(9, titleHolder, this, fromData2));
                String name = fromData2.name;
                SingleLineTextView titleView = titleHolder.titleView;
                titleView.setText(name);
                // The subtitle uses the same 共N集 text as kind 3, so a count of 3 gives 共3集.
                String countText = "共" + fromData2.count + "集";
                titleHolder.subtitleView.setText(countText);
                titleView.setSelected(titleHolder.itemView.isSelected());
                // Replaces the contentColor set in onCreateViewHolder with themeColor while
                // selected, and keeps contentColor otherwise.
                titleView.setTextColor(ColorStateList.valueOf(titleView.isSelected() ? ColorThemes.current.themeColor : ColorThemes.current.contentColor));
                boolean selected = titleHolder.itemView.isSelected();
                View container = titleHolder.container;
                // container mirrors the row's selected state, and its background follows: a 10dp
                // rounded translucencyColor fill with a contentColor ripple when selected, and a
                // rippleOutline in contentColor otherwise.
                container.setSelected(selected);
                RippleDrawable containerBackground;
                if (container.isSelected()) {
                    ColorTheme colorTheme4 = ColorThemes.current;
                    int contentColor = colorTheme4.contentColor;
                    GradientDrawable gradientDrawable5 = CommonUtils.createGradientDrawable(0, 0);
                    gradientDrawable5.setColor(colorTheme4.translucencyColor);
                    gradientDrawable5.setCornerRadius(RequestRunner.dpToPx(container.getContext(), 10));
                    containerBackground = ViewModelScopes.rippleWith(contentColor, gradientDrawable5);
                } else {
                    containerBackground = ViewModelScopes.rippleOutline(ColorThemes.current.contentColor, 0, RequestRunner.dpToPx(container.getContext(), 10));
                }
                container.setBackground(containerBackground);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The type argument is ignored; the adapter's kind alone picks the holder, so every row of
        // one adapter uses the same layout.
        switch (this.viewType) {
            case 0:
                WidthImageView widthImageView = new WidthImageView(viewGroup.getContext());
                // A light gray background sits behind each thumbnail, clipping and the border are
                // switched on in helper, and aspectRatio is set to 1.0. Each helper or ratio write
                // is a plain field write, hence the invalidate() after it.
                widthImageView.setBackground(new ColorDrawable(Color.parseColor("#dddddd")));
                widthImageView.helper.clipEnabled = true;
                widthImageView.invalidate();
                widthImageView.helper.borderEnabled = true;
                widthImageView.invalidate();
                widthImageView.aspectRatio = 1.0f;
                widthImageView.invalidate();
                widthImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                widthImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new ImageViewHolder(widthImageView);
            case 1:
                WidthImageView widthImageView2 = new WidthImageView(viewGroup.getContext());
                widthImageView2.helper.clipEnabled = true;
                widthImageView2.invalidate();
                widthImageView2.helper.borderEnabled = true;
                widthImageView2.invalidate();
                widthImageView2.aspectRatio = 1.0f;
                widthImageView2.invalidate();
                // Same setup as kind 0 without the gray background, plus 6dp padding on every
                // side.
                int padding = RequestRunner.dp(widthImageView2, 6);
                widthImageView2.setPadding(padding, padding, padding, padding);
                widthImageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                widthImageView2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new ImageHolder(widthImageView2);
            case 2:
                SingleLineTextView singleLineTextView = new SingleLineTextView(viewGroup.getContext());
                AppUtils.setFontWeight(singleLineTextView, 400);
                singleLineTextView.setTextSize(2, 14.0f);
                singleLineTextView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                // Gravity 17 is CENTER, and text is 14sp (unit 2 is SP) at full width with 48dp
                // side and 16dp vertical padding.
                singleLineTextView.setGravity(17);
                singleLineTextView.setPadding(RequestRunner.dp(singleLineTextView, 48), RequestRunner.dp(singleLineTextView, 16), RequestRunner.dp(singleLineTextView, 48), RequestRunner.dp(singleLineTextView, 16));
                return new TextViewHolder(singleLineTextView);
            case 3:
                // Inflated against the parent; the holder is given this adapter along with the
                // binding.
                ItemBinding itemBinding = ItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new BindingViewHolder(this, itemBinding);
            case 4:
                SingleLineTextView singleLineTextView2 = new SingleLineTextView(viewGroup.getContext());
                singleLineTextView2.setTextSize(2, 16.0f);
                // RecyclerView.LayoutParams with wrapped width and full height, 16sp text, and
                // 12dp side and 4dp vertical padding.
                singleLineTextView2.setLayoutParams(new RecyclerView.LayoutParams(-2, -1));
                singleLineTextView2.setGravity(17);
                singleLineTextView2.setPadding(RequestRunner.dp(singleLineTextView2, 12), RequestRunner.dp(singleLineTextView2, 4), RequestRunner.dp(singleLineTextView2, 12), RequestRunner.dp(singleLineTextView2, 4));
                return new SingleLineTextHolderA(singleLineTextView2);
            case 5:
                SingleLineTextView singleLineTextView3 = new SingleLineTextView(viewGroup.getContext());
                AppUtils.setFontWeight(singleLineTextView3, 400);
                singleLineTextView3.setTextSize(2, 14.0f);
                // Full width and wrapped height, with 14sp centered text, 16dp above and below,
                // and no side padding.
                singleLineTextView3.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                singleLineTextView3.setGravity(17);
                singleLineTextView3.setPadding(0, RequestRunner.dp(singleLineTextView3, 16), 0, RequestRunner.dp(singleLineTextView3, 16));
                return new SingleLineTextHolderB(singleLineTextView3);
            default:
                ItemBinding itemBinding2 = ItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                // Colors are set once here for new rows. Binding later changes the title color
                // with selection, while the subtitle keeps tagColor.
                ColorTheme colorTheme = ColorThemes.current;
                ((SingleLineTextView) itemBinding2.first).setTextColor(colorTheme.contentColor);
                ((SingleLineTextView) itemBinding2.second).setTextColor(colorTheme.tagColor);
                return new TitleHolder(itemBinding2);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only kind 0 starts image loads in this adapter, so only its recycled views have a load
        // to cancel.
        switch (this.viewType) {
            case 0:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                super.onViewRecycled(imageViewHolder);
                AppHelper.cancelImageLoad(imageViewHolder.imageView);
                break;
            default:
                super.onViewRecycled(holder);
                break;
        }
    }
}
