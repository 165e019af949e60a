/*
 * Turns a list of UiDownloadItem download tasks into RecyclerView rows, drawing each row from the
 * item's download state and the adapter-wide ViewState mode. getItemViewType and onBindViewHolder
 * both switch on the item's state, while the adapter's state decides whether a tap opens an item
 * or toggles it in selectedKeys. setSelectionMode changes that mode and rebinds every row. Each
 * bind reads selectedKeys to pick the check icon, so a selection survives scrolling and mode
 * changes. Taps and selection changes reach the host only through the callback properties, which
 * do nothing until the host assigns them.
 */
package app.adapter

import top.calmetra.talnotia.R
import android.content.res.ColorStateList
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.VideoItemBinding
import app.download.scene.CompletedState
import app.download.scene.DeleteState
import app.download.scene.DoingState
import app.download.scene.ErrorState2
import app.download.scene.RunningState
import app.download.scene.StopState
import app.download.scene.UiDownloadItem
import app.download.scene.UnknownState
import app.download.scene.WaitingState
import app.paging.ColorThemes
import app.keys.SelectionKey
import app.ui.callback.RecyclerViewAdapter
import app.util.ResourceUtils
import image.ImageLoaders
import image.request.ImageRequestBuilder
import top.calmetra.talnotia.adapter.multiple.ClosableMode as NormalState
import top.calmetra.talnotia.adapter.multiple.BackMode as SelectionState
import top.calmetra.talnotia.adapter.multiple.ViewState
import top.calmetra.talnotia.utils.CycGradientTarget

