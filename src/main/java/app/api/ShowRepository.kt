/*
 * Loads navigation info, top notices and index videos through an injected RequestExecutor, which
 * must be set with setConverter or the converter setter before any fetch runs. Each fetch passes
 * the reified response type and a request object built with this repository, then casts the result
 * to that type.
 */
package app.api

import app.network.PluginRegistry
import app.network.RequestExecutor
import app.network.model.DataResponse
import app.network.model.IndexVideo
import app.network.model.MyOwnResponse
import app.network.model.NavInfo
import app.network.model.TopNotice
import io.ktor.util.reflect.typeInfo

class ShowRepository : PluginRegistry {
    private lateinit var _converter: RequestExecutor

    @set:JvmName("putConverter") var converter: RequestExecutor
        get() = _converter
        set(value) { _converter = value }

    override fun setConverter(converter: RequestExecutor) {
        this._converter = converter
    }

    /**
     * This reads the executor through the converter getter, so an unset executor throws
     * UninitializedPropertyAccessException here.
     */
    suspend fun fetchNavInfo() =
        converter.execute(typeInfo<MyOwnResponse<DataResponse<List<NavInfo>>>>(), IndexNavRequest(this))
            as MyOwnResponse<DataResponse<List<NavInfo>>>

    suspend fun fetchTopNotice() =
        converter.execute(typeInfo<MyOwnResponse<DataResponse<List<TopNotice>>>>(), IndexTopNoticeRequest(this))
            as MyOwnResponse<DataResponse<List<TopNotice>>>

    suspend fun fetchIndexVideos() =
        converter.execute(typeInfo<MyOwnResponse<DataResponse<List<IndexVideo>>>>(), IndexVideoRequest(this))
            as MyOwnResponse<DataResponse<List<IndexVideo>>>
}
