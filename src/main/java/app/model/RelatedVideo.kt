package app.model

/** A row of the player's source list (RelatedFragment): a source of the video, its code the id. */
typealias RelatedVideo = app.model2.FromData
