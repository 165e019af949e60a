package app.ktx

import androidx.core.graphics.Insets
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di.FlowViewModel
import com.bytedance.scene.h_2
import kotlinx.coroutines.flow.Flow

/** The host activity's FlowViewModel, which the scenes share (as the base scenes read it). */
fun h_2.mainViewModel(): FlowViewModel =
    ViewModelProvider(requireActivity() as ViewModelStoreOwner)[FlowViewModel::class.java]

/** The navigation-bar insets, which a bottom sheet keeps clear of. */
val FlowViewModel.insets: Flow<Insets> get() = listState

/** Runs action for each value of the flow, until the flow ends or the caller is cancelled. */
suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) = collect { action(it) }
