/*
 * Produces a value chosen by id from target: a paging source, an adapter, a load-state listener, a
 * fragment's ViewModelStore, or Unit after a view side effect. invoke picks the kind, and
 * createStore and invoke2 switch on the same id again. target must have the type that id expects,
 * or the cast throws ClassCastException.
 */
package app.comment2

import android.view.View
import androidx.lifecycle.ViewModelStore
import app.paging.SegmentPagingSource
import app.download2.RequestRunner
import app.scene.flow.BindingGroupScene2
import app.fragment.CategoryFragment
import app.fragment.CollectFragment
import app.fragment.DiscoverFragment
import app.fragment.HomeFragment
import app.fragment.HomePage
import app.fragment.LoadStateListener
/* import app.ui.ProfileFragment */
import app.fragment.RankFragment
import app.fragment.ScheduleFragment
import app.fragment.SearchFragment
import app.fragment.SearchFragment3
import app.adapter.DiffCallback
import app.adapter.ItemCallback
import app.adapter.ScenePagerAdapter
import app.adapter.SceneTypeAdapter
import app.adapter.TypedSceneAdapter
import app.adapter.WeekdayAdapter
import app.video.ui.DisplayOptionsFragment
import app.video.ui.EpisodeListFragment
import app.video.ui.PlaybackSpeedFragment
import app.util.ResourceUtils
import top.calmetra.talnotia.R

class ViewBindingLambda(
    val id: Int,
    val target: Any,
) : () -> Any {
    /**
     * Ids 5, 7, 9, 12, 13 and 14 go to createStore. Ids 3, 6 and 8, and any id outside 0 to 14, go
     * to invoke2 and return Unit.
     */
    override fun invoke(): Any {
        return when (id) {
            // Id 0 returns target itself, checked to be a SegmentPagingSource.
            0 -> target as SegmentPagingSource
            1 -> {
                // Each adapter gets the cast fragment and a numbered ItemCallback or DiffCallback.
                ScenePagerAdapter(target as HomeFragment, ItemCallback(15))
            }
            2 -> {
                SceneTypeAdapter(target as CollectFragment, ItemCallback(2))
            }
            3 -> {
                invoke2()
                Unit
            }
            4 -> {
                LoadStateListener(target as HomePage)
            }
            5 -> {
                createStore()
            }
            6 -> {
                invoke2()
                Unit
            }
            7 -> {
                createStore()
            }
            8 -> {
                invoke2()
                Unit
            }
            9 -> {
                createStore()
            }
            10 -> TypedSceneAdapter(target as SearchFragment, ItemCallback(19))
            11 -> {
                WeekdayAdapter(target as ScheduleFragment, DiffCallback(4))
            }
            12 -> {
                createStore()
            }
            13 -> {
                createStore()
            }
            14 -> {
                createStore()
            }
            else -> {
                invoke2()
                Unit
            }
        }
    }

    /**
     * invoke calls this with 5, 7, 9, 12, 13 or 14. The else branch serves 14, so id 14 returns
     * the EpisodeListFragment's store, and any other unlisted id is also cast to
     * EpisodeListFragment.
     */
    fun createStore(): ViewModelStore {
        val some = when (id) {
            5 -> (target as CategoryFragment).viewModelStore
            7 -> (target as RankFragment).viewModelStore
            9 -> (target as SearchFragment3).viewModelStore
            12 -> (target as DisplayOptionsFragment).viewModelStore
            13 -> (target as PlaybackSpeedFragment).viewModelStore
            else -> (target as EpisodeListFragment).viewModelStore
        }
        return some
    }

    /**
     * Id 3 sets the DiscoverFragment's bar title. Every other id, including 6 and 8, treats target
     * as a View and clears its click listener.
     */
    fun invoke2() {
        when (id) {
            3 -> {
                (target as DiscoverFragment).requireBinding().bar.setTitleRes(R.string.home_tabs_anime)
            }
            // Kinds 6 and 8: nothing makes them, and app.ui.ProfileFragment, the scene's host and
            // RequestRunner.resolve are declared nowhere (another version's screens).
            /*
            6 -> {
                val s = target as ProfileFragment
                val binding = s.requireBinding()
                val drawable = ResourceUtils.getDrawable(
                    s.requireContext(),
                    R.drawable.ic_settings_outline_28
                )
                binding.iconView.setImageDrawable(drawable)
            }
            8 -> {
                // The host is resolved through RequestRunner before observation starts.
                val lid = (target as BindingGroupScene2).host
                RequestRunner.resolve(lid).onStartObserving()
            }
            */
            else -> {
                (target as View).setOnClickListener(null)
            }
        }
    }
}
