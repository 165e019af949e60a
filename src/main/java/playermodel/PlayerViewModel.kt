package playermodel

/** The player activities' view model (picture-in-picture): the online player's PlayerViewModel. */
typealias PlayerViewModel = top.calmetra.talnotia.player.PlayerViewModel
