/*
 * Checks how collectState routes a UiState flow. Each of the four known kinds reaches its own
 * callback, in emission order. A subclass of any other kind makes collection throw.
 */
package app.ext

import app.fragment.collectors.FailResult
import app.fragment.collectors.LoadingResult
import app.fragment.collectors.Success
import app.fragment.collectors.UiState
import app.fragment.collectors.Uninitialized
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The screens' load states reach the action for their kind, in order, through collectState. */
class CollectStateTest {
    @Test
    fun eachStateGoesToItsAction() = runBlocking {
        val seen = mutableListOf<String>()
        val error = IllegalStateException("网络错误")
        // One value of each kind in a fixed order, so the order in seen also shows the values are
        // handled one by one.
        flowOf<UiState>(Uninitialized.instance, LoadingResult(), Success(listOf(1, 2)), FailResult(error))
            .collectState(
                onSuccess = { seen += "success:$it" },
                onError = { seen += "error:${(it as Throwable).message}" },
                onUninitialized = { seen += "uninitialized" },
                onLoading = { seen += "loading" },
            )
        assertEquals(listOf("uninitialized", "loading", "success:[1, 2]", "error:网络错误"), seen)
    }

    @Test(expected = NoWhenBranchMatchedException::class)
    fun anotherStateIsRefused() = runBlocking {
        // The test passes only if collecting an anonymous UiState subclass ends in
        // NoWhenBranchMatchedException.
        flowOf<UiState>(object : UiState() {}).collectState(onSuccess = {})
    }
}
