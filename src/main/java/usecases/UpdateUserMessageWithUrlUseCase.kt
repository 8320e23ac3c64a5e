package usecases

import app.result.Response2
import com.google.gson.JsonObject
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.UserMessage
import com.sendbird.android.message.BaseMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose

/**
 * Stores the first link of a sent text in the message's data ({"url": ...}), where the chat list
 * reads the link preview from. Emits the updated message, or the failure.
 */
class UpdateUserMessageWithUrlUseCase {
    fun updateUserMessageWithUrl(channel: GroupChannel, message: BaseMessage, text: String?, url: String): Flow<Response2<UserMessage>> =
        callbackFlow {
            val data = JsonObject().apply { addProperty("url", url) }.toString()
            channel.updateUserMessage(message.q(), data) { updated, e ->
                trySend(if (e != null || updated == null) Response2.ResponseFailure(e ?: IllegalStateException()) else Response2.ResponseSuccess(updated))
                close()
            }
            awaitClose()
        }
}
