package app.player.jobs

/**
 * The drag gesture running on the player (PlayerTouchListener): the ordinal order is what the
 * listener switches on; None until a drag has picked one.
 */
enum class GestureMode {
    Volume,
    Brightness,
    Video,
    None,
}
