/*
 * Supplies the activity's default ViewModel factory for kinds 0 and 2, and its ViewModelStore for
 * any other kind.
 */
package app.di

import androidx.activity.ComponentActivity

class ActivityStoreProvider(
    private val activity: ComponentActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0, 2 -> activity.defaultViewModelProviderFactory
            else -> activity.viewModelStore
        }
    }
}
