/*
 * Shows a two-column grid of episode rows with a back button and a fullscreen toggle, restyled by
 * theme events and padded by insets. Its VideoViewModel sits in a store reached through the
 * navigation scene, and a lifecycle-bound collector maps that view model's playlist flow into the
 * filter adapter. createBinding looks up the views, initViews wires the buttons, and
 * onStartObserving sets up the list. The isFullscreen flag decides the toggle's icon and
 * description and is also shared with the click and progress handlers.
 */
package app.player.info

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoSceneBinding
import app.util.ResourceUtils
import app.device.DeviceFeatures
import app.ext.dpPx
import app.download2.launchAndCollectIn as launchInLifecycle
import app.download2.launchAndRepeatWithViewLifecycle as repeatInLifecycle
import androidx.core.graphics.Insets
import app.player.jobs.ViewModelStoreProvider
import app.reflect.AppUtils
import app.paging.backgroundColor
import app.paging.dividerColor
import app.paging.iconColor
import app.scene.flow.BindingActivity
import app.adapter.FilterAdapter
import app.adapter.ItemCallback
import app.adapter.TouchConsumeListener
import app.adapter.UnitCallback
import app.paging.ColorTheme
import app.paging.GridSpacingDecoration
import app.util.rippleDrawable
import top.calmetra.talnotia.R
import top.calmetra.talnotia.player.VideoViewModel
import top.calmetra.talnotia.widget.SingleLineTextView

class VideoScene : BindingActivity<VideoSceneBinding>() {
    /**
     * The store producer gets SceneLazyFactory index 1, which returns the enclosing navigation
     * scene; no factory is supplied.
     */
    val viewModel9: VideoViewModel by AppUtils.createViewModelLazy(
        this,
        viewModelClass = VideoViewModel::class,
        storeProducer = ViewModelStoreProvider(16, SceneLazyFactory(this, 1)),
        factoryProducer = null,
    )

    /**
     * Built on first access: a GridSpacingDecoration of 12 dp and 6 dp. Its static type is Any, so
     * it is cast when added to the list.
     */
    private val decoration by lazy(SceneLazyFactory(this, 0))

    val adapter = FilterAdapter(ItemCallback(28)).apply {
        onItemClick = UnitCallback.NO_OP_INT_6
        previousPosition = -1
    }

    /**
     * onClose invokes this and ignores its result; assigning a new lambda changes what closing
     * does.
     */
    var onBack: () -> Any? = EmptyAction.ACTION_TWO

    var isFullscreen = false

    // The names ClickHandler, ProgressHandler and ProgressCollector use (they call this scene
    // EpisodeFragment): the list order flag is isFullscreen, and its button shows it.
    val viewModel get() = viewModel9
    var reversed: Boolean
        get() = isFullscreen
        set(value) { isFullscreen = value }
    fun refreshOrder() = updateFullscreenButton()
    fun onClose() { onBack() }
    private fun C(id: Int): String = V().getString(id)

    override fun E(savedInstanceState: Bundle?) {
        super.E(savedInstanceState)
        // Runs after super.E so the base setup comes first; item clicks then go to ProgressHandler
        // with code 1.
        adapter.setOnItemClick(ProgressHandler(this, 1))
    }

    override fun initViews() {
        requireBinding().backButton.setOnClickListener(
            ClickHandler(this, 0),
        )

        requireBinding().fullscreenButton.setOnClickListener(
            ClickHandler(this, 1),
        )
    }

    override fun initData() {
        launchInLifecycle(ProgressCollector(this))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VideoSceneBinding {
        val view = inflater.inflate(R.layout.fragment_video_scene, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.backButton
        // The lookups are nested, so each view is searched for only after the earlier ones are
        // found.
        val backButton = DeviceFeatures.findChildViewById(view, R.id.backButton) as ImageView?
        if (backButton != null) {
            id = R.id.divider
            val divider = DeviceFeatures.findChildViewById(view, R.id.divider)
            if (divider != null) {
                id = R.id.fullscreenButton
                val fullscreenButton = DeviceFeatures.findChildViewById(view, R.id.fullscreenButton) as ImageView?
                if (fullscreenButton != null) {
                    id = R.id.titleText3
                    val titleView = DeviceFeatures.findChildViewById(view, R.id.titleText3) as SingleLineTextView?
                    if (titleView != null) {
                        // The layout root must be a LinearLayout; any other root makes this cast
                        // throw ClassCastException instead of the missing-view error.
                        val root = view as LinearLayout
                        id = R.id.recyclerView8
                        val recyclerView = DeviceFeatures.findChildViewById(view, R.id.recyclerView8) as RecyclerView?
                        if (recyclerView != null) {
                            return VideoSceneBinding(root, backButton, divider, fullscreenButton, titleView, recyclerView)
                        }
                    }
                }
            }
        }
        // Example: with the divider absent, id still holds R.id.divider, and getResourceName turns
        // it into its full package:type/name string for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initArguments() {
        // VideoStateCollector2 maps each playlist emission to episode rows and pushes them to the
        // adapter through a StateDispatcher.
        repeatInLifecycle { VideoStateCollector2(this@VideoScene).run() }
    }

    override fun onStartObserving() {
        requireBinding().root.setOnTouchListener(TouchConsumeListener(9))

        requireBinding().recyclerView.run {
            layoutManager = GridLayoutManager(V(), 2)
            addItemDecoration(decoration as GridSpacingDecoration)
            setHasFixedSize(true)
            // Passing false keeps existing item views instead of removing and recycling them.
            swapAdapter(this@VideoScene.adapter, false)
        }

        // Brings the toggle icon in line with the current isFullscreen value once the binding
        // exists.
        updateFullscreenButton()
    }

    override fun onSecondState(argument: Insets) {
        requireBinding().run {
            // Adding 10 dp to the bottom inset keeps the last rows clear of the system bar; for
            // example, a 48 px inset with dpPx(10) returning 30 px gives 78 px. The other sides
            // keep their padding.
            val paddingBottom = argument.bottom + V().dpPx(10)

            recyclerView.updatePadding(
                bottom = paddingBottom,
            )
        }
    }

    override fun onEvent(theme: ColorTheme) {
        requireBinding().root.setBackgroundColor(theme.backgroundColor)

        requireBinding().titleView.setTextColor(theme.titleColor)

        requireBinding().divider.setBackgroundColor(theme.dividerColor)

        // Both buttons get the same icon tint and a ripple from rippleDrawable with 6.
        requireBinding().backButton.imageTintList = ColorStateList.valueOf(theme.iconColor)
        requireBinding().backButton.background = rippleDrawable(theme.rippleColor, 6)

        requireBinding().fullscreenButton.imageTintList = ColorStateList.valueOf(theme.iconColor)
        requireBinding().fullscreenButton.background = rippleDrawable(theme.rippleColor, 6)
    }

    fun updateFullscreenButton() {
        // The icon and the content description come from the same flag, so the accessibility text
        // matches the drawn icon.
        val iconResource = if (isFullscreen) {
            R.drawable.ic_exit_fullscreen
        } else {
            R.drawable.ic_fullscreen
        }

        val description = if (isFullscreen) {
            C(R.string.exit_fullscreen)
        } else {
            C(R.string.fullscreen)
        }

        requireBinding().fullscreenButton.run {
            contentDescription = description

            setImageDrawable(
                ResourceUtils.getDrawable(context, iconResource),
            )
        }
    }
}
