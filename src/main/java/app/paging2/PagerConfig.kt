package app.paging2

import androidx.paging.PagingConfig
import r1.e1_2

/** The paging set-up of the category browser's grid: the app's pages of 20 (r1.e1_2), as NavInfoViewModel asks the server for. */
fun PagerConfig(): PagingConfig = e1_2()
