package com.youth.banner.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BannerAdapterImpl
import app.adapter.CardViewHolder2
import app.adapter.ItemListAdapter
import app.adapter.OptionAdapter
import app.adapter.PanelAdapter
import app.adapter.SelectableListAdapter
import app.device.DeviceFeatures
import app.model2.AdvertData
import app.model2.HistoryVideoItemData
import app.model2.VideoItemData
import top.calmetra.talnotia.widget.HeightImageView

/**
 * A click listener the shrinker merged under the banner library's package (app code, not the
 * library's): the kind picks the role and what the two captured arguments are.
 * 1 banner image (BannerAdapterImpl, AdvertData): the adapter's clickListener gets the advert's
 *   request type, name, request content and the view.
 * 2 episode row with a download state (ItemListAdapter, item): the adapter's clickListener gets the item.
 * 3 history cover (HeightImageView, HistoryVideoItemData): opens the video.
 * 4 text tag (PanelAdapter, String): the adapter's callback gets the tag.
 * 5 episode row (OptionAdapter, holder) and 7 episode row (SelectableListAdapter, holder): tapping
 *   another row than the selected one tells the adapter's listener its position and moves the selection.
 * 6 result card (VideoItemData, CardViewHolder2): opens the video.
 * Kind 9 (the update dialog's button, MultiCallback) is not here: MultiCallback stays out of the build.
 */
class a_2(private val kind: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val advert = second as AdvertData
                (first as BannerAdapterImpl).clickListener.invoke(advert.reqType, advert.name, advert.reqContent, view)
            }
            2 -> (first as ItemListAdapter).clickListener.invoke(second)
            3 -> {
                val item = second as HistoryVideoItemData
                DeviceFeatures.openVideo(item.vodId, (first as HeightImageView).drawable, view, item.name)
            }
            4 -> ((first as PanelAdapter).callback as (String) -> Unit).invoke(second as String)
            5 -> {
                val adapter = first as OptionAdapter
                val position = (second as RecyclerView.ViewHolder).layoutPosition
                if (adapter.selectedPosition != position) {
                    adapter.onItemClick.invoke(position)
                    adapter.previousPosition = adapter.selectedPosition
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.notifyItemChanged(adapter.previousPosition)
                }
            }
            6 -> {
                val item = first as VideoItemData
                DeviceFeatures.openVideo(item.vodId, (second as CardViewHolder2).cardView.imageDrawable, view, item.name)
            }
            7 -> {
                val adapter = first as SelectableListAdapter
                val position = (second as RecyclerView.ViewHolder).layoutPosition
                if (adapter.selectedPosition != position) {
                    adapter.clickListener.invoke(position)
                    adapter.pendingPosition = adapter.selectedPosition
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.notifyItemChanged(adapter.pendingPosition)
                }
            }
            else -> throw IllegalArgumentException("a_2 kind $kind")
        }
    }
}
