package playerscene

/** PlayerActivity's root scene: the online player scene. */
typealias VideoPlayerScene = top.calmetra.talnotia.player.PlayerScene
