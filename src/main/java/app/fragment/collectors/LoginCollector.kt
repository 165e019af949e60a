package app.fragment.collectors

import kotlinx.coroutines.CoroutineDispatcher
import K5.H_2
import K5.l_2
import app.download2.TaskStore
import app.logging.FlowUtils
import app.model2.UserData
import app.repository.UserInfoRequest
import kotlinx.coroutines.flow.Flow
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
            viewModel.events.post(LoadingResult())
        } else {
            // userRepository must be a TaskStore, otherwise this throws ClassCastException.
            val userInfoRepository = viewModel.userRepository as TaskStore
            val userInfoCall = UserInfoRequest(userInfoRepository, authToken, userId, null)

            val dataStream = FlowUtils.withDispatcher(
                l_2(userInfoCall),
                userInfoRepository.dispatcher as CoroutineDispatcher
            ) as Flow<*>

            val resultStream = H_2(dataStream, UserInfoErrorHandler(viewModel, null, 0))

            // UserInfoCollector stores each result's nick and avatar, then posts Success.
            resultStream.collect(
                UserInfoCollector(viewModel)
            )
        }
    }
}
