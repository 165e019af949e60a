package app.fragment.collectors

import app.model2.UserData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.fragment.viewmodel.MeViewModel

/**
 * Collector for UserData flow to trigger login data fetch.
 */
class LoginCollector(private val viewModel: MeViewModel) : FlowCollector<UserData> {

    override suspend fun emit(value: UserData) {
        login(value)
    }

    suspend fun login(data: UserData) {
        val userId = data.id
        val authToken = data.token

        // Check if logged in
        if (authToken == "" || userId == -1) {
            // Either an empty token or an id of -1 counts as logged out, so no user info request
            // is made.
            viewModel.userInfoState.value = LoadingResult()
        } else {
            val userInfoRepository = viewModel.userRepository
            val dataStream = userInfoRepository.userInfo(authToken, userId)
                .flowOn(userInfoRepository.dispatcher)

            // Kind 0 puts a failed request into the user's state.
            val resultStream = dataStream.catch { MeErrorHandler(viewModel, null, 0).handle(it) }

            // UserInfoCollector stores each result's nick and avatar, then posts Success.
            resultStream.collect(
                UserInfoCollector(viewModel)
            )
        }
    }
}
