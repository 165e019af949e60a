package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel
import app.fragment.collectors.Uninitialized
import app.api.DanmakuApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The videos of one weekday's schedule page. The page starts the load with its day
 * (WeeklyInfoLoadJob); state holds Uninitialized, then Success(list) or FailResult.
 */
class WeeklyInfoViewModel(val repository: DanmakuApi) : ViewModel() {
    val _state = MutableStateFlow<Any>(Uninitialized.instance)
    val state = _state.asStateFlow()
}
