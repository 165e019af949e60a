/*
 * Posts each string, wrapped in Success, to the view model's searchActions, and postValue delivers
 * it on the main thread.
 */
package app.fragment

import app.fragment.collectors.Success
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel

class SearchHotLoader(val kind: Int, private val receiver: SearchHotViewModel) : (String) -> Unit {
    override operator fun invoke(arg1: String) {
        receiver.searchActions.postValue(Success(arg1))
    }

}
