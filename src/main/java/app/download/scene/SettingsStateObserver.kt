/*
 * Collects the main view model's insets and passes each value to DownloadSettingsHandler kind 0,
 * which sets RunFragment's root bottom margin.
 */
package app.download.scene

import app.ktx.collectEach
import app.ktx.insets
import app.ktx.mainViewModel

internal class SettingsStateObserver(private val fragment: RunFragment) {
  suspend fun observe() {
    fragment.mainViewModel().insets.collectEach { DownloadSettingsHandler(fragment, 0)(it) }
  }
}
