/*
 * Fetches rank items and video infos with GET requests through a RequestExecutor, which must be
 * injected with setConverter or the converter setter before any fetch runs. Each fetch gives the
 * executor the expected response type and a block that sets the method and URL, then casts the
 * result to that type.
 */
package app.api

import app.network.PluginRegistry
import app.network.RequestExecutor
import app.network.model.DataResponse
import app.network.model.MyOwnResponse
import app.network.model.RankItem
import app.network.model.VideoInfo
import app.paging2.MultiLambda
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo

class ApiClient : PluginRegistry {
    /**
     * Because this is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _converter: RequestExecutor
    @set:JvmName("putConverter") var converter: RequestExecutor
        get() = _converter
        set(value) { _converter = value }
    override fun setConverter(converter: RequestExecutor) {
        this._converter = converter
    }

    suspend fun fetchRankItems() = _converter.execute(typeInfo<MyOwnResponse<DataResponse<List<RankItem>>>>()) {
        method = HttpMethod.parse("GET")
        url(MultiLambda(6, this@ApiClient))
    } as MyOwnResponse<DataResponse<List<RankItem>>>

    suspend fun fetchVideoInfos(id: Int) = _converter.execute(typeInfo<MyOwnResponse<DataResponse<List<VideoInfo>>>>()) {
        method = HttpMethod.parse("GET")
        url(ApiUrlBuilder(this@ApiClient, id, this, 1))
    } as MyOwnResponse<DataResponse<List<VideoInfo>>>
}
