/*
 * Shows the player's episode list panel with a favorite icon. The lazily created VideoViewModel
 * and the shared episodeAdapter are what the observer jobs work on: PlayerStateObserverJob,
 * launched when resumed, fills the adapter from the playlist, and SourceObserverJob, launched when
 * started, moves the selection to the current episode. A tapped row plays that episode from
 * position 0. onStartObserving attaches the adapter and draws the icon, and onEvent recolors the
 * panel from a ColorTheme.
 */
package app.player.panel

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.X_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListHeaderBinding
import app.download2.RequestRunner
import app.paging.ColorTheme
import app.scene.flow.BindingActivity
import app.ui.callback.ClickDispatcher
import app.ui.ripple.RippleFactory
import app.adapter.OptionAdapter
import app.adapter.TouchConsumeListener
import app.adapter.ItemCallback
import app.adapter.UnitCallback
import app.player.jobs.ViewModelStoreProvider
import app.reflect.AppUtils as ViewModelScopes
import androidx.core.content.ContextCompat as ResourceUtils
import top.calmetra.talnotia.R
import top.calmetra.talnotia.player.VideoViewModel

class EpisodePanelFragment : BindingActivity<ListHeaderBinding>() {

    /**
     * A Lazy: the jobs and SelectionCallback read value and cast it to VideoViewModel, so the
     * first read creates the model.
     */
    val viewModel = ViewModelScopes.createViewModelLazy(
        this,
        VideoViewModel::class,
        ViewModelStoreProvider(11, X_2(26, this)),
        null
    )
    /**
     * Read only by updateFavoriteIcon, so a change shows only after that method runs again.
     */
    var favorite = false
    val episodeAdapter = OptionAdapter(
        ItemCallback(27)
    ).apply {
        // A no-op until onCreate installs the real click handler.
        onItemClick = UnitCallback.NO_OP_LIST
        // -1 means no earlier row; SelectionCallback kind 0 overwrites it with the old
        // selectedPosition before notifying both rows.
        previousPosition = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kind 1 calls playEpisode(position, 0L), so a tap always starts the episode from the
        // beginning, even if it is the one already playing.
        episodeAdapter.setOnItemClick(SelectionCallback(1, this))
    }

    override fun initArguments() {
        RequestRunner.launchWhenResumed(this, PlayerStateObserverJob(this))
    }

    override fun initData() {
        RequestRunner.launchWhenStarted(this, SourceObserverJob(this))
    }

    override fun initViews() {
        requireBinding().icon.setOnClickListener(ClickDispatcher(12, this))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListHeaderBinding {
        return ListHeaderBinding.inflate(inflater, container)
    }

    /**
     * The background takes the player panels' videoDialogBackgroundColor (the rows' text is
     * contentColor), while the label and icon take redColor.
     */
    override fun onEvent(theme: ColorTheme) {
        val primary = theme.redColor
        val binding = requireBinding()
        binding.root.setBackgroundColor(theme.videoDialogBackgroundColor)
        requireBinding().label.setTextColor(primary)
        // The ripple uses the same red as the tint, so the icon's press feedback matches its
        // color.
        val drawable = RippleFactory.createRipple(primary, 6)
        requireBinding().icon.run {
            background = drawable
            imageTintList = ColorStateList.valueOf(primary)
        }
    }

    override fun onStartObserving() {
        requireBinding().root.setOnTouchListener(TouchConsumeListener(6))
        requireBinding().list.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Passing false keeps the existing row views instead of removing and recycling them at
            // the swap.
            swapAdapter(episodeAdapter, false)
        }
        // Draws the icon from the current favorite value once the binding exists.
        updateFavoriteIcon()
    }

    fun updateFavoriteIcon() {
        requireBinding().icon.run {
            val id = if (favorite) {
                // The description names the action a tap would take, so the favorite state maps to
                // R.string.player_unfavorite.
                contentDescription = getString(R.string.player_unfavorite)
                R.drawable.ic_favorite
            } else {
                contentDescription = getString(R.string.player_favorite)
                R.drawable.ic_favorite_border
            }
            setImageDrawable(ResourceUtils.getDrawable(context, id))
        }
    }
}
