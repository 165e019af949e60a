package localscene

/** LocalPlayerActivity's root scene: the local player scene. */
typealias LocalVideoScene = top.calmetra.talnotia.scene.video.LocalPlayerScene
