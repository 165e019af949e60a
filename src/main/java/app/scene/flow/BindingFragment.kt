/*
 * Holds an inflated binding of type T for a scene and exposes it through accessors that throw when
 * it is absent. The binding is set in createContentView and cleared in I. After super.Q, the hooks
 * run in the order onDeactivate, onInitView, onInitData, and then the view model collectors start.
 */
package app.scene.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.paging.ColorTheme
import app.di.FlowViewModel
import app.download2.RequestRunner
import app.event.SceneEvent
import app.lifecycle.BindingInflater
import com.bytedance.scene.ktx.createViewModelLazy
import app.scene.BaseScene
import app.viewmodel.OwnerProducer

abstract class BindingFragment<T : SceneView>() : BaseScene(), BindingInflater<T> {
    private var _binding: T? = null
    /**
     * Created lazily, so the view model is built on first access rather than when the scene is
     * constructed.
     */
    val viewModel : FlowViewModel by createViewModelLazy(FlowViewModel::class, OwnerProducer(this, 6), null)
    final override fun createContentView(inflater: LayoutInflater, group: ViewGroup): ViewGroup {
        // This must be assigned before getBinding on the next line, which would otherwise throw.
        _binding = inflateBinding(inflater, group)
        return getBinding().root as ViewGroup
    }

    final override fun Q(view: View, b: Bundle?) {
        super.Q(view, b)
        // The three hooks return before registerUiAndState launches any collector, so subclass
        // setup is already done when collection starts.
        onDeactivate()
        onInitView()
        onInitData()
        registerUiAndState()
    }

    /**
     * Starts four coroutines through RequestRunner.launch, each tied to this scene: three come
     * from Host helper objects and the fourth collects listState.
     */
    private fun registerUiAndState() {
        RequestRunner.launch(this, HostCollectFirstFlow(this))
        RequestRunner.launch(this, HostCollectSecondFlow(this))
        RequestRunner.launch(this, HostLaunchFirstState(this))
        RequestRunner.launch(this) {
            RequestRunner.collectFlow(this@BindingFragment.viewModel.listState) {
                // Each listState value is passed on through HostStateDispatcher for this scene.
                HostStateDispatcher(this@BindingFragment, 1).invoke(it as SceneEvent)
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

    open fun onEventHandled(event: SceneEvent) {}
    open fun onEventReceived(event: SceneEvent) {}
    open fun onStateChanged(theme: ColorTheme) {}
    /**
     * Throws IllegalStateException before createContentView or after I; binding and requireBinding
     * both delegate here.
     */
    fun getBinding() = _binding ?: error("Binding not attached to Scene")
    @get:JvmName("bindingValue") val binding: T get() = getBinding()
    fun requireBinding(): T = getBinding()
    override fun I() {
        super.I()
        // Dropped after super.I, so any later access fails through getBinding.
        _binding = null
    }
}
