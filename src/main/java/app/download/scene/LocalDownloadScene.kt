/*
 * Builds a screen of local downloads. createBinding inflates local_download and binds its views,
 * onStartObserving wires the list, header, bottom selection bar and top-bar icons, and initData
 * gives three blocks to ViewUtils.launchInScene, each collecting one view model flow. Taps on list
 * entries come back through singLocalItemClick, which pushes either the player scene or the
 * episode list. The adapter reports selection changes and mode switches through listFilter and
 * stateFilter, and these drive the bottom bar. onEvent recolours the views from a ColorTheme, the
 * two inset callbacks pad the bars, and the static bindHeader fills the header for a given scene.
 */
package app.download.scene

import top.calmetra.talnotia.R
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.FileAdapter
import app.binding.LocalDownloadBinding
import app.download.scene.ToolbarActionListener as SceneClickListener
import app.fragment.ViewModelLazyFactory
import app.viewmodel.ViewModelScopes as DrawableUtils
import app.image.ImageUtils
import app.reflect.AppUtils as SceneExtensions
import com.bytedance.scene.navigation.NavigationSceneGetter
import app.scene.flow.BindingActivity
import top.calmetra.talnotia.adapter.multiple.ClosableMode as SelectModeOff
import top.calmetra.talnotia.adapter.multiple.BackMode as SelectModeOn
import app.download.scene.UiLocalItem as LocalItem
import app.download.scene.UiLocalSingleItem as BaseMeFragment
import app.player.flow.FlowDispatcher
import app.player.jobs.BackPressHandler
import app.player.jobs.ViewModelStoreProvider
import app.image.blur.BlurTransformation
import app.paging.ColorTheme
import app.paging.ColorThemes
import app.ui.TintMode
import app.paging.TopSpacingDecoration
import app.util.ViewUtils
import coil.load
import com.zy.multistatepage.MultiStateContainer
import top.calmetra.talnotia.adapter.multiple.MultipleBottomBar
import top.calmetra.talnotia.scene.download.LocalViewModel
import top.calmetra.talnotia.scene.video.LocalPlayerScene
import top.calmetra.talnotia.widget.HeightImageView
import top.calmetra.talnotia.widget.SingleLineTextView
import top.calmetra.talnotia.widget.TopBar
import top.calmetra.talnotia.widget.state.EmptyState
import top.calmetra.talnotia.widget.state.ErrorState
import top.calmetra.talnotia.widget.state.LoadingState

