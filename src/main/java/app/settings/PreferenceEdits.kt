package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import app.prefs.PrefKeys
import kotlin.coroutines.Continuation

/**
 * Edit of the user store: keeps the nickname and avatar of the logged-in user (from user/info).
 * A null avatar leaves the stored one.
 */
class StoreUserInfo(
    private val nickname: String,
    private val avatar: String?,
    completion: Continuation<Unit>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PrefKeys.subtitle] = nickname
        if (avatar != null) prefs[PrefKeys.avatar] = avatar
    }
}

/** Log-out, first edit: forgets the logged-in user (id back to -1, token to ""). */
fun clearSettingsFirst(kind: Int, completion: Continuation<Unit>?): suspend (MutablePreferences) -> Unit = { prefs ->
    prefs.remove(PrefKeys.rank)
    prefs.remove(PrefKeys.title)
}

/** Log-out, second edit: forgets the user's nickname and avatar. */
fun clearSettingsSecond(kind: Int, completion: Continuation<Unit>?): suspend (MutablePreferences) -> Unit = { prefs ->
    prefs.remove(PrefKeys.subtitle)
    prefs.remove(PrefKeys.avatar)
}
