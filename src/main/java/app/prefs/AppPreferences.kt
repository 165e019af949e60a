package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.model2.NameValuePair
import app.model2.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

private val Context.appPreferences: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")

/**
 * The user store over DataStore: the logged-in user (id and token; logged out is id -1 and
 * token ""), their nickname and avatar, the adverts already shown and the search keywords.
 */
class AppPreferences(@JvmField val store: DataStore<Preferences>) {

    constructor(context: Context) : this(context.applicationContext.appPreferences)

    /** The logged-in user, or UserData(-1, "") when nobody is logged in. */
    fun userDataFlow(): Flow<UserData> = store.data
        .map { UserData(it[PrefKeys.rank] ?: -1, it[PrefKeys.title].orEmpty()) }
        .distinctUntilChanged()

    fun data(): Flow<UserData> = userDataFlow()

    fun currentUser(): Flow<UserData> = userDataFlow()

    fun loginState(): Flow<UserData> = userDataFlow()

    fun userFlow(): Flow<UserData> = userDataFlow()

    /** The logged-in user's nickname (name) and avatar (value), as a comment they post shows them. */
    fun accountFlow(): Flow<NameValuePair> = combine(nickname(), avatar()) { name, avatar -> NameValuePair(name, avatar) }

    /** (id, token) of the logged-in user. */
    fun observe(): Flow<Pair<Int, String>> = userDataFlow().map { it.id to it.token }

    fun userId(): Flow<Int> = userDataFlow().map { it.id }

    fun token(): Flow<String> = userDataFlow().map { it.token }

    fun countFlow(): Flow<Int> = userId()

    fun queryFlow(): Flow<String> = token()

    fun nickname(): Flow<String> = store.data.map { it[PrefKeys.subtitle].orEmpty() }

    fun avatar(): Flow<String> = store.data.map { it[PrefKeys.avatar].orEmpty() }

    /** Stores the user a log-in returned. */
    suspend fun saveLogin(id: Int, token: String) {
        store.edit {
            it[PrefKeys.rank] = id
            it[PrefKeys.title] = token
        }
    }

    suspend fun clearLogin() {
        store.edit {
            it.remove(PrefKeys.rank)
            it.remove(PrefKeys.title)
        }
    }

    /** A null nickname or avatar leaves the stored one as it is. */
    suspend fun updateProfile(nickname: String?, avatar: String?) {
        store.edit {
            if (nickname != null) it[PrefKeys.subtitle] = nickname
            if (avatar != null) it[PrefKeys.avatar] = avatar
        }
    }

    suspend fun clearProfile() {
        store.edit {
            it.remove(PrefKeys.subtitle)
            it.remove(PrefKeys.avatar)
        }
    }

    /** Ids of the adverts already shown. */
    fun favoriteIds(): Flow<List<Int>> = store.data.map { prefs ->
        prefs[PrefKeys.intSet].orEmpty().mapNotNull { it.toIntOrNull() }
    }

    suspend fun markSeen(id: Int) {
        store.edit { it[PrefKeys.intSet] = it[PrefKeys.intSet].orEmpty() + id.toString() }
    }

    /** Forgets the adverts shown, so each can be shown again. */
    suspend fun refreshFavorites() {
        store.edit { it.remove(PrefKeys.intSet) }
    }

    fun keywords(): Flow<List<String>> = store.data.map { it[PrefKeys.stringSet].orEmpty().toList() }

    suspend fun save(keyword: String) {
        store.edit { it[PrefKeys.stringSet] = it[PrefKeys.stringSet].orEmpty() + keyword }
    }
}
