package homedomain

import app.remote.CounterApi
import kotlinx.coroutines.flow.Flow
import resource.Resource
import resource.asResourceFlow

/** The count of unread support-chat messages, for the badge on the support chat action. */
class BuildUnreadMessagesUseCase(private val counterRepository: CounterApi) {
    fun observe(): Flow<Resource<Int>> = counterRepository.getUnreadCount().asResourceFlow()
}
