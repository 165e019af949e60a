package app.network

import app.net.response.ResponseHandler
import app.net.response.ErrorResult
import app.net.response.SuccessResult
import client.pipeline.RequestPipeline
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo

/**
 * Builds and executes requests with the pipeline's client and converts the results.
 */
class RequestExecutor(ktorfit: RequestPipeline) {
    private val client = ktorfit.client
    val baseUrl: String = ktorfit.name
    private val converter = ktorfit

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(
        typeData: TypeInfo2,
        request: HttpRequestBuilder.() -> Unit
    ): T = execute(typeData, request, Unit) as T

    /** Calls declared by their ktor type, the result cast by the caller. */
    suspend fun execute(info: TypeInfo, block: HttpRequestBuilder.() -> Unit): Any? =
        execute<Any?>(TypeInfo2(info), block)

    /** Calls declared by their reified result type. */
    suspend inline fun <reified T> execute(noinline block: HttpRequestBuilder.() -> Unit): T =
        execute<T>(TypeInfo2(typeInfo<T>()), block)

    /** The untyped body of the calls above; unit only tells it apart from the typed one. */
    private suspend fun execute(
        info: TypeInfo2,
        block: HttpRequestBuilder.() -> Unit,
        unit: Unit
    ): Any? {
        try {
            val converter = if (info.typeInfo.type == HttpStatement::class) {
                // Callers asking for HttpStatement get it unexecuted and unconverted.
                return HttpStatement(HttpRequestBuilder().apply(block), client)
            } else {
                this.converter.resolve(info)
                    ?: run {
                        // Any registered factory makes this lookup fail.
                        for (factory in this.converter.plugins) {
                            throw NullPointerException()
                        }
                        ConversionError(1).convert(info, this.converter)
                    }
            }

            // Request failures arrive here wrapped, so only converter exceptions reach the catch
            // below.
            return executeInternal(
                requestBuilderBlock =  block,
                converter = converter
            )
        } catch (exception: Exception) {
            // Failures yield null only when the declared return type is nullable.
            val kotlinType = info.typeInfo.kotlinType
            // With no Kotlin type known, the failure is rethrown as if non-nullable.
            if (kotlinType == null || !kotlinType.isMarkedNullable) {
                throw exception
            }
            return null
        }
    }

    private suspend fun executeInternal(
        requestBuilderBlock: HttpRequestBuilder.() -> Unit,
        converter: ResponseHandler
    ): Any? {
        val response = try {
            // Each call applies block to a new builder, so no state carries between requests.
            val request = HttpStatement(HttpRequestBuilder().apply(requestBuilderBlock), client)
            SuccessResult(request.execute())
        } catch (exception: Exception) {
            // Wrapping lets the converter decide how a failed request surfaces.
            ErrorResult(exception)
        }
        return converter.process(response)
    }
}