class DownloadTaskAdapter :
    RecyclerViewAdapter<UiDownloadItem, LoadingViewHolder3>(DiffCallback(8) as androidx.recyclerview.widget.DiffUtil.ItemCallback<UiDownloadItem>) {

    /**
     * Selection is keyed by (videoIndex, videoId) rather than by position, so it follows an item
     * when the list is diffed or reordered. setSelectionMode does not clear it, so keys chosen
     * earlier remain when selection mode is entered again.
     */
    val selectedKeys: LinkedHashSet<SelectionKey> = LinkedHashSet()

    var itemLongClickAction: (ViewState) -> Unit = {}
    /**
     * The tap handler in onBindViewHolder calls itemClickAction only in normal mode and
     * selectionAction only outside it.
     */
    var itemClickAction: (UiDownloadItem) -> Unit = {}
    var selectionAction: (List<UiDownloadItem>) -> Unit = {}

    /**
     * This mode is read by getItemViewType, by every bind and by every tap. Change it through
     * setSelectionMode so that the visible rows are rebound.
     */
    @Suppress("UNCHECKED_CAST")
    var state: ViewState by PropertyChangeHandler(this, 0) as kotlin.properties.ReadWriteProperty<Any?, ViewState>

    /**
     * Gives callers outside the adapter the current mode without a setter.
     */
    val selectionState: ViewState get() = state

    override fun getItemId(position: Int): Long {
        // Ids are positions, so an item's id changes whenever the rows above it shift.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val downloadState = item.state
        // Selection mode uses its own range of view types
        return when (state) {
            // Normal mode uses types 0 to 7, and unknown or unmatched states get -1.
            NormalState -> when (downloadState) {
                UnknownState.INSTANCE -> -1
                is ErrorState2 -> 0
                is StopState -> 2
                is DoingState -> 3
                is WaitingState -> 1
                is RunningState -> 4
                is CompletedState -> 5
                DeleteState.INSTANCE -> 7
                else -> -1
            }

            // Selection mode uses types 8 to 15, which never overlap the normal ones. For example,
            // RunningState is 4 in normal mode and 13 here. onCreateViewHolder ignores viewType,
            // so these values serve to keep the two modes' holders in separate recycled pools.
            SelectionState -> when (downloadState) {
                UnknownState.INSTANCE -> 8
                is ErrorState2 -> 9
                is StopState -> 10
                is DoingState -> 12
                is WaitingState -> 11
                is RunningState -> 13
                is CompletedState -> 14
                DeleteState.INSTANCE -> 15
                else -> 8
            }
        }
    }

    fun setSelectionMode(selectionMode: Boolean) {
        state = if (selectionMode) SelectionState else NormalState
        // Rebinding every row makes each row recompute its view type and check icon for the new
        // mode.
        notifyItemRangeChanged(0, itemCount)
    }

    fun refresh() {
        // Rebinds all rows without touching the mode or selectedKeys.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder3 {
        // Every view type inflates the same binding, so rows differ only in what onBindViewHolder
        // sets.
        val binding = VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        // The cover tint is applied once per holder from the default theme. Later binds only swap
        // the cover drawable.
        binding.cover.imageTintList =
            ColorStateList.valueOf(ColorThemes.defaultTheme.themeColor)
        return LoadingViewHolder3(binding)
    }

    override fun onBindViewHolder(holder: LoadingViewHolder3, position: Int) {
        val item = getItem(position)

        val binding = holder.binding
        binding.date.text = item.name
        val poster = binding.poster
        // A new image request is queued on every bind, and the placeholder shows until the cover
        // arrives.
        val imageLoader = ImageLoaders.get(poster.context)
        val requestBuilder = ImageRequestBuilder(poster.context)
        requestBuilder.data = item.cover
        requestBuilder.target(CycGradientTarget(poster))
        requestBuilder.placeholder(R.drawable.ic_image_placeholder)
        imageLoader.enqueue(requestBuilder.build())

        // Theme colors are reapplied on every bind, so a recycled holder does not keep the colors
        // of an earlier row.
        val theme = ColorThemes.defaultTheme
        binding.date.setTextColor(theme.textColor)
        val tintList = ColorStateList.valueOf(theme.rippleColor)
        binding.loading.progressBackgroundTintList = tintList
        binding.container.setBackgroundColor(theme.grayColor)
        binding.badge.setImageDrawable(
            ResourceUtils.getDrawable(
                binding.root.context,
                R.drawable.ic_pause
            )
        )
        binding.title.setTextColor(theme.secondTextColor)

        // Every branch sets the visibility of container, loading, summary and rating explicitly,
        // because a recycled holder may still show another state's layout. Only StopState makes
        // container visible, and only RunningState shows summary.
        when (val downloadState = item.state) {
            is ErrorState2 -> {
                binding.container.visibility = View.GONE
                binding.loading.visibility = View.GONE
                binding.summary.visibility = View.GONE
                binding.rating.visibility = View.VISIBLE
                binding.rating.text =
                    "\u4e0b\u8f7d\u51fa\u9519\uff0c\u70b9\u51fb\u91cd\u8bd5"
                binding.title.text = item.indexName
                binding.rating.setTextColor(theme.secondTextColor)
            }

            is WaitingState -> {
                binding.container.visibility = View.GONE
                binding.loading.visibility = View.VISIBLE
                binding.loading.progress = downloadState.progress
                binding.summary.visibility = View.GONE
                binding.rating.visibility = View.VISIBLE
                binding.title.text = item.indexName
                binding.rating.text =
                    "\u7b49\u5f85\u52a0\u5165\u4e0b\u8f7d\u961f\u5217"
                binding.loading.progressTintList =
                    ColorStateList.valueOf(theme.grayColor)
                binding.rating.setTextColor(theme.secondTextColor)
            }

            is RunningState -> {
                binding.container.visibility = View.GONE
                binding.rating.visibility = View.VISIBLE
                binding.loading.visibility = View.VISIBLE
                binding.title.text = item.indexName
                binding.loading.progress = downloadState.progress
                binding.rating.text = "\u6b63\u5728\u7f13\u5b58"
                binding.rating.setTextColor(theme.secondTextColor)
                // speed is a byte count, formatted with the platform's file-size rules and
                // suffixed per second. A value of 2,000,000 shows as roughly 2 MB/s.
                val speed = Formatter.formatFileSize(binding.root.context, downloadState.speed)
                binding.summary.visibility = View.VISIBLE
                binding.summary.text = "$speed/s"
                binding.summary.setTextColor(theme.thirdTextColor)
                // Only running rows tint the progress bar with themeColor. The waiting, doing and
                // stopped branches tint it gray.
                binding.loading.progressTintList =
                    ColorStateList.valueOf(theme.themeColor)
            }

            is CompletedState -> {
                binding.container.visibility = View.GONE
                binding.loading.visibility = View.GONE
                binding.summary.visibility = View.GONE
                binding.rating.visibility = View.VISIBLE
                // Completed rows show the total downloaded size in the rating text instead of a
                // status message.
                val size = Formatter.formatFileSize(binding.root.context, downloadState.size)
                binding.rating.text = size
                binding.title.text = item.indexName
                binding.rating.setTextColor(theme.secondTextColor)
            }

            is DoingState -> {
                binding.container.visibility = View.GONE
                binding.loading.visibility = View.VISIBLE
                binding.loading.progress = downloadState.progress
                binding.summary.visibility = View.GONE
                binding.rating.visibility = View.VISIBLE
                binding.title.text = item.indexName
                binding.rating.text =
                    "\u7b49\u5f85\u52a0\u8f7d\u5f53\u524d\u4efb\u52a1"
                binding.loading.progressTintList =
                    ColorStateList.valueOf(theme.grayColor)
                binding.rating.setTextColor(theme.secondTextColor)
            }

            DeleteState.INSTANCE -> {
                binding.container.visibility = View.GONE
                binding.loading.visibility = View.GONE
                binding.summary.visibility = View.GONE
                binding.rating.visibility = View.VISIBLE
                binding.rating.text =
                    "\u4efb\u52a1\u6b63\u5728\u5220\u9664"
                binding.title.text = item.indexName
                binding.rating.setTextColor(theme.secondTextColor)
            }

            UnknownState.INSTANCE -> {
                binding.container.visibility = View.GONE
                binding.loading.visibility = View.VISIBLE
                binding.summary.visibility = View.GONE
                binding.rating.visibility = View.VISIBLE
                binding.rating.text =
                    "\u72b6\u6001\u672a\u77e5\uff0c\u70b9\u51fb\u91cd\u8bd5"
                binding.title.text = item.indexName
                binding.rating.setTextColor(theme.secondTextColor)
            }

            is StopState -> {
                binding.container.visibility = View.VISIBLE
                binding.rating.visibility = View.VISIBLE
                binding.summary.visibility = View.GONE
                binding.title.text = item.indexName

                binding.loading.visibility = View.VISIBLE
                binding.loading.progress = downloadState.progress
                binding.loading.progressTintList =
                    ColorStateList.valueOf(theme.grayColor)
                binding.rating.text =
                    "\u5df2\u6682\u505c"
                binding.rating.setTextColor(theme.secondTextColor)
            }
        }

        holder.bindState(state)
        val selectionKey =
            SelectionKey(item.videoIndex, item.videoId)
        val selected = selectedKeys.contains(selectionKey)
        // The cover view doubles as the check mark and is set from selectedKeys in both modes.
        val selectId = if (selected) R.drawable.ic_check_selected else R.drawable.ic_check_unselected
        binding.cover.setImageDrawable(
            ResourceUtils.getDrawable(
                binding.root.context,
                selectId
            )
        )

        // The click handler reads the holder's current position at tap time.
        holder.itemView.setOnClickListener {
            // Outside normal mode, a tap toggles the row's selection and reports the selected
            // items through selectionAction instead of opening the item.
            if (state == NormalState) {
                // item is the one captured when the row was bound. A later rebind replaces this
                // listener with one for the new item.
                itemClickAction(item)
            } else {
                // remove returns false when the key was absent, so this one line toggles: an
                // unselected row is added and a selected row is removed.
                if (!selectedKeys.remove(selectionKey)) selectedKeys.add(selectionKey)
                // Rebinds only this row, so its check icon reflects the toggle.
                notifyItemChanged(holder.bindingAdapterPosition)
                // The reported list follows currentList order, not the order in which keys were
                // selected. Keys for items no longer in the list stay in selectedKeys but are left
                // out here.
                selectionAction(currentList.filter { SelectionKey(it.videoIndex, it.videoId) in selectedKeys })
            }
        }
        // A long press in normal mode starts selecting with this row selected.
        holder.itemView.setOnLongClickListener(LongClickListener(this, item, position, 0))
    }
}
