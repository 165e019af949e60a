package app.repository

import app.model2.Screen
import app.net2.PageRepository
import app.network.model.AdvertData
import app.network.model.DataResponse
import app.network.model.ErrorResult
import app.network.model.ServerError
import app.network.model.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The app's common data from the server (ApiService2): the adverts of a screen. A refused or
 * failed call ends the flow with an error for the caller's catch.
 */
class CommonStore {

    /** The adverts filed under the screen's position (GET app/advert?position=). */
    fun observe(screen: Screen): Flow<List<AdvertData>> = flow {
        when (val response = PageRepository.getPagesCached().fetchAdverts(screen.position)) {
            is Success -> emit(((response.data as DataResponse<*>).data as List<*>?).orEmpty().filterIsInstance<AdvertData>())
            is ServerError -> throw IllegalStateException(response.msg)
            is ErrorResult -> throw response.exception
            else -> throw IllegalStateException(response.toString())
        }
    }

    // browse2
    /** The adverts of a request type (an alert or a search advert): the same call by the screen's position. */
    fun settingFlow(type: Screen): Flow<List<AdvertData>> = observe(type)
}
