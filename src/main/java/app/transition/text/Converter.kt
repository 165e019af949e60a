package app.transition.text

import app.net.response.ApiResult
import app.net.response.ConverterEntry
import app.net.response.ErrorResult
import app.net.response.ResponseHandler
import app.net.response.SuccessResult
import app.network.TypeInfo2
import app.network.model.MyOwnResponse
import app.network.response.ApiResultMapper
import client.pipeline.RequestPipeline
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

/**
 * Response converters of the request pipeline, by kind: 0 maps a call declared as
 * MyOwnResponse<T> through [ApiResultMapper]; 3 hands back the HttpResponse itself; 2 (always last)
 * decodes the body as the declared type and lets request failures through.
 */
class Converter(private val kind: Int) : ConverterEntry {

    fun create(info: TypeInfo2, pipeline: RequestPipeline): ResponseHandler? = when (kind) {
        0 -> if (info.typeInfo.type == MyOwnResponse::class) ApiResultMapper(info) else null
        3 -> if (info.typeInfo.type == HttpResponse::class) Plain(info, false) else null
        else -> Plain(info, true)
    }

    private class Plain(private val info: TypeInfo2, private val decode: Boolean) : ResponseHandler {
        override suspend fun process(result: ApiResult): Any? = when (result) {
            is SuccessResult -> convert(result.response)
            is ErrorResult -> throw result.cause
            else -> throw NoWhenBranchMatchedException()
        }

        override suspend fun convert(response: HttpResponse): Any? =
            if (decode) response.body(info.typeInfo) else response
    }
}
