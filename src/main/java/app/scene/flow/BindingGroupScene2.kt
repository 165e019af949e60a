/*
 * Gives a group scene the same binding pattern: the binding is set in H and cleared in I. After
 * super.Q, the hooks run in the order onDeactivate, onInitView, onInitData, and then four
 * collectors launch. uiState and loadingState go through FlowCollectorAdapter into
 * StateDispatcher, and listState values go to onEventReceived. dispatchAction forwards text to the
 * view model's submitQuery.
 */
package app.scene.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.FlowViewModel
import app.download2.RequestRunner
import app.event.SceneEvent
import app.lifecycle.BindingInflater
import app.paging.ColorTheme
import com.bytedance.scene.ktx.createViewModelLazy
import app.sheet.FlowCollectorAdapter
import app.sheet.StateDispatcher
import app.viewmodel.OwnerProducer
import com.bytedance.scene.group.UserVisibleHintGroupScene

abstract class BindingGroupScene2<T : SceneView> : UserVisibleHintGroupScene(), BindingInflater<T> {

    private var _binding: T? = null

    /**
     * Because this is private, subclasses reach the view model only through dispatchAction.
     */
    private val viewModel: FlowViewModel by createViewModelLazy(FlowViewModel::class, OwnerProducer(this, 7), null)

    final override fun H(inflater: LayoutInflater, group: ViewGroup, bundle: Bundle?): ViewGroup {
        _binding = inflateBinding(inflater, group)
        return getBinding().root as ViewGroup
    }

    /**
     * Unlike O, this is not final, so an override must call super to keep the hooks and
     * collectors.
     */
    override fun Q(view: View, b: Bundle?) {
        super.Q(view, b)
        onDeactivate()
        onInitView()
        onInitData()
        RequestRunner.launch(this) {
            // The uiState and loadingState collectors differ only in the first StateDispatcher
            // argument.
            this@BindingGroupScene2.viewModel.uiState.flow.collect(
                FlowCollectorAdapter(8, StateDispatcher(12, this@BindingGroupScene2))
            )
        }
        RequestRunner.launch(this) {
            this@BindingGroupScene2.viewModel.loadingState.flow.collect(
                FlowCollectorAdapter(8, StateDispatcher(13, this@BindingGroupScene2))
            )
        }
        RequestRunner.launch(this) {
            // values of this state are collected but not handled here
            RequestRunner.collectFlow(this@BindingGroupScene2.viewModel.eventState) { }
        }
        RequestRunner.launch(this) {
            RequestRunner.collectFlow(this@BindingGroupScene2.viewModel.listState) {
                // The cast throws ClassCastException inside the coroutine if a value is not a
                // SceneEvent.
                this@BindingGroupScene2.onEventReceived(it as SceneEvent)
            }
        }
    }


    final override fun O() {
        super.O()
        onActivate()
    }
    open fun onInitView() {}
    open fun onInitData() {}
    open fun onActivate() {}
    open fun onDeactivate(){}

    open fun onEventReceived(event: SceneEvent) {}

    open fun onStateChanged(theme: ColorTheme) {}
    open fun onPageSelected(position: Int) {}
    /** The screen's tab was chosen again while shown. */
    open fun onReselected() {}
    fun getBinding() = _binding ?: error("Binding not attached to Scene")
    /**
     * JvmName renames this getter, because its default JVM name would clash with the getBinding
     * function.
     */
    @get:JvmName("bindingValue") val binding: T get() = getBinding()
    fun binding(): T = getBinding()
    fun requireBinding(): T = getBinding()
    override fun I() {
        super.I()
        _binding = null
    }
    /**
     * The title is passed unchanged to submitQuery.
     */
    fun dispatchAction(englishTitle: String) {
        viewModel.submitQuery(englishTitle)
    }
}
