package app.repository

import app.model2.Screen
import app.model2.Version
import app.net2.PageRepository
import app.network.model.AdvertData
import app.network.model.AppConfig
import app.network.model.AppVersion
import app.network.model.DataResponse
import app.network.model.ErrorResult
import app.network.model.ServerError
import app.network.model.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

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

    // start
    /** Where the callers run this store's flows. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The app's configuration: its modules and the discover page's contact (GET app/config). */
    fun appConfig(): Flow<AppConfig> = flow {
        when (val response = PageRepository.getPagesCached().fetchAppConfig()) {
            is Success -> emit((response.data as DataResponse<*>).data as AppConfig)
            is ServerError -> throw IllegalStateException(response.msg)
            is ErrorResult -> throw response.exception
            else -> throw IllegalStateException(response.toString())
        }
    }

    /** The latest version of the app for this platform (GET app/last_version?platform=android). */
    fun start(): Flow<Version> = flow {
        when (val response = PageRepository.getPagesCached().fetchAppVersion("android")) {
            is Success -> {
                val v = (response.data as DataResponse<*>).data as AppVersion
                emit(Version(v.code, v.name, v.title, v.description, v.url, v.force))
            }
            is ServerError -> throw IllegalStateException(response.msg)
            is ErrorResult -> throw response.exception
            else -> throw IllegalStateException(response.toString())
        }
    }

    // account
    /**
     * The adverts of a page's kind (the Me page's banner or alert) as the page's advert model; the
     * request type is the server's number, in AdvertReqType's order.
     */
    fun flow(kind: Screen): Flow<List<app.model2.AdvertData>> = observe(kind).map { adverts ->
        adverts.map {
            app.model2.AdvertData(it.id, it.name, it.startTime, it.endTime, it.content,
                app.model2.AdvertReqType.values()[it.reqType], it.reqContent, it.time, it.skipTime)
        }
    }
}
