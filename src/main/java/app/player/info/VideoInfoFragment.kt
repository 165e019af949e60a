package app.player.info

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import app.adapter.DiffCallback
import app.adapter.MultiTypeAdapter
import app.adapter.SelectableListAdapter
import app.adapter.TouchConsumeListener
import app.adapter.UnitCallback
import app.binding.VideoInfoBinding
import app.ext.clicks
import app.util.dip
import app.util.dpToPx
import app.ext.launch
import app.ext.repeatWhenStarted
import app.fragment.ViewModelLazyFactory
import app.shape.roundedDrawable
import app.reflect.AppUtils.Companion.createViewModelLazy
import app.paging.ColorTheme
import app.paging.EdgeSpacingDecoration
import app.paging.GridDecoration
import app.player.jobs.PlayerOverlayViewModel
import app.player.jobs.ViewModelStoreProvider as StoreProducer
import app.player.vm.VideoInfoLoadJob
import app.scene.flow.BindingGroupScene2
import app.scene.vm.StoreOwnerProvider
import top.calmetra.talnotia.R
import top.calmetra.talnotia.player.VideoViewModel
import top.calmetra.talnotia.player.scene.viewmodel.VideoInfoViewModel
import top.calmetra.talnotia.widget.FunctionItem
import top.calmetra.talnotia.widget.SingleLineTextView
import top.calmetra.talnotia.widget.TextView
import top.calmetra.talnotia.widget.VideoTitleView
import top.calmetra.talnotia.widget.WidthImageView

class VideoInfoFragment : BindingGroupScene2<VideoInfoBinding>() {

    /**
     * Passes no factory, unlike videoInfoViewModel, and takes its store through
     * SceneProviderFactory kind 3; historyViewModel uses kind 2.
     */
    val videoViewModel: VideoViewModel by createViewModelLazy(
        this, VideoViewModel::class, StoreProducer(17, SceneProviderFactory(this, 3)), null
    )
    val historyViewModel: PlayerOverlayViewModel by createViewModelLazy(
        this, PlayerOverlayViewModel::class, StoreProducer(18, SceneProviderFactory(this, 2)), null
    )

    /**
     * The store comes from StoreOwnerProvider, and the factory wraps VideoInfoFactoryGetter, which
     * supplies the constructor arguments VideoInfoViewModel needs.
     */
    val videoInfoViewModel: VideoInfoViewModel by createViewModelLazy(
        this,
        VideoInfoViewModel::class,
        StoreProducer(22, StoreOwnerProvider(this, 11)),
        ViewModelLazyFactory(VideoInfoFactoryGetter, this, 7)
    )

    val playerStateLazy = lazy(SceneProviderFactory(this, 0))

    /** The activity UiStateCollector (mode 0) shows its interstitial over. */
    val hostActivity: android.app.Activity get() = requireActivity()

    /**
     * Starts with a placeholder click listener and selectedPosition -1, so no header item shows as
     * selected until E installs the real callback.
     */
    val headerAdapter = SelectableListAdapter(DiffCallback(3)).apply {
        clickListener = UnitCallback.NO_OP_INT
        selectedPosition = -1
    }

    /**
     * A single instance is kept because onPageSelected later changes its spanCount, and the grid
     * must read that same object.
     */
    val itemDecorationLazy = lazy(SceneProviderFactory(this, 1))
    val recordAdapter = MultiTypeAdapter(2)

    override fun E(bundle: Bundle?) {
        super.E(bundle)

        val bindingCallback = InfoBindingCallback(this, 6)
        // Replaces the placeholder listener set when the adapter was built.
        headerAdapter.clickListener = bindingCallback

        // A video id of -1 means no video is set, so no load is started.
        if (videoViewModel.videoId != -1) {
            val model = videoInfoViewModel
            val index = videoViewModel.videoId
            // Runs on viewModelScope with the IO dispatcher, so the load follows the view model's
            // lifetime rather than this scene's.
            model.viewModelScope.launch(Dispatchers.IO, block = VideoInfoLoadJob(index, model))
        }

        (binding() as VideoInfoBinding).imageView.setOnClickListener(VideoClickListener(this, 0))
    }

