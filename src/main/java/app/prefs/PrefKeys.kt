package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** The app's DataStore preferences, as SwitchCollector reads them. */
typealias Prefs = Preferences

/**
 * Keys of the app's preferences DataStore (read through SwitchCollector's cases 12..19 and
 * AppPreferences): seen advert ids, search keywords, the logged-in user and their profile.
 */
object PrefKeys {
    /** Ids of the adverts already shown (as strings). */
    @JvmField val intSet = stringSetPreferencesKey("seen_advert_ids")
    /** Search keywords the user entered. */
    @JvmField val stringSet = stringSetPreferencesKey("search_keywords")
    @JvmField val flag = booleanPreferencesKey("flag")
    @JvmField val count = intPreferencesKey("count")
    @JvmField val ratio = doublePreferencesKey("ratio")
    @JvmField val label = stringPreferencesKey("label")
    /** Logged-in user id; -1 when logged out. */
    @JvmField val rank = intPreferencesKey("user_id")
    /** Logged-in user's token; "" when logged out. */
    @JvmField val title = stringPreferencesKey("user_token")
    /** Nickname shown on the Me page. */
    @JvmField val subtitle = stringPreferencesKey("user_nickname")
    /** Avatar URL shown on the Me page. */
    @JvmField val avatar = stringPreferencesKey("user_avatar")
}
