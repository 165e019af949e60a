package app.player.info

import com.google.android.material.appbar.AppBarLayout

/** The info tab's app-bar offset listener type (VideoInfoFragment adds and removes LoadStateObserver). */
typealias OffsetChangedListener = AppBarLayout.OnOffsetChangedListener
