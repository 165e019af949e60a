package app.fragment

import app.paging2.PagingItem

/**
 * Hands a single item to infoAdapter. Any suspension comes from submitData.
 */
private suspend fun CollectInfoFragment.collectItem(item: PagingItem) {
    infoAdapter.submitData(item)
}
