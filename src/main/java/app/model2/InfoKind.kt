package app.model2

/** The advert kind a page asks for: the advert positions of [Screen] (MineInfo, MineInfoAlert). */
typealias InfoKind = Screen
