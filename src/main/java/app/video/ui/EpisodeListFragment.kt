/*
 * Shows the episode list in a RecyclerView, with a favorite toggle icon and theme colors applied
 * in onEvent. The view model is built through ViewModelFactoryProvider from the scene's
 * ChildCommentComponent. initArguments streams taskListState into the adapter through
 * StateDispatcher 14. initData maps each non-null path to the current selectedIndex and hands it
 * to SelectionCollector, which moves the highlight. E installs SelectionListener 0, so an item tap
 * is sent to the view model's onIndexChanged.
 */
package app.video.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DefaultCallbacks
import app.adapter.ItemCallback
import app.adapter.TabAdapter
import app.adapter.TouchConsumeListener
import app.binding.ListHeaderBinding
import app.download2.RequestRunner
import app.sheet.FlowCollectorAdapter
import app.sheet.StateDispatcher
import app.lifecycle.ChildCommentComponent
import app.paging.ColorTheme
import app.player.video.PlayerViewModel2
import app.scene.flow.BindingActivity
import app.theme.AppTheme
import app.ui.callback.ClickDispatcher
import app.util.ResourceUtils
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import top.calmetra.talnotia.R

class EpisodeListFragment : BindingActivity<ListHeaderBinding>() {
    val viewModel by lazyViewModel<PlayerViewModel2>({
        ViewModelFactoryProvider.INSTANCE(requireSceneComponent<ChildCommentComponent>())
    })
    /**
     * listStyle starts at -1 before any selection; SelectionCollector later writes the previously
     * selected id into it.
     */
    val adapter = TabAdapter(ItemCallback(14)).apply {
        selectionListener = DefaultCallbacks.selectionCallback
        listStyle = -1
    }
    /**
     * Read only by updateFavoriteButton, which must run again after this changes for the icon and
     * its label to follow.
     */
    var isFavorite = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ListHeaderBinding? {
        return ListHeaderBinding.inflate(inflater, parent)
    }

    override fun onStartObserving() {
        requireBinding().root.setOnTouchListener(TouchConsumeListener(13))
        requireBinding().list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Passing false to swapAdapter keeps the existing item views instead of removing and
            // recycling them.
            swapAdapter(this@EpisodeListFragment.adapter, false)
        }
        // Runs after the list is set up, so the icon and its content description match isFavorite
        // from the first frame.
        updateFavoriteButton()
    }


    override fun onEvent(colorTheme: ColorTheme) {
        requireBinding().root.setBackgroundColor(colorTheme.videoDialogBackgroundColor)
        requireBinding().label.setTextColor(colorTheme.contentColor)
        val ripple = AppTheme.createRippleDrawable(colorTheme.contentColor, 6)
        val icon = requireBinding().icon
        icon.background = ripple
        icon.imageTintList = ColorStateList.valueOf(colorTheme.contentColor)
    }

    override fun initArguments() {
        RequestRunner.collectInScene(this) {
            viewModel.taskListState.flow.collect(
                FlowCollectorAdapter(9, StateDispatcher(14, adapter))
            )
        }
    }

    override fun initData() {
        RequestRunner.requestPermissionResult(this) {
            // Each new path is the episode just chosen (PlayEpisodeJob sets selectedIndex first).
            viewModel.pathState.filterNotNull().map { viewModel.selectedIndex }.collect(SelectionCollector(this@EpisodeListFragment))
        }
    }

    override fun initViews() {
        requireBinding().icon.setOnClickListener(ClickDispatcher(25, this))
    }

    fun updateFavoriteButton() {
        val binding = requireBinding()
        binding.icon.contentDescription = if (isFavorite) getString(R.string.remove_favorite) else getString(R.string.add_favorite)
        // When isFavorite is true, the icon shows the "gone" drawable with the remove label; when
        // false, it shows "visible" with the add label.
        val icon = if (isFavorite) R.drawable.gone else R.drawable.visible
        binding.icon.setImageDrawable(ResourceUtils.getDrawable(binding.icon.context, icon))
    }

    override fun E(arguments: Bundle?) {
        super.E(arguments)
        // Replaces the default selectionCallback set in the adapter initializer. From here on,
        // item selections go through SelectionListener key 0 to this fragment's view model, which
        // ignores -1 and the already selected index.
        adapter.setSelectionListener(SelectionListener(this, 0))
    }

}
