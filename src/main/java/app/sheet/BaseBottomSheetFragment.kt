package app.sheet

import top.calmetra.talnotia.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.ktx.activityViewModels
import androidx.viewbinding.ViewBinding
import app.di.FlowViewModel
import app.event.SceneEvent
import app.paging.ColorThemes
import app.paging.ColorTheme
import app.sheet2.BottomSheetScene
import app.sheet2.SheetCallback
import app.lifecycle.BindingInflater
import app.download2.collectState
import app.util.configureWindow
import app.download2.launchAndCollectIn as launchInScene
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BaseBottomSheetFragment<T : ViewBinding> : BottomSheetScene(0), BindingInflater<T>
 {

    private var _binding: T? = null
    private lateinit var bottomSheetCallback: SheetCallback
    private val viewModelLazy = activityViewModels<FlowViewModel>()

    init {
        cancelable = true
        expandable = true
        sheetCallback = SheetCallback(this, 0)
        theme = R.style.BottomSheetDialogTheme
    }

    open fun initArguments() {
        // Override this method to initialize arguments
    }

    open fun initView() {
        // Override this method to initialize views
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the behaviour and window are set up, and before any view exists.
        initArguments()
    }

    /** Runs from onViewCreated: the behaviour exists once the sheet view has been made. */
    private fun setUpSheet() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = 0

        val window = requireActivity().window!!
        // Transparent so the window paints no colour behind the sheet.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.configureWindow()

        // Kept in a field so onDestroyView removes the same instance it added.
        bottomSheetCallback = SheetCallback(this, 1)
        behavior.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getBinding throws until the next createContentView.
        _binding = null
        behavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    final override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View {
        _binding = inflateBinding(inflater, container)
        return getBinding().root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpSheet()
        // Subclass setup runs before the collectors start, so views are ready when the first theme
        // arrives.
        initView()
        bindViews()
        observeState()
        // Gray is applied before the first theme emission. onThemeChange later colours the root,
        // not rootView.
        getBinding().root.rootView.setBackgroundColor(ColorThemes.defaultTheme.grayColor)
        launchInScene {
            viewModel.titleState.flow.collect(FlowCollectorAdapter(0, StateDispatcher(0, this@BaseBottomSheetFragment)))
        }
        launchInScene {
            viewModel.loadingState.flow.collect(FlowCollectorAdapter(0, StateDispatcher(1, this@BaseBottomSheetFragment)))
        }
        launchInScene { viewModel.pageState.collectState { this@BaseBottomSheetFragment.javaClass } }
        launchInScene { viewModel.listState.collectState { onEvent(it) } }
    }

    // Valid only between createContentView and onDestroyView; otherwise throws
    // IllegalStateException.
    fun getBinding(): T = checkNotNull(_binding) { "Binding not attached to Scene" }
    @get:JvmName("bindingValue") val binding: T get() = getBinding()
    fun requireBinding(): T = getBinding()

    /** The sheet's content view (the binding's root), whose bottom margin resetBottomMargin clears. */
    val rootView: View get() = getBinding().root

    /** Set by a sheet once resetBottomMargin has cleared its content view's bottom margin. */
    var marginReset = false

    /** Passes message to the host's view model, which shows it (as BindingActivity.postMessage). */
    fun postMessage(message: String) = viewModel.submitQuery(message)

    // Resolved lazily on first access, scoped to this fragment.
    private val viewModel: FlowViewModel by viewModelLazy

    /**
     * 绑定视图事件和数据
     */
    open fun bindViews() {
    }

    /**
     * 处理滑动事件
     */
    open fun onSlide(slideOffset: Float) {
    }

    /** Receives each new state of the sheet's behaviour (BottomSheetBehavior.STATE_*). */
    open fun onStateChanged(newState: Int) {
    }

    /** Runs each time the sheet is resumed: the sheet's view keeps no bottom margin. */
    open fun resetBottomMargin() {
    }

    override fun L() {
        super.L()
        resetBottomMargin()
    }

    /**
     * 处理列数变化
     */
    open fun onSpanCountChange(spanCount: Int) {
    }

    open fun onThemeChange(theme: ColorTheme) {
        // Update root background color
        getBinding().root.setBackgroundColor(theme.whiteBackgroundColor)
    }

    open fun onEvent(event : SceneEvent) {

    }

    /**
     * 观察 ViewModel 状态
     */
    open fun observeState() {

    }
}
