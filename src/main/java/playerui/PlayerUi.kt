package playerui

/** The local player's controls and gesture callback: the player's PlayerControlsListener. */
typealias PlayerActionListener = app.player.jobs.PlayerControlsListener

/** The local player's media3 listener: the player's PlayerListener (kind 1). */
typealias PlayerListener = app.player.jobs.PlayerListener

/** The store producer of a view-model lazy (kinds 22 and 19): the store its owner producer gives. */
typealias ViewModelStoreProducer = app.store.StoreProducer
