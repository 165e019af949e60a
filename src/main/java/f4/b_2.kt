package f4

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

/**
 * androidx.paging.Pager under its shrunk name: a is the pager's flow of PagingData, built from the
 * config and the paging source factory (the shrunk code passes the factory untyped, so the key and
 * item types are left open here).
 */
class b_2(
    config: PagingConfig,
    pagingSourceFactory: () -> PagingSource<*, *>,
) {
    @Suppress("UNCHECKED_CAST")
    val a: Flow<PagingData<Any>> =
        Pager(config, null, pagingSourceFactory as () -> PagingSource<Any, Any>).flow
}
