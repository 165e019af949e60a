package app.model2

/** The order of a reply list: the same type as model.DanmakuOptions (SortOrder). */
typealias TimeMode = model.DanmakuOptions
