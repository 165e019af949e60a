package app.player.flow

import androidx.viewbinding.ViewBinding
import app.binding.VideoInfoBinding
import top.calmetra.talnotia.widget.FunctionItem

/**
 * The info tab's action item that FlowDispatcher mode 6 styles by the favourite state: the
 * favourite (collect) button, btn_collections ("收藏" / "取消收藏", strings player_favorite and
 * player_unfavorite).
 */
internal val ViewBinding.actionItem: FunctionItem get() = (this as VideoInfoBinding).collectionsButton
