package r1

import androidx.paging.PagingConfig

/**
 * The app's paging configuration under its shrunk name (androidx.paging.PagingConfig built with
 * the app's page size): pages of 20 items, the size the app's paging sources ask the API for.
 */
fun e1_2(): PagingConfig = PagingConfig(20)
