package H0

/** The shrunk names of media3's load-error types: FallbackSelection, Loader.UnexpectedLoaderException. */
typealias h_2 = androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection
typealias m_2 = androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException

/** A media3 internal that the shrinker merged into MediaServiceHub's interfaces: what z0.p_2 hands back. */
interface o_2
