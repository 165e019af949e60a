package app.fragment


/**
 * Hands a single item to infoAdapter. Any suspension comes from submitData.
 */
private suspend fun CollectInfoFragment.collectItem(item: PagingItem) {
    infoAdapter.submitData(item)
}

/** The list's adapter, under the name the page's collectors use. */
private val CollectInfoFragment.infoAdapter get() = adapter

/** Each page set of the favourites list goes to the adapter (collectCollectInfo, collectLatest). */
internal class CollectInfoPageAction(private val fragment: CollectInfoFragment) : suspend (PagingItem) -> Unit {
    override suspend fun invoke(item: PagingItem) = fragment.collectItem(item)
}

/** One set of the list's pages. */
private typealias PagingItem = androidx.paging.PagingData<Any>
