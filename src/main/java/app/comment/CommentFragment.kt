/*
 * Hosts a paged comment list under a video player, with a header adapter and the paged comment
 * adapter shown together in one RecyclerView. It gets three view models from createViewModelLazy:
 * an overlay host model, the video model whose pendingIndex selects the video, and the comment
 * model that fetches and streams paged comments. onCreate starts a fetch and installs the click
 * actions, and onInitData starts four collectors through launchRepeatCollect. onActivate pipes
 * commentsFlow into the adapter, and onDeactivate wires the list's divider, scroll listener,
 * layout manager and adapter. Inset events pad the bottom, and theme changes recolor the views and
 * the state pages.
 */
package app.comment

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentBinding
import app.di.PlayerEntryPoint
import app.fragment.ViewModelLazyFactory as ViewModelFactoryProducer
import app.util.rippleDrawable
import app.ui.callback.ClickDispatcher as SceneClickListener
import app.player.jobs.PlayerOverlayViewModel
import app.player.jobs.ViewModelStoreProvider
import app.scene.flow.BindingGroupScene2
import app.util.createGradientDrawable as gradientDrawable
import app.paging.ColorTheme
import app.paging.ColorThemes
import app.paging.surfaceColor
import app.util.clickFlow
import app.util.dpToPx
import app.util.dpToPxInt
import app.util.launchInScene
import app.util.launchRepeatCollect
import app.reflect.AppUtils.Companion.createViewModelLazy
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.adapter.CommentListAdapter as CommentAdapter
import app.adapter.CommentAdapter2 as CommentHeaderAdapter
import app.adapter.UnitCallback
import top.calmetra.talnotia.player.VideoViewModel
import top.calmetra.talnotia.player.scene.viewmodel.CommentViewModel
import top.calmetra.talnotia.widget.state.EmptyState
import top.calmetra.talnotia.widget.state.ErrorState

class CommentFragment : BindingGroupScene2<CommentBinding>() {
    val hostViewModel by createViewModelLazy(
        this,
        PlayerOverlayViewModel::class,
        ViewModelStoreProvider(6, ScenePageLambda(this, 2)),
        null
    )
    val videoViewModel: VideoViewModel by createViewModelLazy(
        this,
        VideoViewModel::class,
        ViewModelStoreProvider(22, ScenePageLambda(this, 3)),
        ViewModelFactoryProducer(PlayerEntryPoint::getVideoViewModelFactory, this, 5)
    )
    val commentViewModel: CommentViewModel by createViewModelLazy(
        this,
        CommentViewModel::class,
        ViewModelStoreProvider(22, ScenePageLambda(this, 5)),
        ViewModelFactoryProducer(PlayerEntryPoint::getCommentViewModelFactory, this, 6)
    )
    /**
     * onCreate later replaces this no-op click callback with CommentClickAction type 1.
     */
    val commentAdapter: CommentAdapter =
        CommentAdapter(CommentAdapter.DIFF_CALLBACK).apply { onItemClick = UnitCallback.NO_OP_ITEM_B }

    val headerAdapter = CommentHeaderAdapter()
    /**
     * Built on first access. onDeactivate casts it to ConcatAdapter, so the producer must yield
     * one or that cast throws ClassCastException.
     */
    val adapter by lazy(ScenePageLambda(this, 4))

    val emptyState = EmptyState()
    val errorState = ErrorState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A pendingIndex of -1 means no video is selected, so no fetch starts. With pendingIndex
        // 3, fetchComments(3) runs once for each creation.
        if (videoViewModel.pendingIndex != -1) {
            commentViewModel.fetchComments(videoViewModel.pendingIndex)
        }

        commentAdapter.onItemClick = CommentClickAction(this, 1)
        headerAdapter.onItemClick = CommentClickAction(this, 2)
    }

    // Removes the bottom margin that follows the keyboard inset.
    override fun L() {
        super.L()
        val view = view
        // The cast assumes the parent gives this view margin layout params. Assigning layoutParams
        // back makes the view request a new layout.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = 0
        view.layoutParams = params
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommentBinding = CommentBinding.inflate(inflater, container, false)

    override fun onInitView() {
        binding.button.setOnClickListener(SceneClickListener(11, this))

        // Title clicks arrive as a flow launched in lifecycleScope, so collection stops when that
        // scope is cancelled.
        clickFlow(binding.titleView).onEach(TitleClickAction(this)).launchIn(lifecycleScope)
    }

    override fun onInitData() {
        launchRepeatCollect(this, LoadStateCollector(this))
        launchRepeatCollect(this, ItemCountCollector(this))
        launchRepeatCollect(this, RefreshingCollector(this))
        launchRepeatCollect(this, ErrorCollector(this))
    }

    override fun onActivate() {
        launchInScene(this) {
            // collectLatest cancels a still-suspended submitData when newer PagingData arrives, so
            // only the latest generation is shown.
            commentViewModel.commentsFlow.collectLatest(commentAdapter::submitData)
        }
    }

    override fun onDeactivate() {
        errorState.setOnRetryClick(ScenePageLambda(this, 1))
        val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // Dividers take the current theme's surface color at the moment this runs and do not
        // follow later theme changes.
        divider.setDrawable(ColorDrawable(ColorThemes.current.surfaceColor))
        val recyclerView = binding.recyclerView
        recyclerView.addItemDecoration(divider)
        recyclerView.setOnScrollChangeListener(CommentScrollListener(recyclerView, this, 0))
        recyclerView.layoutManager = LinearLayoutManager(requireSceneContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter as ConcatAdapter
    }

    override fun onEventReceived(insets: Insets) {
        with(binding) {
            // The input layout and the list both keep 10dp of space above the bottom inset. At
            // density 2 with a 48px inset, the padding is 20 + 48 = 68px.
            layout.updatePadding(bottom = requireSceneContext().dpToPxInt(10) + insets.bottom)
            recyclerView.updatePadding(bottom = requireSceneContext().dpToPxInt(10) + insets.bottom)
        }
    }

    override fun onStateChanged(state: ColorTheme) {
        with(binding) {
            indicator.background = ColorDrawable(state.themeColor)
            titleView.setTextColor(state.themeColor)
            titleView.background = rippleDrawable(state.themeColor, 0, titleView.dpToPx(4))
            // The input gets a rounded box filled with the current theme's surface color, not a
            // color from the state passed in.
            val inputBackground = gradientDrawable(0, 0)
            inputBackground.setColor(ColorThemes.current.surfaceColor)
            inputBackground.cornerRadius = input.dpToPx(10).toFloat()
            input.background = inputBackground
            button.backgroundTintList = ColorStateList.valueOf(state.contentColor)
            button.setRippleColor(state.themeColor)
            button.setColorFilter(state.themeColor)
        }

        emptyState.setTheme(state)
        errorState.setTheme(state)
    }
}
