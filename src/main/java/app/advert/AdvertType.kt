package app.advert

/**
 * What a click on an advert does, by its req_type (AdvertData.reqType, in this order, as the
 * screens' advert clicks number them): 0 opens the video whose id is req_content, 1 the in-app web
 * page, 2 the external browser (map/app link), 3 the in-app target, 4 the web page at req_content.
 */
enum class AdvertType {
    AD, BROWSER, MAP, TEL, URL;

    companion object {
        /** The type of an advert's req_type. */
        @JvmStatic
        fun of(reqType: Int): AdvertType = entries[reqType]
    }
}
