/*
 * Takes each user info value, writes the display name and avatar into the settings store, then
 * publishes the value as Success in the view model's user info state.
 */
package app.fragment.collectors

import app.talnotia.ui.SettingsStore
import app.model2.UserInfoData
import app.viewmodel.ViewModelScopes
import app.settings.StoreUserInfo
import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.fragment.viewmodel.MeViewModel

/**
 * Collector for UserInfo flow.
 */
class UserInfoCollector(private val viewModel: MeViewModel) : FlowCollector<UserInfoData> {

    override suspend fun emit(value: UserInfoData) {
        updateUserInfo(value)
    }

    suspend fun updateUserInfo(info: UserInfoData) {
        val prefs = viewModel.settingsRepository
        // fallback if nickname is empty
        val nick = info.nickName.ifEmpty { info.name }

        ViewModelScopes.edit(prefs.store as SettingsStore, StoreUserInfo(nick, info.avatarUri, null))
        // Reached only after the store edit returns, so a failing edit leaves the state as it was.
        viewModel.userInfoState.value = Success(info)
    }
}
