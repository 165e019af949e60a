/*
 * Declares a handler's two suspending steps: processing an executed request's ApiResult, and
 * converting a raw Ktor HttpResponse.
 */
package app.net.response

import io.ktor.client.statement.HttpResponse

interface ResponseHandler {
    /**
     * result is either a SuccessResult or an ErrorResult.
     */
    suspend fun process(result: ApiResult): Any?

    suspend fun convert(response: HttpResponse): Any?
}
