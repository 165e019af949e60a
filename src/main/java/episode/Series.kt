package episode

/**
 * One episode of a source's playlist: its name and play url; needsResolve when the url is a page
 * that the parse request turns into the real media url.
 */
data class Series(
    val name: String,
    val url: String,
    val needsResolve: Boolean,
)
