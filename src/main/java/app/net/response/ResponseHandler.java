package app.net.response;

import io.ktor.client.statement.HttpResponse;

import kotlin.coroutines.Continuation;

/**
 * Converts an HttpResponse to a result and processes an ApiResult; both return Object.
 */
public interface ResponseHandler {
    Object process(ApiResult result, Continuation continuation);

    Object convert(HttpResponse response, Continuation continuation);
}
