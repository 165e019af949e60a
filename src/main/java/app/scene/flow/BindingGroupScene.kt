package app.scene.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.BindingFactory
import app.di.FlowViewModel
import app.download2.collectState
import app.download2.launchAndCollectIn
import app.paging.ColorTheme
import app.state.UiState
import com.bytedance.scene.group.b_2
import com.bytedance.scene.ktx.activityViewModels

/**
 * Base group scene that creates its binding and collects the view model's flows.
 */
abstract class BindingGroupScene<T : ViewBinding> : b_2(), BindingFactory<T> {

    /**
     * Holds the binding from H until onDestroy (the scenes release their views there); null at other times.
     */
    private var _binding: T? = null
    private val viewModel: FlowViewModel by activityViewModels()

    /**
     * Throws IllegalStateException if read before H or after onDestroy.
     */
    val binding: T get() = requireBinding()

    fun requireBinding(): T = _binding
            ?: throw IllegalStateException("Binding not attached to Scene")

    final override fun H(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        // Assigned before requireBinding is read on the next line, which would otherwise throw.
        _binding = createBinding(inflater, container)
        // The binding's root must be a ViewGroup, or this cast throws.
        return requireBinding().root as ViewGroup
    }

    override fun O() {
        super.O()
        onStartObserving()
    }

    override fun I() {
        super.I()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after the subclasses' onDestroy, which call super last; requireBinding throws
        // from here on.
        _binding = null
    }

    override fun Q(view: View, savedInstanceState: Bundle?) {
        super.Q(view, savedInstanceState)

        // The three hooks run in this order, all before any collector is launched.
        initListeners()
        initViews()
        initData()

        // Title values reach onEvent; the span count (loadingState) is not used here.
        launchAndCollectIn { viewModel.titleState.flow.collect { onEvent(it) } }
        // Here pageState feeds onThirdState and listState feeds onFirstState; BindingActivity maps
        // them differently.
        launchAndCollectIn { viewModel.pageState.collectState { onThirdState(it) } }
        launchAndCollectIn { viewModel.listState.collectState { onFirstState(it) } }
        // Item states are collected without being handed to a callback.
        launchAndCollectIn { viewModel.itemState.collectState { } }
        launchAndCollectIn { viewModel.detailState.collectState { onSecondState(it) } }
    }

    /** Called first once the view has been created. */
    open fun initListeners() {}

    /** Called after [initListeners]. */
    open fun initViews() {}

    /** Called after [initViews]. */
    open fun initData() {}

    /** Called from [O]. */
    open fun onStartObserving() {}

    /** Receives values of the title and loading flows. */
    open fun onEvent(state: ColorTheme) {}

    /** Receives values of [FlowViewModel.listState]. */
    open fun onFirstState(state: UiState) {}

    /** Receives values of [FlowViewModel.detailState]. */
    open fun onSecondState(state: UiState) {}

    /** Receives values of [FlowViewModel.pageState]. */
    open fun onThirdState(state: UiState) {}
}
