package app.fragment.collectors

/**
 * The error step of a view model's load (its flow's catch): hands the error to the view model's
 * error state through runErrorHandler. kind names the load it serves.
 */
class FlowErrorHandler(private val viewModel: Any, private val kind: Int) {
    suspend fun handleError(error: Throwable) = runErrorHandler(viewModel, error)
}
