package e2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Functions that the shrinker merged under one name: v hands on to
 * androidx.lifecycle.viewModelScope, p to androidx.datastore.preferences.core.edit (the transform
 * is a suspend function of the preferences being edited).
 */
object b_2 {
    @JvmStatic
    fun v(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun p(store: DataStore<Preferences>, transform: Function2<*, *, *>): Preferences =
        store.edit(transform as suspend (MutablePreferences) -> Unit)
}
