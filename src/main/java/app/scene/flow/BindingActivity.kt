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
import com.bytedance.scene.h_2
import com.bytedance.scene.ktx.activityViewModels

abstract class BindingActivity<T : ViewBinding> : h_2(), BindingFactory<T> {

    private var _binding: T? = null
    private val viewModel: FlowViewModel by activityViewModels()

    val binding: T get() = requireBinding()

    fun requireBinding(): T = _binding
            ?: throw IllegalStateException("Binding not attached to Activity")

    /**
     * initArguments runs after super.E, once the view exists (E is the activity-created hook).
     */
    override fun E(savedInstanceState: Bundle?) {
        super.E(savedInstanceState)

        initArguments()
    }

    /**
     * Unlike the group scene, container may be null and the root is returned without a cast.
     */
    override fun H(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return requireBinding().root
    }

    override fun I() {
        super.I()
        _binding = null
    }

    override fun Q(view: View, savedInstanceState: Bundle?) {
        super.Q(view, savedInstanceState)

        // onStartObserving runs before initViews here, not from O as in the group scene.
        onStartObserving()

        initViews()
        initData()

        launchAndCollectIn { viewModel.titleState.flow.collect { onEvent(it) } }
        // pageState feeds onFirstState and listState feeds onSecondState.
        launchAndCollectIn { viewModel.pageState.collectState { onFirstState(it) } }
        launchAndCollectIn { viewModel.listState.collectState { onSecondState(it) } }
    }

    /** Called after [onStartObserving]. */
    open fun initViews() {}

    /** Called after [initViews]. */
    open fun initData() {}

    /** Called from [E]. */
    open fun initArguments() {}

    /** Called first once the view has been created. */
    open fun onStartObserving() {}

    /** Receives values of [FlowViewModel.listState]. */
    open fun onSecondState(state: UiState) {}

    /** Receives values of [FlowViewModel.pageState]. */
    open fun onFirstState(state: UiState) {}

    /** Receives values of the title and loading flows. */
    open fun onEvent(state: ColorTheme) {}

    /** Passes [message] to the view model. */
    fun postMessage(message: String) {
        // Each call submits message as a query.
        viewModel.submitQuery(message)
    }
}
