/*
 * Lists local downloads, each either a UiLocalListItem shown with a count badge or a
 * UiLocalSingleItem shown with its name beside the size. In ClosableMode a tap passes the item to
 * selectionCallback. In BackMode a tap toggles the item's id in selectedIds and reports the
 * selected items through listFilter. The view type depends on mode, item kind and selection, so a
 * toggle can move a row to another holder type. onCreateViewHolder inflates local_item and wires
 * each child by id, failing fast when one is missing, and every holder is a LocalItemViewHolder.
 */
package app.adapter

import top.calmetra.talnotia.R
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.LocalItemBinding
import app.download.scene.UiLocalItem
import app.download.scene.UiLocalListItem
import app.download.scene.UiLocalSingleItem
import app.paging.ColorThemes
import app.ui.callback.RecyclerViewAdapter
import app.util.AdapterUtils
import app.download2.RequestRunner as AppHelper
import app.util.CommonUtils
import app.util.ResourceUtils
import androidx.viewbinding.ViewBindings as ViewLookup
import image.ImageLoaders
import image.request.ImageRequestBuilder
import top.calmetra.talnotia.adapter.multiple.BackMode
import top.calmetra.talnotia.adapter.multiple.ClosableMode
import top.calmetra.talnotia.adapter.multiple.SelectionProvider
import top.calmetra.talnotia.adapter.multiple.ViewState
import top.calmetra.talnotia.utils.CycGradientTarget
import top.calmetra.talnotia.widget.HeightImageView
import top.calmetra.talnotia.widget.SingleLineTextView

