package app.net.response;

/**
 * Outcome of executing a request: {@link SuccessResult} or {@link ErrorResult}.
 */
public interface ApiResult {
}
