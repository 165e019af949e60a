package r1

/** androidx.paging.PagingData under its shrunk name (the pages that the app's pagers emit). */
typealias g1_2<T> = androidx.paging.PagingData<T>