class FileAdapter : RecyclerViewAdapter<UiLocalItem, RecyclerView.ViewHolder>(DiffCallback(12) as androidx.recyclerview.widget.DiffUtil.ItemCallback<UiLocalItem>),
    SelectionProvider<UiLocalItem>, top.calmetra.talnotia.adapter.multiple.RowClickTarget {
    // 空实现（默认）
    var stateFilter: (ViewState) -> Unit = UnitCallback.NO_OP_STATE_2
    /**
     * Receives the selected items after each toggle in selection mode; it does nothing by default.
     */
    override var listFilter: (List<UiLocalItem>) -> Unit = UnitCallback.NO_OP_LIST_2
    /**
     * Called with the tapped item when selection mode is off.
     */
    var selectionCallback: (UiLocalItem) -> Unit = UnitCallback.NO_OP_ENTRY
    @Suppress("UNCHECKED_CAST")
    var state: ViewState by PropertyChangeHandler(this, 1) as kotlin.properties.ReadWriteProperty<Any?, ViewState>

    /**
     * A read-only view of state.
     */
    val selectionState: ViewState get() = state
    /**
     * Keyed by item id, kept in the order the ids were picked.
     */
    override val selectedIds: LinkedHashSet<Int> = linkedSetOf()

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val loadingViewHolder = holder as LocalItemViewHolder
        // Cancels a pending cover load so it cannot land in a holder reused for another item.
        AppHelper.cancelImageLoad(loadingViewHolder.binding.cover)
    }

    // The view type reflects the item kind, the current mode and whether the item is selected
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // For example, in BackMode a selected list item gives 0 and an unselected one 2, while a
        // selected single item gives -1 and an unselected one 1. ClosableMode gives 0 and 1, and
        // any other item kind gives 1 in both modes.
        return when (state) {
            ClosableMode -> {
                when (item) {
                    is UiLocalListItem -> 0
                    is UiLocalSingleItem -> 1
                    else -> 1
                }
            }
            BackMode -> {
                when (item) {
                    is UiLocalListItem -> {
                        if (item.id in selectedIds) 0
                        else 2
                    }
                    is UiLocalSingleItem -> {
                        if (item.id in selectedIds) -1
                        else 1
                    }
                    else -> 1
                }
            }
        }
    }

    fun setSelectionMode(enable: Boolean) {
        // selectedIds is not cleared here, so ids picked earlier are still checked the next time
        // selection mode is entered.
        state = if (enable) BackMode else ClosableMode
        // Rebinds all rows so the holders pick up the new mode and view types.
        notifyItemRangeChanged(0, itemCount)
    }

    fun refresh() {
        AdapterUtils.notifyAllChanged(this)
    }

    override fun onRowClick(item: Any, position: Int) {
        item as UiLocalItem
        if (state == BackMode) {
            // Toggles membership: with {4} selected, tapping id 7 gives {4, 7}, and tapping 4
            // after that gives {7}.
            if (!selectedIds.remove(item.id)) selectedIds.add(item.id)
            // Because the view type depends on selection, this change can rebind the row with a
            // different holder type.
            notifyItemChanged(currentList.indexOf(item))
            // Selected items are reported in list order.
            listFilter(currentList.filter { it.id in selectedIds })
        } else {
            selectionCallback(item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val loadingViewHolder = holder as LocalItemViewHolder
        val item = getItem(position)
        val binding = loadingViewHolder.binding
        val cover = binding.cover
        val imageLoader = ImageLoaders.get(cover.context)
        val builder = ImageRequestBuilder(cover.context)
        builder.data = item.cover
        builder.target(CycGradientTarget(cover))
        builder.placeholder(R.drawable.ic_image_placeholder)
        imageLoader.enqueue(builder.build())
        val titleText = binding.titleText
        titleText.text = item.title
        val root = binding.root
        val sizeText = binding.sizeText
        // This size text is overwritten below by the kind-specific text.
        sizeText.text = Formatter.formatFileSize(root.context, item.fileSize)
        val theme = ColorThemes.defaultTheme
        sizeText.setTextColor(theme.secondTextColor)
        val countText = binding.countText
        val countLayout = binding.countLayout
        // For a single item named Ep 1 whose size formats as 12 MB, the text becomes Ep 1•12 MB;
        // list items show only the size and put item.size in the badge.
        val sizeInfo = when (item) {
            is UiLocalListItem -> {
                // Visibility is set in both item branches so a recycled holder does not keep the
                // other kind's badge state.
                countLayout.visibility = View.VISIBLE
                countText.text = item.size.toString()
                val drawable = GradientDrawable()
                drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.setColor(theme.transparentPinkColor)
                drawable.cornerRadius = CommonUtils.dp(countLayout, 6).toFloat()
                countLayout.background = drawable
                Formatter.formatFileSize(root.context, item.fileSize)
            }
            is UiLocalSingleItem -> {
                countLayout.visibility = View.GONE
                val size = Formatter.formatFileSize(root.context, item.fileSize)
                "${item.itemName}\u2022$size"
            }
            else -> Formatter.formatFileSize(root.context, item.fileSize)
        }
        sizeText.text = sizeInfo
        val accentColor = theme.themeColor
        binding.moreIcon.imageTintList = ColorStateList.valueOf(accentColor)
        countText.setTextColor(accentColor)
        titleText.setTextColor(theme.textColor)
        loadingViewHolder.bindState(state)
        // Checked state comes from selectedIds by item id, matching what onRowClick toggles.
        val selected = selectedIds.contains(item.id)
        binding.icon.setImageDrawable(
            ResourceUtils.getDrawable(binding.root.context, if (selected) R.drawable.ic_check_selected else R.drawable.ic_check_unselected)
        )
        // Listeners are set on every bind so they capture this row's item and position.
        holder.itemView.setOnLongClickListener(LongClickListener(this, item, position, 2))
        holder.itemView.setOnClickListener(com.youth.banner.adapter.b_2(this, item, position, 2))
    }

    // Looks up every child of the item layout and reports the first one that is missing
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.local_item, parent, false)
        // missingId always names the child about to be looked up, so when a lookup returns null
        // the exception reports that child; if coverView is absent, for instance, the message
        // names coverView.
        var missingId = R.id.cover
        val icon = ViewLookup.findChildViewById<ImageView>(view, R.id.cover)
        if (icon != null) {
            missingId = R.id.coverView
            val cover = ViewLookup.findChildViewById<HeightImageView>(view, R.id.coverView)
            if (cover != null) {
                missingId = R.id.sizeText
                val sizeText = ViewLookup.findChildViewById<SingleLineTextView>(view, R.id.sizeText)
                if (sizeText != null) {
                    missingId = R.id.titleText2
                    val titleText = ViewLookup.findChildViewById<SingleLineTextView>(view, R.id.titleText2)
                    if (titleText != null) {
                        missingId = R.id.moreIcon
                        val moreIcon = ViewLookup.findChildViewById<ImageView>(view, R.id.moreIcon)
                        if (moreIcon != null) {
                            missingId = R.id.countText
                            val countText = ViewLookup.findChildViewById<SingleLineTextView>(view, R.id.countText)
                            if (countText != null) {
                                missingId = R.id.countLayout
                                val countLayout = ViewLookup.findChildViewById<LinearLayout>(view, R.id.countLayout)
                                if (countLayout != null) {
                                    // The root of local_item must be a LinearLayout, or this cast
                                    // throws.
                                    val binding = LocalItemBinding(
                                        view as LinearLayout, icon, cover, sizeText, titleText, moreIcon,
                                        countText, countLayout
                                    )
                                    // The check icon tint does not depend on the item, so it is
                                    // set once per holder.
                                    binding.icon.imageTintList =
                                        ColorStateList.valueOf(ColorThemes.defaultTheme.thirdWhiteBackgroundColor)
                                    return LocalItemViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