class LocalDownloadScene : BindingActivity<LocalDownloadBinding>() {
    /**
     * The scene holds one FileAdapter. onStartObserving attaches it to the list and installs its
     * listFilter and stateFilter, and H sets its selectionCallback, so every adapter callback
     * reaches this instance.
     */
    @JvmField
    val adapter = FileAdapter()
    /**
     * Created on first access through createViewModelLazy, with this scene handed to both the
     * store provider and the factory.
     */
    val viewModel: LocalViewModel by SceneExtensions.createViewModelLazy(
        this,
        LocalViewModel::class,
        ViewModelStoreProvider(22, { this }),
        ViewModelLazyFactory(LocalViewModelFactoryRef, this, 1)
    )
    /** The view model under the name the delete dialog's action reads. */
    val localViewModel: LocalViewModel get() = viewModel
    /**
     * The three page states are created once per scene so onEvent can re-theme the same instances;
     * loadingState is the one passed to the state container in onStartObserving.
     */
    val loadingState = LoadingState()
    @JvmField
    val emptyState = EmptyState()
    val errorState = ErrorState()
    override fun E(savedInstanceState: Bundle?) {
        super.E(savedInstanceState)
        NavigationSceneGetter.requireNavigationScene(this).X(this, BackPressHandler(2, this))
    }
    override fun H(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Routes the adapter's item selections to singLocalItemClick; it is assigned before
        // super.H is called.
        adapter.selectionCallback = ::singLocalItemClick
        return super.H(inflater, container, savedInstanceState)
    }
    /**
     * A single item (BaseMeFragment) opens the player, a group its episodes (SourceFragment). first throws
     * NoSuchElementException if no record has a videoId equal to the item's id.
     */
    private fun singLocalItemClick(item: LocalItem) {
        if (item is BaseMeFragment) {
            val model = viewModel
            val id = item.id
            // records.flow.value reads the current snapshot without suspending, so the lookup sees
            // only the records that are loaded at tap time.
            val record = model.records.flow.value.first { it.videoId == id }
            val playerScene = LocalPlayerScene()
            val bundle = Bundle()
            // video_index comes from the matching record, not from the item: a record with videoId
            // 7 and videoIndex 2 puts 7 and 2 into the bundle.
            bundle.putInt("video_id", item.id)
            bundle.putInt("video_index", record.videoIndex)
            playerScene.j = bundle
            NavigationSceneGetter.requireNavigationScene(this).push(playerScene, null)
        } else if (item is UiLocalListItem) {
            // A video with several episodes opens the list of its episodes.
            NavigationSceneGetter.requireNavigationScene(this).e0(SourceFragment::class.java,
                Bundle().apply { putInt("video_id", item.id); putString("title", item.title) }, null)
        }
    }
    override fun I() {
        ImageUtils.clear(binding.coverImage)
        super.I()
    }
    override fun initData() {
        // collect suspends for as long as its flow keeps running, so each flow gets its own block;
        // in a single coroutine the later collects would wait for the earlier flow to end.
        ViewUtils.launchInScene(this) {
            viewModel.items.flow.collect(ItemsCollector(this@LocalDownloadScene, 0))
        }
        ViewUtils.launchInScene(this) {
            viewModel.groups.flow.collect(FlowDispatcher(7, this@LocalDownloadScene, this))
        }
        ViewUtils.launchInScene(this) {
            viewModel.events.flow.collect(ItemsCollector(this@LocalDownloadScene, 1))
        }
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LocalDownloadBinding {
        // Inflated without attaching to container. Each child is then looked up by id, and the
        // first missing one ends the chain.
        val view = inflater.inflate(R.layout.local_download, container, false)
        // Tracks the id of the view being looked up, so a missing one can be reported
        var id = R.id.stateContainer
        val stateContainer = ViewBindings.findChildViewById<MultiStateContainer>(view, R.id.stateContainer)
        if (stateContainer != null) {
            id = R.id.recyclerView3
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView3)
            if (recyclerView != null) {
                id = R.id.labelText
                val labelText = ViewBindings.findChildViewById<SingleLineTextView>(view, R.id.labelText)
                if (labelText != null) {
                    id = R.id.topBar
                    val topBar = ViewBindings.findChildViewById<TopBar>(view, R.id.topBar)
                    if (topBar != null) {
                        id = R.id.coverView
                        val coverImage = ViewBindings.findChildViewById<HeightImageView>(view, R.id.coverView)
                        if (coverImage != null) {
                            id = R.id.bottomBar
                            val bottomBar = ViewBindings.findChildViewById<MultipleBottomBar>(view, R.id.bottomBar)
                            if (bottomBar != null) {
                                id = R.id.progressBar
                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                if (progressBar != null) {
                                    id = R.id.progressText
                                    val progressText = ViewBindings.findChildViewById<SingleLineTextView>(view, R.id.progressText)
                                    if (progressText != null) {
                                        id = R.id.headerLayout
                                        val headerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.headerLayout)
                                        if (headerLayout != null) {
                                            id = R.id.actionText
                                            val actionText = ViewBindings.findChildViewById<SingleLineTextView>(view, R.id.actionText)
                                            if (actionText != null) {
                                                id = R.id.sizeText
                                                // From here on, field names and ids differ:
                                                // statusText comes from sizeText and titleText from
                                                // titleText2, just as coverImage above came from
                                                // coverView.
                                                val statusText = ViewBindings.findChildViewById<SingleLineTextView>(view, R.id.sizeText)
                                                if (statusText != null) {
                                                    id = R.id.sizeLayout
                                                    // sizeLayout is only checked for presence, and a
                                                    // missing one throws like the others.
                                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.sizeLayout) != null) {
                                                        id = R.id.titleText2
                                                        val titleText = ViewBindings.findChildViewById<SingleLineTextView>(view, R.id.titleText2)
                                                        if (titleText != null) {
                                                            id = R.id.countText
                                                            val countText = ViewBindings.findChildViewById<SingleLineTextView>(view, R.id.countText)
                                                            if (countText != null) {
                                                                // The arguments are positional, so their order must
                                                                // follow LocalDownloadBinding's constructor. The
                                                                // root is cast to ConstraintLayout, which throws
                                                                // ClassCastException if the layout's root is any
                                                                // other type.
                                                                return LocalDownloadBinding(
                                                                    view as ConstraintLayout, stateContainer,
                                                                    recyclerView, labelText, topBar, coverImage,
                                                                    bottomBar, progressBar, progressText,
                                                                    headerLayout, actionText, statusText,
                                                                    titleText, countText
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried. If topBar is missing, the message carries R.id.topBar's
        // resource name in package:type/entry form, and the later lookups never run.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    override fun onStartObserving() {
        binding.topBar.setTitleRes(R.string.title_local_download)
        binding.topBar.setTheme(TintMode.Background)
        val theme = ColorThemes.current
        binding.root.setBackgroundColor(theme.secondWhiteBackgroundColor)
        // setCompoundDrawables draws with the drawable's own bounds, so the 32 by 32 Rect,
        // converted by dpFromView, gives the arrow its size; if the lookup returns null, no end
        // drawable is set.
        binding.actionText.setCompoundDrawables(null, null, H5.F_2.k(requireContext(), R.drawable.ic_arrow_right)?.apply {
            val width = ViewUtils.dpFromView(binding.actionText, 32)
            val height = ViewUtils.dpFromView(binding.actionText, 32)
            bounds = Rect(0, 0, width, height)
        }, null)
        // Turning off nested scrolling and the item animator, then swapping in the adapter with
        // false, leaves existing views to be reused instead of removed. The decoration adds 15 of
        // top spacing.
        binding.recyclerView.run {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(TopSpacingDecoration(ViewUtils.dpFromView(this, 15)))
            setItemAnimator(null)
            swapAdapter(this@LocalDownloadScene.adapter, false)
        }
        binding.headerLayout.setOnClickListener(SceneClickListener(this, 0))
        MultiStateContainer.c(binding.stateContainer, loadingState)
        // Receives the current selection. With 3 rows, selecting 0 disables the action and 3 marks
        // all as selected; itemCount counts every adapter row.
        adapter.listFilter = { selected ->
            binding.bottomBar.setActionEnabled(selected.isNotEmpty())
            binding.bottomBar.setAllSelected(selected.size == adapter.itemCount)
        }
        binding.bottomBar.binding.selectAllButton.setOnClickListener(SceneClickListener(this, 1))
        binding.bottomBar.binding.actionButton.setOnClickListener(SceneClickListener(this, 2))
        // Only the two listed modes change the bar; any other mode leaves its visibility as it
        // was.
        adapter.stateFilter = { mode ->
            when (mode) {
                SelectModeOff -> binding.bottomBar.visibility = View.GONE
                SelectModeOn -> binding.bottomBar.visibility = View.VISIBLE
            }
        }
        // Three 42 by 42 icons with 12 of padding on each side, which leaves an 18 by 18 area for
        // each drawable, all tinted from the theme read at setup.
        binding.topBar.setContent(LinearLayout(requireContext()).apply {
            gravity = Gravity.CENTER
            addView(ImageView(requireContext()).apply {
                // INVISIBLE keeps the select and delete icons' space, so the row keeps its width
                // while they are hidden.
                visibility = View.INVISIBLE
                layoutParams = RelativeLayout.LayoutParams(ViewUtils.dpFromView(this, 42), ViewUtils.dpFromView(this, 42))
                val padding = ViewUtils.dpFromView(this, 12)
                setPadding(padding, padding, padding, padding)
                setImageDrawable(H5.F_2.k(context, R.drawable.ic_download_select))
                setOnClickListener(IndexedClickListener(4))
                background = DrawableUtils.roundedBackground(theme.rippleColor, 6)
                imageTintList = ColorStateList.valueOf(theme.textColor)
            })
            addView(ImageView(requireContext()).apply {
                visibility = View.INVISIBLE
                layoutParams = RelativeLayout.LayoutParams(ViewUtils.dpFromView(this, 42), ViewUtils.dpFromView(this, 42))
                val padding = ViewUtils.dpFromView(this, 12)
                setPadding(padding, padding, padding, padding)
                setImageDrawable(H5.F_2.k(context, R.drawable.ic_download_delete))
                setOnClickListener(IndexedClickListener(5))
                background = DrawableUtils.roundedBackground(theme.rippleColor, 6)
                imageTintList = ColorStateList.valueOf(theme.textColor)
            })
            // The folder icon has no visibility set, so it shows from the start, unlike the two
            // before it.
            addView(ImageView(requireContext()).apply {
                layoutParams = RelativeLayout.LayoutParams(ViewUtils.dpFromView(this, 42), ViewUtils.dpFromView(this, 42))
                val padding = ViewUtils.dpFromView(this, 12)
                setPadding(padding, padding, padding, padding)
                setImageDrawable(H5.F_2.k(context, R.drawable.ic_download_folder))
                setOnClickListener(SceneClickListener(this@LocalDownloadScene, 3))
                background = DrawableUtils.roundedBackground(theme.rippleColor, 6)
                imageTintList = ColorStateList.valueOf(theme.textColor)
            })
        })
    }
    override fun onSecondState(insets: Insets) {
        // The bottom inset is added on top of a fixed 10: with an inset of 48px and 10dp equal to
        // 30px, both views get 78px of bottom padding.
        binding.recyclerView.updatePadding(bottom = ViewUtils.dpFromContext(requireContext(), 10) + insets.bottom)
        binding.bottomBar.updatePadding(bottom = ViewUtils.dpFromContext(requireContext(), 10) + insets.bottom)
    }
    override fun onFirstState(insets: Insets) {
        val topBar = binding.topBar
        // Only the top padding takes the inset; the bottom padding stays at a fixed 5.
        topBar.updatePadding(
            top = ViewUtils.dpFromView(topBar, 5) + insets.top,
            bottom = ViewUtils.dpFromView(topBar, 5)
        )
    }
    override fun onEvent(theme: ColorTheme) {
        // These views follow the theme argument, while the progress bar, actionText and labelText
        // below read ColorThemes.current; the two match only when current equals the argument.
        binding.topBar.setBackgroundColor(theme.whiteBackgroundColor)
        binding.bottomBar.setBackgroundColor(theme.whiteBackgroundColor)
        binding.countText.setTextColor(theme.contentColor)
        binding.titleText.setTextColor(theme.textColor)
        binding.statusText.setTextColor(theme.secondTextColor)
        loadingState.setTheme(theme)
        emptyState.setTheme(theme)
        errorState.setTheme(theme)
        val current = ColorThemes.current
        binding.progressBar.run {
            progressBackgroundTintList = ColorStateList.valueOf(current.rippleColor)
            progressTintList = ColorStateList.valueOf(current.themeColor)
        }
        binding.actionText.setTextColor(current.textColor)
        binding.labelText.setTextColor(current.textColor)
    }
    companion object {
        /**
         * Static so a scene can be filled from outside; it reveals the header and action text and
         * hides the progress views, so calling it switches the header from its progress display to
         * details.
         */
        fun bindHeader(scene: LocalDownloadScene, coverUrl: String, title: String, status: String, count: Int) {
            scene.binding.actionText.visibility = View.VISIBLE
            scene.binding.headerLayout.visibility = View.VISIBLE
            // Coil loads coverUrl asynchronously and applies a BlurTransformation of 10 before
            // showing it.
            scene.binding.coverImage.load(coverUrl) {
                transformations(BlurTransformation(scene.requireContext(), 10))
            }
            scene.binding.titleText.text = title
            scene.binding.statusText.text = status
            // A count of 3 gives the text 共3个内容.
            scene.binding.countText.text = "共${count}个内容"
            scene.binding.progressBar.visibility = View.GONE
            scene.binding.progressText.visibility = View.GONE
        }
    }
}
