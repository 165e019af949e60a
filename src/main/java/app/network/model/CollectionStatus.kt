package app.network.model

/**
 * Whether the signed-in user has the video among their favourites (VideoDetailInfo.collection);
 * the constant names are the wire strings.
 */
enum class CollectionStatus {
    COLLECTED,
    UNCOLLECTED,
}
