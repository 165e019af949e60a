package model

/**
 * The order a comment list is asked in (SortOrder, TimeMode): [sort] is the key the server sorts by,
 * "time" for the time of posting.
 */
enum class DanmakuOptions(val sort: String) {
    TIME("time"),
}

typealias SortOrder = DanmakuOptions
