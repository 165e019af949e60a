package app.media

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.searchHistory: DataStore<Preferences> by preferencesDataStore(name = "search_history")

/**
 * The search history kept on the device (DataStore search_history): the keywords searched, most
 * recent first, and the ids of the search-page adverts already shown.
 */
class MediaRepository(@JvmField val store: DataStore<Preferences>) {

    constructor(context: Context) : this(context.applicationContext.searchHistory)

    /** The keywords searched, most recent first. */
    fun keywords(): Flow<List<String>> = store.data.map { prefs ->
        prefs[KEYWORDS]?.split('\n')?.filter { it.isNotEmpty() }.orEmpty()
    }

    /** Puts a keyword first; searching it again moves it back to the front. */
    suspend fun addKeyword(keyword: String) {
        val word = keyword.replace('\n', ' ').trim()
        if (word.isEmpty()) return
        store.edit { prefs ->
            val old = prefs[KEYWORDS]?.split('\n')?.filter { it.isNotEmpty() && it != word }.orEmpty()
            prefs[KEYWORDS] = (listOf(word) + old).joinToString("\n")
        }
    }

    suspend fun save(keyword: String) = addKeyword(keyword)

    /** Forgets every keyword. */
    suspend fun clearKeywords() {
        store.edit { it.remove(KEYWORDS) }
    }

    /** The ids of the search-page adverts already shown. */
    fun infoIds(): Flow<Set<Int>> = store.data.map { prefs ->
        prefs[INFO_IDS].orEmpty().mapNotNull { it.toIntOrNull() }.toSet()
    }

    suspend fun addInfoId(id: Int) {
        store.edit { it[INFO_IDS] = it[INFO_IDS].orEmpty() + id.toString() }
    }

    /** Forgets the adverts shown, so each can be shown again. */
    suspend fun clearInfoIds() {
        store.edit { it.remove(INFO_IDS) }
    }

    companion object {
        val KEYWORDS = stringPreferencesKey("keywords")
        val INFO_IDS = stringSetPreferencesKey("info_ids")
    }
}
