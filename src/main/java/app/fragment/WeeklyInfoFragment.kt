/*
 * Shows one day's entries as a grid inside a multi-state container. onViewCreated reads the day
 * from the arguments and starts WeeklyInfoLoadJob in the view model's scope, and onActivate runs
 * WeeklyInfoCollector. onInitView sets the retry action and the loading state, then attaches the
 * adapter, the decoration and a three-column grid. onPageSelected later changes the column count
 * on both the decoration and the layout manager.
 */
package app.fragment

import top.calmetra.talnotia.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zy.multistatepage.MultiStateContainer
import app.adapter.MultiTypeAdapter
import app.binding.WeeklyInfoBinding
import app.download2.RequestRunner
import app.fragment.collectors.WeeklyInfoLoadJob
import app.paging.ColorTheme
import app.paging.GridDecoration
import com.bytedance.scene.ktx.createViewModelLazy
import app.scene.flow.BindingGroupScene2
import app.device.DeviceFeatures
import top.calmetra.talnotia.fragment.viewmodel.WeeklyInfoViewModel
import top.calmetra.talnotia.widget.state.EmptyState
import top.calmetra.talnotia.widget.state.ErrorState
import top.calmetra.talnotia.widget.state.LoadingState
import kotlinx.coroutines.launch

class WeeklyInfoFragment : BindingGroupScene2<WeeklyInfoBinding>() {

    internal val weeklyViewModel by createViewModelLazy(
        WeeklyInfoViewModel::class,
        { viewModelStore },
        ViewModelLazyFactory(FactoryPropertyRef, this)
    )

    /**
     * Internal, like errorState and emptyState, so other classes in this module can reach it;
     * loadingState alone is private.
     */
    internal val adapter = MultiTypeAdapter(2)

    private val decoration by lazy { WeeklyInfoLambda(this, 1)() as GridDecoration }

    private val loadingState = LoadingState()

    internal val errorState = ErrorState()

    internal val emptyState = EmptyState()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): WeeklyInfoBinding {
        val view = inflater.inflate(R.layout.fragment_weekly_info, parent, false)
        // The layout root must be the MultiStateContainer, or this cast throws; it serves as both
        // the binding's root and its state container.
        val container = view as MultiStateContainer
        val recyclerView = DeviceFeatures.findChildViewById(view, R.id.recyclerView9) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.recyclerView9)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return WeeklyInfoBinding(container, container, recyclerView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = weeklyViewModel
        // requireArguments() throws if no arguments were set, and a missing "day" key gives 0.
        val week = requireArguments().getInt("day")
        vm.viewModelScope.launch(H5.N_2.c) {
            WeeklyInfoLoadJob(vm, week).load()
        }
    }

    override fun onActivate() {
        RequestRunner.runInScope(this, WeeklyInfoCollector(this))
    }

    override fun onInitView() {
        errorState.setOnRetryClick(WeeklyInfoLambda(this, 0))
        val container = binding.stateContainer
        MultiStateContainer.c(container, loadingState)
        
        // Setup RecyclerView
        binding.recyclerView.apply {
            // Passing false to swapAdapter keeps any existing item views rather than removing and
            // recycling them.
            swapAdapter(this@WeeklyInfoFragment.adapter, false)
            addItemDecoration(decoration)
            layoutManager = GridLayoutManager(context, 3)
        }
    }

    override fun onEventReceived(insets: Insets) {
        val stateContainer = binding.recyclerView
        // The bottom padding is the bottom inset plus 10 dp, so the last grid row can scroll clear
        // of the inset.
        val horizontalOffset = insets.bottom + RequestRunner.dpToPx(requireContext(), 10)
        stateContainer.setPadding(
            stateContainer.paddingLeft,
            stateContainer.paddingTop,
            stateContainer.paddingRight,
            horizontalOffset
        )
    }

    override fun onStateChanged(theme: ColorTheme) {
        // All three states get the theme, including the ones not currently shown.
        errorState.setTheme(theme)
        loadingState.setTheme(theme)
        emptyState.setTheme(theme)
    }

    override fun onPageSelected(spanCount: Int) {
        // The decoration and the layout manager must agree on spanCount, and
        // invalidateItemDecorations makes the new offsets apply to items already laid out.
        decoration.spanCount = spanCount
        val active = binding.recyclerView
        (active.layoutManager as GridLayoutManager?)?.spanCount = spanCount
        active.invalidateItemDecorations()
    }
}
