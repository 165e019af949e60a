package app.player

/** What PlayerControls hands its button clicks to (a PlayerControlsListener naming the scene). */
interface ControlsListener