    /**
     * Undoes the addOnOffsetChangedListener made in onDeactivate.
     */
    override fun I() {
        (binding() as VideoInfoBinding).appBarLayout.removeOnOffsetChangedListener(
            playerStateLazy.value as OffsetChangedListener
        )
        super.I()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VideoInfoBinding {
        // Inflated without attaching to the container. The root must be a CoordinatorLayout, or
        // the cast when building the binding throws.
        val rootView = inflater.inflate(R.layout.fragment_video_info, container, false)
        // Every lookup below throws through missingViewId when its id is absent, so a layout that
        // lacks any of these views fails at inflation rather than later.
        val imageView = ViewBindings.findChildViewById<WidthImageView>(rootView, R.id.image_view)
            ?: throw missingViewId(rootView, R.id.image_view)

        val collectionsButton = ViewBindings.findChildViewById<FunctionItem>(rootView, R.id.btn_collections)
            ?: throw missingViewId(rootView, R.id.btn_collections)

        val historyButton = ViewBindings.findChildViewById<FunctionItem>(rootView, R.id.btn_history)
            ?: throw missingViewId(rootView, R.id.btn_history)

        val playNextButton = ViewBindings.findChildViewById<FunctionItem>(rootView, R.id.btn_play_next)
            ?: throw missingViewId(rootView, R.id.btn_play_next)

        val floatingActionButton = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.fab)
            ?: throw missingViewId(rootView, R.id.fab)

        val linearLayout1 =
            ViewBindings.findChildViewById<android.widget.LinearLayout>(rootView, R.id.layout_header)
                ?: throw missingViewId(rootView, R.id.layout_header)

        val singleLineTextView =
            ViewBindings.findChildViewById<SingleLineTextView>(rootView, R.id.mHeader)
                ?: throw missingViewId(rootView, R.id.mHeader)

        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.mToolbar)
            ?: throw missingViewId(rootView, R.id.mToolbar)

