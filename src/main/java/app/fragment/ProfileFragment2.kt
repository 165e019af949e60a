/*
 * Shows a profile screen with a top bar, a four-column grid of selectable items and a multi-state
 * container set to the loading state. createBinding inflates the layout and requires all three
 * views, onStartObserving sets up the bar and the grid, and initArguments launches
 * collectProfileFlow through safeLaunch. The top inset moves the bar down and the bottom inset
 * pads the grid. Theme events recolor the three state view fields.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zy.multistatepage.MultiStateContainer
import app.binding.ProfileAvatarBinding
import app.adapter.SelectableAdapter
import app.ui.TintMode
import app.paging.GridDecoration
import androidx.core.graphics.Insets
import app.paging.ColorTheme
import com.bytedance.scene.ktx.createViewModelLazy
import app.scope.StoreOwnerProducer as StoreProducer
import app.util.dp
import app.ext.safeLaunch
import app.device.DeviceFeatures.findChildViewById
import top.calmetra.talnotia.R
import top.calmetra.talnotia.fragment.viewmodel.ProfileViewModel
import top.calmetra.talnotia.widget.TopBar
import top.calmetra.talnotia.widget.state.EmptyState
import top.calmetra.talnotia.widget.state.ErrorState
import top.calmetra.talnotia.widget.state.LoadingState
import app.scene.flow.BindingActivity

class ProfileFragment2 : BindingActivity<ProfileAvatarBinding>() {
    /**
     * The view model is created lazily: StoreProducer kind 10 supplies the store, and
     * ViewModelLazyFactory kind 9 over ProfileFactoryRef supplies the factory.
     */
    val vm: ProfileViewModel by createViewModelLazy(
        ProfileViewModel::class,
        StoreProducer(this, 10),
        ViewModelLazyFactory(ProfileFactoryRef, this, 9)
    )
    val adapter = SelectableAdapter(0)
    val emptyState = EmptyState()
    val loadingState = LoadingState()
    val errorState = ErrorState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.setSelectListener(ProfileEventHandler(this, 2))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileAvatarBinding {
        val view = inflater.inflate(R.layout.fragment_profile_avatar, container, false)
        // holds the id of the view that was not found when the lookup fails
        var id = R.id.profile_recycler
        val recycler = findChildViewById(view, R.id.profile_recycler) as RecyclerView?
        if (recycler != null) {
            id = R.id.profile_bar
            val bar = findChildViewById(view, R.id.profile_bar) as TopBar?
            if (bar != null) {
                id = R.id.profile_state
                val stateContainer = findChildViewById(view, R.id.profile_state) as MultiStateContainer?
                if (stateContainer != null) {
                    // The root is cast to LinearLayout, so any other root type throws
                    // ClassCastException rather than the NullPointerException below.
                    return ProfileAvatarBinding(view as LinearLayout, recycler, stateContainer, bar)
                }
            }
        }
        // Lookups run in order, so id names the first view that is missing. For example, if the
        // recycler and bar exist but the state container does not, id is R.id.profile_state.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initArguments() {
        safeLaunch { collectProfileFlow() }
    }

    override fun onStartObserving() {
        binding.bar.setTitleRes(R.string.app_profile)
        binding.bar.setTheme(TintMode.Background)
        MultiStateContainer.c(binding.stateContainer, loadingState)
        binding.recycler.let { r ->
            r.adapter = adapter
            // Both spacings are 12 dp converted for this context and go to GridDecoration with the
            // same column count, 4, as the layout manager.
            val spacing = dp(requireContext(), 12)
            val spacing1 = dp(requireContext(), 12)
            r.addItemDecoration(GridDecoration(4, spacing, spacing1))
            r.layoutManager = GridLayoutManager(r.context, 4)
        }
    }

    override fun onSecondState(stateView: Insets) {
        // Only the bottom padding changes. For example, a 48 px inset, with 10 dp converting to 30
        // px, gives 78 px.
        val bottom = stateView.bottom
        val delta = dp(requireContext(), 10)
        binding.recycler.setPadding(
            binding.recycler.paddingLeft,
            binding.recycler.paddingTop,
            binding.recycler.paddingRight,
            bottom + delta
        )
    }

    override fun onFirstState(stateView: Insets) {
        val bar = binding.bar
        // The top margin is the 5 dp base plus the top inset, which keeps the bar below that
        // inset; the bottom margin stays at 5 dp.
        bar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = dp(bar, 5) + stateView.top
            bottomMargin = dp(bar, 5)
        }
    }

    override fun onEvent(theme: ColorTheme) {
        loadingState.setTheme(theme)
        emptyState.setTheme(theme)
        errorState.setTheme(theme)
    }

}
