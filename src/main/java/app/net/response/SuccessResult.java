/*
 * Success variant of ApiResult, carrying the Ktor HttpResponse for callers to read.
 */
package app.net.response;

import io.ktor.client.statement.HttpResponse;

public final class SuccessResult implements ApiResult {

    public final HttpResponse response;

    public SuccessResult(HttpResponse response) {
        this.response = response;
    }
}
