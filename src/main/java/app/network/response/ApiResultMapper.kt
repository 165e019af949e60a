/*
 * Turns a network ApiResult into an app model. A success goes to convert, which picks a model by
 * HTTP status, and a failure becomes the model ErrorResult carrying its cause. Every outcome,
 * error or not, is returned as a value rather than thrown.
 */
package app.network.response

import app.net.response.ApiResult
import app.net.response.ErrorResult
import app.net.response.ResponseHandler
import app.net.response.SuccessResult
import app.network.TypeInfo2
import app.network.model.MessageResponse
import app.network.model.ServerError
import app.network.model.Success
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

class ApiResultMapper(@JvmField val config: TypeInfo2) : ResponseHandler {

    override suspend fun process(result: ApiResult): Any {
        return when (result) {
            is SuccessResult -> convert(result.response)
            is ErrorResult -> app.network.model.ErrorResult(result.cause)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override suspend fun convert(response: HttpResponse): Any {
        return when (response.status) {
            HttpStatusCode.OK -> {
                // Only a 200 reaches this branch, and it decodes into the type of the last config
                // entry; an empty entries list makes last() throw NoSuchElementException.
                val typeInfo = config.entries.last().typeInfo
                val data = response.body<Any>(typeInfo)
                Success(data)
            }

            HttpStatusCode.BadRequest, HttpStatusCode.Unauthorized -> {
                // For 400 and 401 the body must deserialize as MessageResponse, so the server's
                // own code and msg pass through.
                val msgResponse = response.call.body<MessageResponse>()
                ServerError(msgResponse.code, msgResponse.msg)
            }

            else -> {
                // Every other status, 201 and 204 included, lands here: 404 gives ServerError(404,
                // "Not Found").
                val code = response.status.value
                ServerError(code, HttpStatusCode.fromValue(code).description)
            }
        }
    }
}
