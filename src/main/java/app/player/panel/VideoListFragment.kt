/*
 * Lists the video's sources in one RecyclerView and lets the user switch between them.
 * initArguments fills the adapter from viewModel.videoFrom and, after each state, waits for the
 * first episode id to mark the matching entry. onStartObserving installs the adapter and sends a
 * tapped entry's code to loadVideo. The binding's two list fields refer to the same view.
 */
package app.player.panel

import top.calmetra.talnotia.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.X_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SelectableAdapter
import app.adapter.TouchConsumeListener
import app.binding.DualListBinding
import app.download2.RequestRunner
import app.logging.FlowUtils
import app.model2.FromData
import app.paging.ColorTheme
import app.player.jobs.ViewModelStoreProvider
import app.reflect.AppUtils
import app.scene.flow.BindingActivity
import app.fragment.collectors.Success as Loaded
import top.calmetra.talnotia.player.VideoViewModel

internal class VideoListFragment : BindingActivity<DualListBinding>() {
    private val viewModel by AppUtils.createViewModelLazy(
        this,
        VideoViewModel::class,
        ViewModelStoreProvider(10, X_2(25, this)),
        null
    )
    private val adapter = SelectableAdapter(6)

    override fun initArguments() {
        RequestRunner.launchInLifecycle(this) {
            // Every state, loaded or not, starts a new lookup coroutine, but only a Loaded state
            // replaces the list.
            RequestRunner.collectState(viewModel.videoFrom, action = { sources ->
                // The video's sources fill the list; the one being played is then highlighted.
                if (sources is Loaded) adapter.submitList(sources.value as List<Any?>)
                RequestRunner.launchInScope(this@VideoListFragment) {
                    // Select the list entry whose id matches the loaded episode
                    val state = FlowUtils.awaitFirst(viewModel.mutableEpisodeId)
                    if (state is Loaded) {
                        val episodeId = state.value as String
                        // setSelectedPosition runs once for each entry whose code equals the id,
                        // and with no match nothing is selected. Each item must be a FromData, or
                        // the cast throws.
                        adapter.getItems().forEachIndexed { index, item ->
                            if ((item as FromData).code == episodeId) {
                                adapter.setSelectedPosition(index)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onStartObserving() {
        binding.primaryList.setOnTouchListener(TouchConsumeListener(5))
        binding.secondaryList.layoutManager = LinearLayoutManager(requireContext())
        // Passing false keeps the existing item views for reuse instead of removing and recycling
        // them.
        binding.secondaryList.swapAdapter(adapter, false)
        // A tapped source is loaded: its episodes become the playlist.
        adapter.setSelectListener { code: Any? -> viewModel.loadVideo(code as String) }
    }

    override fun onEvent(color: ColorTheme) {
        binding.primaryList.setBackgroundColor(color.videoDialogBackgroundColor)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DualListBinding {
        val view = inflater.inflate(R.layout.player_video_from, container, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val recyclerView = view as RecyclerView
        // The root is the RecyclerView itself and fills both binding slots. primaryList and
        // secondaryList are therefore one view, so the touch listener, layout manager, adapter and
        // background all land on it.
        return DualListBinding(recyclerView, recyclerView)
    }
}
