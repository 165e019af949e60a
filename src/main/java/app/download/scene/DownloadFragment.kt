/*
 * Shows the download task list with a top bar, a line giving the concurrent-download count, a
 * pause-all or start-all button and a bottom bar for multi-select. The view model is built lazily
 * from the dependency component. initData runs one collector per view model flow, and each
 * DownloadStateCollector is tagged with the flow it handles and writes into the shared adapter or
 * the bound views. Adapter callbacks set in onActivityCreated switch the top bar action and the
 * bottom bar between normal and edit mode. Inset callbacks pad the top bar, list and bottom bar,
 * and onEvent recolors the views when the theme changes.
 */
package app.download.scene

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.Insets
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.DownloadTaskAdapter
import top.calmetra.talnotia.adapter.multiple.BackMode
import top.calmetra.talnotia.adapter.multiple.ClosableMode
import top.calmetra.talnotia.adapter.multiple.ViewState as EditMode
import app.binding.DownloadBinding
import com.bytedance.scene.navigation.NavigationSceneGetter
import app.di.ConverterFactory
import app.download.manager.DownloadManager
import app.download2.RequestRunner
import app.fragment.ViewModelLazyFactory
import app.paging.ColorTheme
import app.paging.TopSpacingDecoration
import app.paging2.ItemActionCallback
import app.player.jobs.BackPressHandler
import app.reflect.AppUtils
import app.scene.flow.BindingActivity
import app.ui.TintMode
import app.ui.callback.ClickDispatcher
import app.viewmodel.ViewModelScopes.createRippleBackground as rippleBackground
import app.util.ResourceUtils
import com.arialyy.aria.core.Aria
import kotlinx.coroutines.launch
import top.calmetra.talnotia.R
import top.calmetra.talnotia.adapter.multiple.MultipleBottomBar
import top.calmetra.talnotia.scene.download.RunViewModel
import top.calmetra.talnotia.widget.SingleLineTextView
import top.calmetra.talnotia.widget.TextView
import top.calmetra.talnotia.widget.TopBar

class DownloadFragment : BindingActivity<DownloadBinding>() {

    /**
     * Exposed as a plain field because every DownloadStateCollector reads and resubmits this
     * adapter's list, so one adapter instance is shared for the whole lifetime of the screen.
     */
    @JvmField
    val adapter: DownloadTaskAdapter = DownloadTaskAdapter()

    /**
     * The view model is tied to this screen's viewModelStore, so it outlives view recreation; it
     * is only created on the first read of runViewModel.
     */
    val viewModelLazy: Lazy<RunViewModel> = AppUtils.createViewModelLazy(
        this,
        RunViewModel::class,
        { viewModelStore },
        ViewModelLazyFactory({ component ->
            val factory = component as ConverterFactory
            // The component must be a ConverterFactory and its provider must yield a
            // DownloadManager, otherwise these casts throw while the view model is being created.
            val manager = factory.downloadManagerProvider.get() as DownloadManager
            val callbacks = factory.downloadSource()
            DownloadCache(manager, callbacks, 1)
        }, this, 2)
    )

