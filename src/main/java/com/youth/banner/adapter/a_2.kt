package com.youth.banner.adapter

import android.view.View
import app.adapter.BannerAdapterImpl
import app.adapter.CardViewHolder2
import app.adapter.PanelAdapter
import app.device.DeviceFeatures
import app.model2.AdvertData
import app.model2.VideoItemData

/**
 * A click listener the shrinker merged under the banner library's package (app code, not the
 * library's, like b_2): the kind picks the role and what first and second are. Kinds of the
 * browse lists: 1 a banner advert (adapter, advert) goes to the adapter's click listener; 4 a
 * filter tag (panel adapter, tag) goes to the panel's callback; 6 a category card (video, holder)
 * opens the video. The other kinds the app makes (2, 3, 5, 7, 9) belong to other lists.
 */
class a_2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val advert = second as AdvertData
                (first as BannerAdapterImpl).clickListener.invoke(advert.reqType, advert.name, advert.reqContent, view)
            }
            4 -> ((first as PanelAdapter).callback as (String) -> Unit).invoke(second as String)
            6 -> {
                val video = first as VideoItemData
                val card = (second as CardViewHolder2).cardView
                DeviceFeatures.openVideo(video.vodId, card.imageDrawable, card, video.name)
            }
            else -> throw IllegalArgumentException("a_2 kind $kind")
        }
    }
}
