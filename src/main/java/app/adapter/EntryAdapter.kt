/*
 * Shows download entries in two modes held in state. In ClosableMode a tap hands the entry's
 * download state, video id and video index to callback. In BackMode a tap toggles the entry's
 * videoIndex in selectedIds and reports the selected entries through listFilter. Binding loads the
 * cover into the poster and, for completed downloads only, hides the loading, container and
 * summary views and shows the file size. Every holder is a LoadingViewHolder3 whatever its view
 * type.
 */
package app.adapter

import top.calmetra.talnotia.R
import android.content.res.ColorStateList
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoItemBinding
import app.download.scene.DownloadState
import app.download.scene.CompletedState as DownloadStateCompleted
import app.download.scene.UiDownloadItem
import app.paging.ColorThemes
import app.ui.callback.RecyclerViewAdapter
import app.util.AdapterUtils
import app.download2.RequestRunner as AppHelper
import app.util.ResourceUtils
import image.ImageLoaders
import image.request.ImageRequestBuilder
import top.calmetra.talnotia.adapter.multiple.BackMode
import top.calmetra.talnotia.adapter.multiple.ClosableMode
import top.calmetra.talnotia.adapter.multiple.SelectionProvider
import top.calmetra.talnotia.adapter.multiple.ViewState
import top.calmetra.talnotia.utils.CycGradientTarget

class EntryAdapter : RecyclerViewAdapter<UiDownloadItem, RecyclerView.ViewHolder>(DiffCallback(22) as androidx.recyclerview.widget.DiffUtil.ItemCallback<UiDownloadItem>),
    SelectionProvider<UiDownloadItem>, top.calmetra.talnotia.adapter.multiple.RowClickTarget {
    override var listFilter: (List<UiDownloadItem>) -> Unit = UnitCallback.NO_OP_LIST_3
    var stateFilter: (ViewState) -> Unit = UnitCallback.NO_OP_STATE_3
    /**
     * ItemLambda3 ignores its arguments, so taps outside selection mode do nothing until this is
     * replaced; it fits this slot because it accepts a nullable state.
     */
    var callback: (DownloadState, Int, Int) -> Unit = ItemLambda3
    @Suppress("UNCHECKED_CAST")
    var state: ViewState by PropertyChangeHandler(this, 2) as kotlin.properties.ReadWriteProperty<Any?, ViewState>

    /**
     * Holds videoIndex values, not positions, in the order they were picked.
     */
    override val selectedIds = linkedSetOf<Int>()

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val loadingViewHolder = holder as LoadingViewHolder3
        // Stops any pending cover load so a late image is not drawn into a holder being reused for
        // another entry.
        AppHelper.cancelImageLoad(loadingViewHolder.binding.poster)
    }

    fun setSelectionMode(enable: Boolean) {
        state = if (enable) BackMode else ClosableMode
        // The selection is cleared both on entering and on leaving selection mode, so every
        // session starts with nothing checked.
        selectedIds.clear()
        notifyItemRangeChanged(0, itemCount)
    }

    fun refresh() {
        AdapterUtils.notifyAllChanged(this)
    }

    override fun onRowClick(item: Any, position: Int) {
        item as UiDownloadItem
        if (state == BackMode) {
            // Toggles membership because remove returns false when the index was absent, so it is
            // added instead; with {3} selected, tapping index 5 gives {3, 5}, and tapping 3 after
            // that gives {5}.
            if (!selectedIds.remove(item.videoIndex)) selectedIds.add(item.videoIndex)
            notifyItemChanged(currentList.indexOf(item))
            // Reported entries follow currentList order, not the order they were picked.
            listFilter(currentList.filter { it.videoIndex in selectedIds })
        } else {
            callback(item.state, item.videoId, item.videoIndex)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val loadingViewHolder = holder as LoadingViewHolder3
        val item = getItem(position)
        val binding = loadingViewHolder.binding
        binding.title.text = item.indexName
        val poster = binding.poster
        val imageLoader = ImageLoaders.get(poster.context)
        val builder = ImageRequestBuilder(poster.context)
        builder.data = item.cover
        builder.target(CycGradientTarget(poster))
        builder.placeholder(R.drawable.ic_image_placeholder)
        imageLoader.enqueue(builder.build())
        val theme = ColorThemes.defaultTheme
        binding.title.setTextColor(theme.textColor)
        val downloadState = item.state
        // getItemViewType gives completed entries their own view types, so RecyclerView keeps
        // their holders in separate pools from unfinished ones.
        if (downloadState is DownloadStateCompleted) {
            binding.loading.visibility = View.GONE
            binding.container.visibility = View.GONE
            binding.summary.visibility = View.GONE
            val sizeText = binding.rating
            sizeText.visibility = View.VISIBLE
            sizeText.text = Formatter.formatFileSize(binding.root.context, downloadState.size)
            sizeText.setTextColor(theme.secondTextColor)
        }
        loadingViewHolder.bindState(state)
        // Selection is looked up by videoIndex, matching what onRowClick toggles.
        val selected = selectedIds.contains(item.videoIndex)
        binding.cover.setImageDrawable(
            ResourceUtils.getDrawable(binding.root.context, if (selected) R.drawable.ic_check_selected else R.drawable.ic_check_unselected)
        )
        // Listeners are set on every bind so they capture this row's item and position.
        holder.itemView.setOnClickListener(com.youth.banner.adapter.b_2(this, item, position, 3))
        holder.itemView.setOnLongClickListener(SelectLongClickListener(this, item, position, 0))
        holder.itemView.setOnLongClickListener(SelectLongClickListener(this, item, position, 1))
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so an entry's id changes when it moves.
        return position.toLong()
    }

    // The view type reflects the current mode and whether the download has completed
    override fun getItemViewType(position: Int): Int {
        val downloadState = getItem(position).state
        // Gives four distinct types: ClosableMode gives 1 for completed and 0 otherwise, and
        // BackMode gives -1 for completed and 2 otherwise, so after a mode switch the rebound rows
        // get new types.
        return when (state) {
            ClosableMode -> if (downloadState is DownloadStateCompleted) 1 else 0
            BackMode -> if (downloadState is DownloadStateCompleted) -1 else 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        binding.cover.imageTintList = ColorStateList.valueOf(ColorThemes.defaultTheme.thirdWhiteBackgroundColor)
        return LoadingViewHolder3(binding)
    }
}
