package app.fragment

import androidx.lifecycle.viewModelScope
import app.fragment.collectors.CollectLoadJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.calmetra.talnotia.fragment.viewmodel.CollectInfoViewModel
import top.calmetra.talnotia.fragment.viewmodel.CollectViewModel

/**
 * The favourites screens' retry actions (an error state's retry click), by kind: 1 a type page
 * loads its list again (CollectInfoViewModel.refreshCollect), 2 the type tabs load again
 * (CollectViewModel's CollectLoadJob, on IO as its first load).
 */
class ViewModelRefreshAction(private val kind: Int, private val viewModel: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (viewModel as CollectInfoViewModel).refreshCollect()
            else -> {
                val model = viewModel as CollectViewModel
                model.viewModelScope.launch(Dispatchers.IO, block = CollectLoadJob(model, null))
            }
        }
    }
}

/** The favourites screen's retry action, under the name CollectFragment uses (kind 2). */
typealias Click = ViewModelRefreshAction
