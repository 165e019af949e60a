package app.player

/** What CycVideoPlayer hands its gestures to (a PlayerControlsListener naming the scene). */
interface ControlsCallback
