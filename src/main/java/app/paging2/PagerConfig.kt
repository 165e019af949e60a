package app.paging2

import androidx.paging.PagingConfig

/** The paging set-up of the category browser's grid: pages of 20, as NavInfoViewModel asks the server for. */
fun PagerConfig(): PagingConfig = PagingConfig(pageSize = 20)