    val runViewModel: RunViewModel
        get() = viewModelLazy.value

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        NavigationSceneGetter.requireNavigationScene(this).X(this, BackPressHandler(3, this))
        adapter.itemClickAction = ItemActionCallback(4, this)
        // Runs with the current selection: the bottom bar's select action is enabled only for a
        // non-empty selection, and select-all is marked when the selection size equals itemCount,
        // e.g. 3 of 3 items selected gives true, 2 of 3 gives false, and an empty selection on an
        // empty list also gives true.
        adapter.selectionAction = { selected: List<UiDownloadItem> ->
            val binding = requireBinding()
            binding.operateBar.setSelectEnabled(selected.isNotEmpty())
            val binding2 = requireBinding()
            val selectAll = selected.size == adapter.itemCount
            binding2.operateBar.updateSelectAll(selectAll)
        }
        val binding = requireBinding()
        (binding.operateBar.binding.selectAllLayout as LinearLayout).setOnClickListener(ToggleClickListener(this, 0))
        val binding2 = requireBinding()
        (binding2.operateBar.binding.actionText as TextView).setOnClickListener(ToggleClickListener(this, 1))
        // Switches the screen between two states: in ClosableMode the bottom bar is hidden
        // (View.GONE) and the top bar gets an "Edit" action that turns selection mode on; in
        // BackMode the bar is shown (View.VISIBLE) and the action becomes "Cancel edit", which
        // turns selection mode off.
        adapter.itemLongClickAction = { mode: EditMode ->
            when (mode) {
                ClosableMode -> {
                    requireBinding().operateBar.setVisibility(8)
                    val binding3 = requireBinding()
                    binding3.topbar.addTextAction("编辑") { adapter.setSelectionMode(true) }
                }
                BackMode -> {
                    requireBinding().operateBar.setVisibility(0)
                    val binding3 = requireBinding()
                    binding3.topbar.addTextAction("取消编辑") { adapter.setSelectionMode(false) }
                }
            }
        }
    }

    override fun initData() {
        // Each flow gets its own coroutine because collect suspends until its flow ends, so
        // collecting them one after another in a single coroutine would block the later ones; the
        // number passed with each collector picks the branch it runs.
        RequestRunner.launchInScene(this) {
            runViewModel.downloadItems.collect(DownloadStateCollector(this@DownloadFragment, 0))
        }
        RequestRunner.launchInScene(this) {
            runViewModel.maxTaskNum.collect(DownloadStateCollector(this@DownloadFragment, 1))
        }
        RequestRunner.launchInScene(this) {
            runViewModel.allRunning.collect(DownloadStateCollector(this@DownloadFragment, 2))
        }
        RequestRunner.launchInScene(this) {
            runViewModel.taskStates.collect(DownloadStateCollector(this@DownloadFragment, 3))
        }
        RequestRunner.launchInScene(this) {
            val model = runViewModel
            // The state snapshot is emitted in the view model's own scope, so it keeps running if
            // this scene's coroutine is cancelled.
            model.viewModelScope.launch { EventCollector(model).emitTaskStates() }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): DownloadBinding {
        val inflateView = layoutInflater.inflate(R.layout.cyc_download_main, viewGroup, false)
        // id always holds the last id looked up, so if a view is missing the exception names that
        // view, e.g. a layout without operate_bar fails with operate_bar's resource name.
        var id = R.id.btn_all_selected
        val btnAllSelected = ViewBindings.findChildViewById<SingleLineTextView>(inflateView, id)
        if (btnAllSelected != null) {
            id = R.id.operate_bar
            val operateBar = ViewBindings.findChildViewById<MultipleBottomBar>(inflateView, id)
            if (operateBar != null) {
                id = R.id.storage_info
                val storageInfo = ViewBindings.findChildViewById<SingleLineTextView>(inflateView, id)
                if (storageInfo != null) {
                    id = R.id.task_rv
                    val taskRv = ViewBindings.findChildViewById<RecyclerView>(inflateView, id)
                    if (taskRv != null) {
                        id = R.id.topbar
                        val topbar = ViewBindings.findChildViewById<TopBar>(inflateView, id)
                        if (topbar != null) {
                            return DownloadBinding(
                                inflateView as LinearLayout, btnAllSelected, operateBar, storageInfo, taskRv, topbar
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflateView.getResources().getResourceName(id))
    }

    override fun initViews() {
        val model = runViewModel
        // Seeds the view model's concurrency state from Aria's configured download limit, so the
        // count shown in storageInfo starts from the real setting.
        val maxTaskNum = Aria.get(requireContext()).downloadConfig.maxTaskNum
        model.maxTaskNumState.value = maxTaskNum
        val binding = requireBinding()
        binding.topbar.setTitle("正在缓存")
        val binding2 = requireBinding()
        binding2.topbar.setTheme(TintMode.Background)
        val taskRv = requireBinding().taskRv
        // With no item animator, the frequent single-item state replacements redraw in place
        // instead of animating each change.
        taskRv.setItemAnimator(null)
        taskRv.setLayoutManager(LinearLayoutManager(requireContext(), 1, false))
        taskRv.addItemDecoration(TopSpacingDecoration(RequestRunner.dp(taskRv, 15)))
        taskRv.swapAdapter(adapter, false)
        val binding4 = requireBinding()
        binding4.topbar.addTextAction("编辑") { adapter.setSelectionMode(true) }
        val storageInfo = requireBinding().storageInfo
        // setCompoundDrawables uses the drawable's own bounds, so they are set to 24 dp square
        // first; if the drawable cannot be loaded, null is passed and no end icon is shown.
        val drawable: Drawable? = ResourceUtils.getDrawable(requireContext(), R.drawable.ic_arrow_right)
        if (drawable != null) {
            val width = RequestRunner.dp(storageInfo, 24)
            val height = RequestRunner.dp(storageInfo, 24)
            drawable.setBounds(Rect(0, 0, width, height))
        }
        storageInfo.setCompoundDrawables(null, null, drawable, null)
        storageInfo.setOnClickListener(ClickDispatcher(23, storageInfo))
    }

    override fun onSecondState(state: Insets) {
        val taskRv = requireBinding().taskRv
        // The list and bottom bar each get the bottom system inset plus 10 dp, e.g. a 48 px inset
        // at density 2 gives 48 + 20 = 68 px of bottom padding; left, top and right padding are
        // kept.
        val bottom = RequestRunner.dpToPx(requireContext(), 10) + state.bottom
        taskRv.setPadding(taskRv.paddingLeft, taskRv.paddingTop, taskRv.paddingRight, bottom)
        val operateBar = requireBinding().operateBar
        val bottom2 = RequestRunner.dpToPx(requireContext(), 10) + state.bottom
        operateBar.setPadding(operateBar.paddingLeft, operateBar.paddingTop, operateBar.paddingRight, bottom2)
    }

    override fun onFirstState(state: Insets) {
        val topbar = requireBinding().topbar
        // The top padding is the status bar inset plus 5 dp and the bottom padding is 5 dp, so the
        // title is never drawn under the system bar.
        val paddingTop = RequestRunner.dp(topbar, 5) + state.top
        topbar.setPadding(topbar.paddingLeft, paddingTop, topbar.paddingRight, RequestRunner.dp(topbar, 5))
    }

    override fun onEvent(event: ColorTheme) {
        // Bars use the main white background color while the root uses the second one, so the list
        // area stands apart from the bars.
        requireBinding().topbar.setBackgroundColor(event.whiteBackgroundColor)
        requireBinding().operateBar.setBackgroundColor(event.whiteBackgroundColor)
        requireBinding().root.setBackgroundColor(event.secondWhiteBackgroundColor)
        requireBinding().storageInfo.setTextColor(event.thirdTextColor)
        requireBinding().btnAllSelected.setTextColor(event.thirdTextColor)
        val btnAllSelected = requireBinding().btnAllSelected
        // Both clickable text views get a ripple background built from the theme's ripple color
        // with a 6 dp value, recreated on each theme event so the ripple follows the new color.
        btnAllSelected.setBackground(rippleBackground(event.rippleColor, 0, RequestRunner.dp(btnAllSelected, 6)))
        val storageInfo = requireBinding().storageInfo
        storageInfo.setBackground(rippleBackground(event.rippleColor, 0, RequestRunner.dp(storageInfo, 6)))
    }
}
