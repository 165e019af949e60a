package app.player.flow

import androidx.viewbinding.ViewBinding
import app.binding.VideoInfoBinding
import top.calmetra.talnotia.widget.FunctionItem

/**
 * The info tab's action item that FlowDispatcher mode 6 styles by the favourite state ("收藏" /
 * "取消收藏", strings player_favorite and player_unfavorite): the button whose click toggles the
 * favourite (the binding's historyButton, HistoryButtonAction). The fragment hands its binding on
 * as a plain ViewBinding.
 */
internal val ViewBinding.actionItem: FunctionItem get() = (this as VideoInfoBinding).historyButton
