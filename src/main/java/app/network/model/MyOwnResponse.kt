package app.network.model

/**
 * Result of a service call: [Success] with the decoded body, [ServerError] with the server's
 * code and message, or [ErrorResult] when the request failed.
 */
abstract class MyOwnResponse<out T>
