package s0

/** The shrunk names of media3's data-source exceptions. */
typealias x_2 = androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
typealias u_2 = androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException
typealias i_2 = androidx.media3.datasource.DataSourceException
