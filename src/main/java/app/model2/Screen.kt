package app.model2

/** A screen that shows server adverts, with the advert position the server files them under. */
enum class Screen(val position: Int) {
    Splash(0),
    HomeBanner(1),
    // browse2: the home alert and the search screen's adverts (positions in the order the code names them)
    IndexAlert(2),
    SearchInfo(3),
    SearchAlert(4),
    // account: the Me page's banner and alert (the next positions, in the order the code names them)
    MineInfo(5),
    MineInfoAlert(6),
    // info: the banner of the player's info tab (position inferred, after the Me page's)
    PlayerInfo(7)
}
