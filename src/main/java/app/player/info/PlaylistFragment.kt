/*
 * The player's playlist panel shows items in a two-column grid and restyles itself on theme
 * events. It shares the view model whose owner LazyValueProvider(this, 1) returns, and
 * initArguments starts PlaylistItemsCollector to fill the adapter. Icon and action view clicks go
 * to PlaylistClickHandler with kinds 0 and 1. Mode view clicks flow through PlaylistModeAction in
 * the lifecycle scope. onStartObserving attaches the layout manager, the spacing decoration and
 * the adapter, and the inset callback pads the bottom of the content.
 */
package app.player.info

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.scene.ktx.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ItemCallback
import app.adapter.ItemListAdapter
import app.adapter.TouchConsumeListener
import app.binding.PlaylistBinding
import app.callbacks.FragmentCallback
import app.util.rippleDrawable
import androidx.core.graphics.Insets
import app.paging.ColorTheme
import app.paging.background
import app.paging.divider
import app.paging.lightBlue
import app.paging.secondary
import app.paging.text
import androidx.lifecycle.ViewModelStoreOwner
import app.paging.GridSpacingDecoration
import app.ext.clicks
import app.util.dpToPx
import app.ext.launchOnce as launchInView
import app.scene.flow.BindingActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import top.calmetra.talnotia.player.VideoViewModel

class PlaylistFragment : BindingActivity<PlaylistBinding>() {

    var onClose: () -> Unit = {}

    /**
     * The player's VideoViewModel, kept by the navigation scene above the player (LazyValueProvider
     * 1), so this panel shares it with the player and its other panels.
     */
    val viewModel: VideoViewModel by viewModels(ownerProducer = { LazyValueProvider(this, 1)() as ViewModelStoreOwner })

    /**
     * The adapter is created with the fragment, so it keeps its items and is attached again
     * through swapAdapter in onStartObserving.
     */
    val adapter = ItemListAdapter(ItemCallback(7))

    /**
     * LazyValueProvider(this, 0) builds this on first access, and the same instance is reused
     * after that.
     */
    private val itemDecoration: GridSpacingDecoration by lazy {
        LazyValueProvider(this, 0)() as GridSpacingDecoration
    }

    override fun onStart() {
        super.onStart()
        // Item clicks go to FragmentCallback code 23, and the listener is set again on every
        // onStart.
        adapter.setClickListener(FragmentCallback(23, this))
    }

    override fun initViews() = binding.run {
        icon.setOnClickListener(PlaylistClickHandler(this@PlaylistFragment, 0))
        // Because launchIn binds collection to lifecycleScope, mode clicks are no longer handled
        // once that scope is cancelled.
        modeView.clicks()
            .onEach(PlaylistModeAction(this@PlaylistFragment))
            .launchIn(lifecycleScope)
        actionView.setOnClickListener(PlaylistClickHandler(this@PlaylistFragment, 1))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PlaylistBinding {
        return PlaylistBinding.inflate(inflater, container, false)
    }

    override fun initArguments() {
        launchInView(PlaylistItemsCollector(this))
    }

    override fun onStartObserving() = binding.run {
        with(list) {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(itemDecoration)
            // Passing false leaves the existing item views in place instead of recycling them all.
            swapAdapter(this@PlaylistFragment.adapter, false)
        }
        root.setOnTouchListener(TouchConsumeListener(7))
    }

    override fun onSecondState(insets: Insets) = binding.run {
        // For example, an inset of 48 px and a dpToPx(10) of 30 give 78 px of bottom padding,
        // which keeps the last grid row clear of the inset.
        val bottom = insets.bottom + requireContext().dpToPx(10)
        content.setPadding(
            content.paddingLeft,
            content.paddingTop,
            content.paddingRight,
            bottom,
        )
    }

    override fun onEvent(colorTheme: ColorTheme) = binding.run {
        root.setBackgroundColor(colorTheme.background)
        divider.setBackgroundColor(colorTheme.divider)
        title.setTextColor(colorTheme.text)
        icon.imageTintList = ColorStateList.valueOf(colorTheme.secondary)
        icon.background = rippleDrawable(colorTheme.lightBlue, 6)
    }
}
