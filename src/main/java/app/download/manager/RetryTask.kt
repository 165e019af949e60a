package app.download.manager

/**
 * Hands every unfinished task the manager holds back to the downloader, which resumes, restarts or
 * creates its Aria download.
 */
internal fun RetryTask(loader: Loader) {
    val downloader = loader.client.downloader
    loader.client.taskFlow.value.orEmpty()
        .filter { it.status != 2 }
        .forEach { downloader.restoreTask(it) }
}
