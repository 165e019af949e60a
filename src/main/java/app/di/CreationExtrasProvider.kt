/*
 * Returns the activity's default ViewModel creation extras; both invoke and creationExtras branch
 * on kind, but every branch yields the same value, so kind has no effect on the result.
 */
package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val activity: ComponentActivity,
    private val kind: Int
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return when (kind) {
            0 -> creationExtras()
            else -> creationExtras()
        }
    }

    fun creationExtras(): CreationExtras =
        when (kind) {
            0 -> activity.defaultViewModelCreationExtras
            else -> activity.defaultViewModelCreationExtras
        }
}
