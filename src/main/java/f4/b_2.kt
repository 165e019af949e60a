package f4

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

/**
 * androidx.paging.Pager under its shrunk name: a is the pager's flow of PagingData, built from the
 * config and the paging source factory.
 */
class b_2<Key : Any, Value : Any>(
    config: PagingConfig,
    pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val a: Flow<PagingData<Value>> = Pager(config, null, pagingSourceFactory).flow
}
