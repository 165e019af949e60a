package top.calmetra.talnotia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.observeSplashState
import app.repository.CommonStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Whether the splash shows an advert: true once the server lists splash adverts, false when it
 * lists none or the call fails. Nothing is emitted before the answer.
 */
class SplashViewModel(val repository: CommonStore) : ViewModel() {
    val mutableState = MutableStateFlow<Boolean?>(null)
    val state: Flow<Boolean> = mutableState.filterNotNull()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            observeSplashState()
        }
    }
}
