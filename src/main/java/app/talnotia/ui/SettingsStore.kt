package app.talnotia.ui

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The app's preferences store (AppPreferences.store), under the name its editors cast it to. */
typealias SettingsStore = DataStore<Preferences>
