/*
 * Failure variant of ApiResult, holding the caught exception in cause.
 */
package app.net.response;

public final class ErrorResult implements ApiResult {

    public final Throwable cause;

    public ErrorResult(Exception cause) {
        this.cause = cause;
    }
}
