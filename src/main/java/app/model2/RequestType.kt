package app.model2

/** The advert requests are filed by screen: the alert and search requests name [Screen] as RequestType, the banner as DataKey. */
typealias RequestType = Screen

typealias DataKey = Screen