        val relatedVideosButton = ViewBindings.findChildViewById<FunctionItem>(rootView, R.id.btn_related_videos)
            ?: throw missingViewId(rootView, R.id.btn_related_videos)

        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.layout_content)
            ?: throw missingViewId(rootView, R.id.layout_content)

        val linearLayout2 = ViewBindings.findChildViewById<android.widget.LinearLayout>(rootView, R.id.layout_like)
            ?: throw missingViewId(rootView, R.id.layout_like)

        val headerRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.header_recycler_view)
            ?: throw missingViewId(rootView, R.id.header_recycler_view)

        val contentRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.content_recycler_view)
            ?: throw missingViewId(rootView, R.id.content_recycler_view)

        val singleLineTextView2 = ViewBindings.findChildViewById<SingleLineTextView>(rootView, R.id.mQuality)
            ?: throw missingViewId(rootView, R.id.mQuality)

        val videoTitleView =
            ViewBindings.findChildViewById<VideoTitleView>(rootView, R.id.mTitleView)
                ?: throw missingViewId(rootView, R.id.mTitleView)

        // Required by the layout, but not kept in the binding.
        ViewBindings.findChildViewById<android.widget.LinearLayout>(rootView, R.id.layout_title)
            ?: throw missingViewId(rootView, R.id.layout_title)

        val textView = ViewBindings.findChildViewById<TextView>(rootView, R.id.mCollectionsCount)
            ?: throw missingViewId(rootView, R.id.mCollectionsCount)

        val collectionsImageView =
            ViewBindings.findChildViewById<ImageView>(rootView, R.id.mCollectionsImage)
                ?: throw missingViewId(rootView, R.id.mCollectionsImage)

        val linearLayout4 = ViewBindings.findChildViewById<android.widget.LinearLayout>(rootView, R.id.layout_collections)
            ?: throw missingViewId(rootView, R.id.layout_collections)

        val textView2 = ViewBindings.findChildViewById<TextView>(rootView, R.id.mLikeCount)
            ?: throw missingViewId(rootView, R.id.mLikeCount)

        val likeImageView =
            ViewBindings.findChildViewById<ImageView>(rootView, R.id.mLikeImage)
                ?: throw missingViewId(rootView, R.id.mLikeImage)

        val singleLineTextView3 = ViewBindings.findChildViewById<SingleLineTextView>(rootView, R.id.mLinkAlbum)
            ?: throw missingViewId(rootView, R.id.mLinkAlbum)

        // The arguments must follow VideoInfoBinding's constructor order. Several share a type, so
        // swapping two would still compile and bind the wrong view.
        return VideoInfoBinding(
            rootView as CoordinatorLayout,
            imageView,
            collectionsButton,
            historyButton,
            playNextButton,
            floatingActionButton,
            linearLayout1,
            singleLineTextView,
            appBarLayout,
            relatedVideosButton,
            frameLayout,
            linearLayout2,
            headerRecyclerView,
            contentRecyclerView,
            singleLineTextView2,
            videoTitleView,
            textView,
            collectionsImageView,
            linearLayout4,
            textView2,
            likeImageView,
            singleLineTextView3
        )
    }

    /**
     * Only builds the exception and lets the caller throw it. getResourceName gives the full
     * package:type/entry form, so a missing fab reports a name ending in id/fab.
     */
    private fun missingViewId(rootView: View, id: Int): NullPointerException {
        val resName = rootView.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resName")
    }

    override fun onInitView() {
        (binding() as VideoInfoBinding).headerLayout.setOnClickListener(VideoClickListener(this, 1))
        // The title opens the details sheet (VideoClickListener kind 7), the download button the
        // download panel (kind 6).
        binding.titleView.setOnClickListener(VideoClickListener(this, 7))
        binding.collectionsButton.setOnClickListener(VideoClickListener(this, 6))
        (binding() as VideoInfoBinding).contentLayout.setOnClickListener(VideoClickListener(this, 2))

        (binding() as VideoInfoBinding).historyButton.clicks()
            .onEach(HistoryButtonAction(this))
            .launchIn(lifecycleScope)

        (binding() as VideoInfoBinding).relatedVideosButton.setOnClickListener(VideoClickListener(this, 3))
        // Started through launch so that its collection runs in its own coroutine while this
        // method returns.
        launch(SeriesFlowCollector(this))

        (binding() as VideoInfoBinding).fab.setOnClickListener(VideoClickListener(this, 4))
    }

    /**
     * Each collector gets its own launch because collecting a flow suspends until that flow
     * completes; chaining them in one coroutine would stall on the first.
     */
    override fun onInitData() {
        launch(VideoInfoModelCollector(this))
        launch(PlayerTitleCollector(this))
        launch(DetailFlowCollector(this))
        launch(PlayerDataCollector(this))
        launch(SourceListCollector(this))
        launch(PlayerVideoCollector(this))
        launch(EpisodeListCollector(this))
    }

    /**
     * The cover and seek collectors go through repeatWhenStarted instead of the plain launch used
     * in onInitData.
     */
    override fun onActivate() {
        repeatWhenStarted(
            CoverFlowCollector(this)
        )

        repeatWhenStarted(
            PlayerSeekCollector(this)
        )
    }

    override fun onDeactivate() {
        (binding() as VideoInfoBinding).headerRecyclerView.isNestedScrollingEnabled = false
        (binding() as VideoInfoBinding).headerRecyclerView.setOnTouchListener(TouchConsumeListener(10))

        (binding() as VideoInfoBinding).appBarLayout.addOnOffsetChangedListener(
            playerStateLazy.value as OffsetChangedListener
        )
        val headerRecyclerView = (binding() as VideoInfoBinding).headerRecyclerView
        headerRecyclerView.addItemDecoration(EdgeSpacingDecoration(2))
        // Header items run in a single horizontal row.
        headerRecyclerView.layoutManager = LinearLayoutManager(V(), LinearLayoutManager.HORIZONTAL, false)
        // Passing false to swapAdapter does not recycle the existing item views before the swap;
        // the same applies to the content list.
        headerRecyclerView.swapAdapter(headerAdapter, false)

        val contentRecyclerView = (binding() as VideoInfoBinding).contentRecyclerView
        // The grid starts with three columns, and onPageSelected can change that later.
        contentRecyclerView.layoutManager = GridLayoutManager(contentRecyclerView.context, 3)
        contentRecyclerView.addItemDecoration(itemDecorationLazy.value as GridDecoration)
        contentRecyclerView.swapAdapter(recordAdapter, false)
    }

    /**
     * The list padding and the FAB margin both follow the bottom inset, so the last items and the
     * button stay above it. If dpToPx turns 10 into 20 and 16 into 32, a 48px inset gives 68px of
     * padding and an 80px margin.
     */
    override fun onEventReceived(insets: Insets) {
        (binding() as VideoInfoBinding).contentRecyclerView.updatePadding(bottom = insets.bottom + V().dpToPx(10))
        (binding() as VideoInfoBinding).fab.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = V().dpToPx(16) + insets.bottom
        }
    }

    /**
     * The position is used directly as the column count for both the decoration and the layout
     * manager, so position 4 gives four columns.
     */
    override fun onPageSelected(position: Int) {
        (itemDecorationLazy.value as GridDecoration).spanCount = position

        val contentRecyclerView = (binding() as VideoInfoBinding).contentRecyclerView
        val lm = contentRecyclerView.layoutManager
        // The layout manager is null until onDeactivate installs the grid, and the decoration's
        // count is still updated in that case.
        if (lm != null) {
            (lm as GridLayoutManager).spanCount = position
        }

        // Makes the list recompute item offsets with the new span count, since changing spanCount
        // alone does not re-run the decoration.
        contentRecyclerView.invalidateItemDecorations()
    }

    /**
     * Recolours the views from the theme and starts the two collectors that need it. The header
     * and like rows get a rounded background built from the ripple colour with the dip(20) value
     * of each view.
     */
    override fun onStateChanged(theme: ColorTheme) {
        (binding() as VideoInfoBinding).titleView.setTextColor(theme.textColor)

        (binding() as VideoInfoBinding).qualityText.setTextColor(theme.secondTextColor)
        (binding() as VideoInfoBinding).fab.backgroundTintList =
            ColorStateList.valueOf(theme.contentColor)

        (binding() as VideoInfoBinding).fab.setRippleColor(theme.themeColor)
        (binding() as VideoInfoBinding).fab.setColorFilter(theme.themeColor)

        (binding() as VideoInfoBinding).headerText.setTextColor(theme.textColor)
        (binding() as VideoInfoBinding).linkAlbumText.setTextColor(theme.textColor)

        val headerLayout = (binding() as VideoInfoBinding).headerLayout
        headerLayout.background = roundedDrawable(
            theme.rippleColor, 0, headerLayout.dip(20)
        )
        val likeLayout = (binding() as VideoInfoBinding).likeLayout
        likeLayout.background = roundedDrawable(
            theme.rippleColor, 0, likeLayout.dip(20)
        )

        (binding() as VideoInfoBinding).collectionsCountText.setTextColor(theme.secondTextColor)
        (binding() as VideoInfoBinding).collectionsImage.imageTintList =
            ColorStateList.valueOf(theme.secondTextColor)

        (binding() as VideoInfoBinding).likeCountText.setTextColor(theme.secondTextColor)
        (binding() as VideoInfoBinding).likeImage.imageTintList =
            ColorStateList.valueOf(theme.secondTextColor)

        // The theme is handed over at launch, so this collector's callback uses these colours
        // rather than those of any later theme.
        launch(ColorLaunchCoroutine(this, theme))

        (binding() as VideoInfoBinding).relatedVideosButton.setIconTint(theme.secondTextColor)
        ((binding() as VideoInfoBinding).relatedVideosButton.binding.title as SingleLineTextView)
            .setTextColor(theme.secondTextColor)

        launch(VideoStateCollector(this, theme))
    }

    companion object {
        const val FIRST_INDEX = 0
    }
}
