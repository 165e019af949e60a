package app.model2

/** A screen that shows server adverts, with the advert position the server files them under. */
enum class Screen(val position: Int) {
    Splash(0),
    HomeBanner(1)
}
