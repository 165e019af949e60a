package app.video.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.TabAdapter
import app.player.video.TaskItem
import com.bytedance.scene.h_2
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.StateFlow

/**
 * A view model of the local player scene, which keeps its view models in its own store: its side
 * panels (speed, scale, episodes) are its children and take the same instances from their parent.
 * [factory] makes it where the panel is the first to ask.
 */
internal inline fun <reified VM : ViewModel> h_2.lazyViewModel(
    noinline factory: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = androidx.lifecycle.ViewModelLazy(
    VM::class,
    { (parentScene ?: this).viewModelStore },
    factory ?: { defaultViewModelProviderFactory },
)

/** The application component seen through the entry point [T] (as the view-model factories take it). */
internal inline fun <reified T : Any> h_2.requireSceneComponent(): T =
    EntryPoints.get(requireActivity().application, T::class.java)

/** The panels read their view models' state flows as `flow`: the flow itself. */
internal val <T> StateFlow<T>.flow: StateFlow<T> get() = this

/** The id of the episode selected before the current one (-1 before any), kept in the adapter. */
internal var TabAdapter.listStyle: Int
    get() = selectedPosition
    set(value) {
        selectedPosition = value
    }

/** The episodes the tab row shows. */
@Suppress("UNCHECKED_CAST")
internal fun TabAdapter.items(): List<TaskItem> = getItems() as List<TaskItem>
