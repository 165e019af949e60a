package app.network

/**
 * A service facade that a [client.pipeline.RequestPipeline] binds to its executor. Facades name the
 * setter setConverter or attachConverter; each overrides one of them.
 */
interface PluginRegistry {
    fun register(executor: RequestExecutor): Unit = setConverter(executor)

    fun setConverter(converter: RequestExecutor): Unit = attachConverter(converter)

    fun attachConverter(value: RequestExecutor): Unit = setConverter(value)
}
