/*
 * Shows one favourites type's list as a scene whose root is a state container holding a progress
 * indicator, a swipe-menu list and a floating button. onCreate sets the view model's type from the
 * "typeId" argument and starts a refresh, and onInitView wires the list and the error page's retry
 * to that view model. onInitData and onActivate then launch the coroutines that collect the
 * pagination flow, the page load states and the refresh state. Window insets and colour themes
 * arrive as events that adjust the padding, the margins and the colours.
 */
package app.fragment

import top.calmetra.talnotia.R
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.bytedance.scene.ktx.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.aitsuki.swipe.SwipeMenuRecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zy.multistatepage.MultiStateContainer
import app.adapter.TopicListAdapter as CollectInfoAdapter
import app.fragment.EmptyConsumer as ItemListeners
import app.scene.flow.BindingGroupScene2
import app.binding.CollectInfoBinding
import app.common.CollectItemListener
import app.fragment.ViewModelLazyFactory as ViewModelFactoryProducer
import app.ui.callback.ClickDispatcher as ButtonClickListener
import app.paging.ColorTheme
import app.paging.TopSpacingDecoration
import app.util.dp
import app.util.dpToPx
import app.util.launchCached
import app.util.launchWhenStarted as launchRepeating
import app.comment2.ScrollListener as RecyclerScrollListener
import top.calmetra.talnotia.fragment.viewmodel.CollectInfoViewModel
import top.calmetra.talnotia.widget.state.EmptyState
import top.calmetra.talnotia.widget.state.ErrorState

class CollectInfoFragment : BindingGroupScene2<ViewBinding>() {
    /**
     * Created lazily through ViewModelFactoryProducer over
     * CollectInfoViewModelFactoryGetter.GETTER, so the first read in onCreate is what builds it.
     */
    val viewModel: CollectInfoViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer(CollectInfoViewModelFactoryGetter.GETTER, this, 10),
    )

    @JvmField
    val adapter = CollectInfoAdapter(CollectInfoAdapter.DIFF_CALLBACK).apply {
        itemListener = ItemListeners.NONE
    }

    @JvmField
    val emptyState = EmptyState()

    /**
     * Kept as fields, so the retry wiring in onInitView and the retheming in onStateChanged reach
     * these same instances.
     */
    @JvmField
    val errorState = ErrorState()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing "typeId" argument gives Bundle.getInt's default of 0.
        val typeId = requireArguments().getInt("typeId")
        val model = viewModel
        // The type is assigned before refreshCollect, so the refresh runs with this page's type
        // id, and both happen before super.onCreate.
        model.type = typeId
        model.refreshCollect()
        super.onCreate(savedInstanceState)
        // The listener is replaced after super.onCreate, and the new one holds a reference to this
        // scene.
        adapter.itemListener = CollectItemListener(24, this)
    }

    override fun onReselected() {
        // Reselecting the tab reloads the favourites and jumps the list back to its first item.
        super.onReselected()
        viewModel.refreshCollect()
        (binding as CollectInfoBinding).recycler.scrollToPosition(0)
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_collect_info, group, false)
        // The id always names the view being looked up, so the exception below reports the first
        // one that is missing; with the indicator found but no recycler, for example, it names
        // R.id.recycler.
        var id = R.id.indicator
        val indicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.indicator)
        if (indicator != null) {
            id = R.id.recycler
            val recycler = ViewBindings.findChildViewById<SwipeMenuRecyclerView>(view, R.id.recycler)
            if (recycler != null) {
                // The inflated root is itself the state container, so it fills both the root slot
                // and the container slot of the binding.
                val container = view as MultiStateContainer
                id = R.id.floatingButton
                val button = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.floatingButton)
                if (button != null) {
                    return CollectInfoBinding(container, indicator, recycler, container, button)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDeactivate() {
        (binding as CollectInfoBinding).button.setOnClickListener(ButtonClickListener(15, this))
    }

    override fun onActivate() {
        // Both collectors run through launchRepeating: one for the page load states, one for the
        // refresh state.
        launchRepeating { collectCollectInfoPages() }
        launchRepeating { collectRefreshState() }
    }

    override fun onInitData() {
        // The pagination flow is collected with collectLatest, so each new emission cancels the
        // work still running for the previous one.
        launchCached { collectCollectInfo() }
    }

    override fun onInitView() {
        val model = viewModel
        // A retry on the error page goes to the view model through ViewModelRefreshAction kind 1.
        errorState.setOnRetryClick(ViewModelRefreshAction(1, model))
        (binding as CollectInfoBinding).recycler.run {
            swapAdapter(this@CollectInfoFragment.adapter, false)
            addItemDecoration(TopSpacingDecoration(dp(15)))
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setOnScrollChangeListener(RecyclerScrollListener(this, this@CollectInfoFragment, 1))
        }
    }

    override fun onEventReceived(insets: Insets) {
        // Fixed gaps are added to the bottom inset: the list gets dpToPx(10) plus the inset as
        // bottom padding and the button gets dpToPx(16) plus the inset as bottom margin, so an
        // inset of 48 px gives dpToPx(10)+48 and dpToPx(16)+48.
        val bottom = insets.bottom
        (binding as CollectInfoBinding).recycler.updatePadding(bottom = requireContext().dpToPx(10) + bottom)
        (binding as CollectInfoBinding).button.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = requireContext().dpToPx(16) + insets.bottom
        }
    }

    /**
     * The indicator background, the button's ripple and its icon filter all use themeColor, the
     * button's background tint uses tagColor, and both state pages receive the whole theme.
     */
    override fun onStateChanged(theme: ColorTheme) {
        (binding as CollectInfoBinding).indicator.background = ColorDrawable(theme.themeColor)
        (binding as CollectInfoBinding).button.backgroundTintList = ColorStateList.valueOf(theme.tagColor)
        val button = (binding as CollectInfoBinding).button
        val color = theme.themeColor
        button.rippleColor = color
        (binding as CollectInfoBinding).button.setColorFilter(color)
        emptyState.setTheme(theme)
        errorState.setTheme(theme)
    }
}
