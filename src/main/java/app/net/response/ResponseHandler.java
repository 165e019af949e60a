package app.net.response;

import io.ktor.client.statement.HttpResponse;

import o5.e_2;

/**
 * Converts an HttpResponse to a result and processes an ApiResult; both return Object.
 */
public interface ResponseHandler {
    Object process(ApiResult result, e_2 continuation);

    Object convert(HttpResponse response, e_2 continuation);
}
