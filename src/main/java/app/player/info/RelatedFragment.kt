/*
 * The player's related-videos panel lists videos vertically and restyles itself on theme events.
 * initArguments launches EventCollector, which submits non-empty lists from the shared view model
 * to the adapter. Selecting an entry goes through ListChangeHandler kind 1, which loads that video
 * id in the view model. onStartObserving gives the list a top spacing decoration, a linear layout
 * manager and the adapter, and the inset callback pads the list's bottom.
 */
package app.player.info

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.scene.ktx.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RelatedAdapter
import app.binding.RelatedBinding
import app.scene.flow.BindingActivity
import androidx.core.graphics.Insets
import app.paging.ColorTheme
import app.paging.divider
import app.paging.text
import androidx.lifecycle.ViewModelStoreOwner
import app.paging.TopSpacingDecoration
import app.util.dp
import app.util.dpToPx
import app.ext.launchOnce as launchInView
import app.ui.callback.ClickDispatcher
import top.calmetra.talnotia.player.VideoViewModel

class RelatedFragment : BindingActivity<RelatedBinding>() {

    /**
     * Public so the handler classes can reach it; it is the player's, kept by the navigation scene.
     */
    val viewModel: VideoViewModel by viewModels(ownerProducer = { navigationScene as ViewModelStoreOwner })

    val adapter = RelatedAdapter(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The selection listener is registered once per fragment instance in onCreate, not each
        // time the views are bound.
        adapter.setSelectListener(ListChangeHandler(this, 1))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RelatedBinding {
        return RelatedBinding.inflate(inflater, container, false)
    }

    override fun initViews() = binding.run {
        icon.setOnClickListener(ClickDispatcher(14, this@RelatedFragment))
    }

    override fun initArguments() {
        launchInView(EventCollector(this))
    }

    override fun onStartObserving() = binding.run {
        with(relatedList) {
            addItemDecoration(TopSpacingDecoration(dp(12)))
            layoutManager = LinearLayoutManager(requireContext())
            swapAdapter(this@RelatedFragment.adapter, false)
        }
    }

    override fun onSecondState(insets: Insets) = binding.run {
        // For example, an inset of 48 px and a dpToPx(10) of 30 give the list 78 px of bottom
        // padding.
        val bottom = insets.bottom + requireContext().dpToPx(10)
        relatedList.setPadding(
            relatedList.paddingLeft,
            relatedList.paddingTop,
            relatedList.paddingRight,
            bottom,
        )
    }

    override fun onEvent(colorTheme: ColorTheme) {
        // super applies the base class's theme handling first, and this panel then styles only its
        // title, divider and icon.
        super.onEvent(colorTheme)
        binding.run {
            title.setTextColor(colorTheme.text)
            divider.setBackgroundColor(colorTheme.divider)
            icon.imageTintList = ColorStateList.valueOf(colorTheme.text)
        }
    }
}
