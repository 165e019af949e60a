package app.login

import androidx.core.graphics.Insets
import app.di.FlowViewModel
import app.download2.RequestRunner
import app.ktx.mainViewModel
import app.sheet.BaseBottomSheetFragment
import kotlinx.coroutines.flow.Flow

/** The login sheet's host view model: the host activity's FlowViewModel, which the scenes share. */
internal fun BaseBottomSheetFragment<*>.hostViewModel(): FlowViewModel = mainViewModel()

/** The register sheet's shared view model: the host activity's FlowViewModel, as for the login sheet. */
internal fun BaseBottomSheetFragment<*>.sharedViewModel(): FlowViewModel = mainViewModel()

/**
 * The host's keyboard (IME) insets, which the host activity pushes on each frame of the keyboard's
 * animation (MainInsetsListener); the two sheets with text fields follow them.
 */
internal val FlowViewModel.state: Flow<Insets> get() = eventState

/** Hands each value of flow to action; the three nulls leave the loading, error and empty steps unset. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun <T> RequestRunner.collectState(flow: Flow<T>, onLoading: Any?, onError: Any?, onEmpty: Any?, action: suspend (T) -> Unit) =
    collectState(flow, action)
