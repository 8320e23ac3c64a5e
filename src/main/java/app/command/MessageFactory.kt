/*
 * Turns message creation parameters into outgoing commands and runs the blocking API calls used as
 * an alternative send path. The create functions copy fields from params and the pending message
 * into FileMessageCommand or SendMessageCommand. createUserMessage can attach a FallbackSender
 * that, when run, posts a UserMessageRequest through the context's request queue. sendRequest and
 * sendUserMessage both block on the queued request, turn a successful JSON response into a command
 * and rethrow a failure's error.
 */
package app.command

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.Response2
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.FileMessageSendData
import com.sendbird.android.internal.message.MultipleFilesMessageSendData
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.message.PendingUserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import app.messages.SendRequest
import app.messages.UserMessageRequest
import core.FallbackSender
import exception.SendbirdException

fun createFileMessage(
    fileMessageSendData: FileMessageSendData,
    params: FileMessageCreateParams
): FileMessageCommand? {
    val uploadableFileInfo = fileMessageSendData.uploadableFileInfo
    // The URL of an already uploaded file takes priority over params.fileUrl; if neither exists
    // there is nothing to send, so the function returns null instead of a command.
    val fileUrl = uploadableFileInfo.uploadableFileUrlInfo?.fileUrl ?: params.fileUrl ?: return null
    val channel = fileMessageSendData.channel
    val message = fileMessageSendData.message
    // Without uploaded file info, a single entry is built from the pending message's type, size,
    // thumbnails and auth flag, with no file name.
    return FileMessageCommand(
        requestId = message.requestId,
        parentMessageId = params.parentMessageId,
        channelUrl = channel.channelUrl,
        message = params.message,
        data = params.data,
        customType = params.customType,
        mentionType = params.mentionType,
        mentionedUserIds = params.mentionedUserIds,
        pushOption = params.pushNotificationDeliveryOption,
        metaArrays = params.metaArrays,
        appleCriticalAlertOptions = params.appleCriticalAlertOptions,
        replyToChannel = params.replyToChannel,
        pinned = params.isPinnedMessage,
        fallbackFileSize = message.fileSize,
        uploadableFiles = listOf(
            uploadableFileInfo.uploadableFileUrlInfo
                ?: UploadableFileUrlInfo(
                    fileUrl = fileUrl,
                    fileName = null,
                    fileType = message.fileType,
                    fileSize = message.fileSize,
                    thumbnails = message.thumbnails,
                    requireAuth = message.requireAuth,
                )
        ),
        pollId = params.pollId
    )
}

fun createMultipleFilesMessage(
    multipleFilesMessageSendData: MultipleFilesMessageSendData,
    params: MultipleFilesMessageCreateParams
): FileMessageCommand {
    val channel = multipleFilesMessageSendData.channel
    val message = multipleFilesMessageSendData.message
    // Files without uploaded URL info are dropped, and at least one must remain, because first()
    // below throws NoSuchElementException on an empty list. The text message is always null here.
    val uploadableFileUrlInfoList = params.uploadableFileInfoList.mapNotNull { it.uploadableFileUrlInfo }
    return FileMessageCommand(
        requestId = message.requestId,
        parentMessageId = params.parentMessageId,
        channelUrl = channel.channelUrl,
        message = null,
        data = params.data,
        customType = params.customType,
        mentionType = params.mentionType,
        mentionedUserIds = params.mentionedUserIds,
        pushOption = params.pushNotificationDeliveryOption,
        metaArrays = params.metaArrays,
        appleCriticalAlertOptions = params.appleCriticalAlertOptions,
        replyToChannel = params.replyToChannel,
        pinned = params.isPinnedMessage,
        fallbackFileSize = uploadableFileUrlInfoList.first().fileSize,
        uploadableFiles = uploadableFileUrlInfoList,
        pollId = params.pollId
    )
}

fun createUserMessage(
    context: SendbirdContext,
    channel: BaseChannel,
    pendingMessage: PendingUserMessage,
    params: UserMessageCreateParams
): SendMessageCommand {
    // A sender exists only when useFallbackApi is set; the lambda defers sendUserMessage until the
    // sender is run, capturing context, channel, pending message and params.
    val fallbackSender = if (params.useFallbackApi) FallbackSender {
        sendUserMessage(context, channel, pendingMessage, params)
    } else null
    return SendMessageCommand(
        requestId = pendingMessage.requestId,
        parentMessageId = params.parentMessageId,
        channelUrl = channel.channelUrl,
        message = params.message,
        data = params.data,
        customType = params.customType,
        mentionType = params.mentionType,
        mentionedMessageTemplate = params.mentionedMessageTemplate,
        mentionedUserIds = params.mentionedUserIds,
        pushOption = params.pushNotificationDeliveryOption,
        metaArrays = params.metaArrays,
        translationTargetLanguages = params.translationTargetLanguages,
        sortedMetaArrayOnly = false,
        appleCriticalAlertOptions = params.appleCriticalAlertOptions,
        pollId = params.pollId,
        replyToChannel = params.replyToChannel,
        pinned = params.isPinnedMessage,
        fallbackSender = fallbackSender,
    )
}

fun sendRequest(
    context: SendbirdContext,
    request: SendRequest,
): FileMessageCommand2 {
    // get() blocks the calling thread until the queue finishes. Any exception from queuing or
    // waiting is wrapped in SendbirdException, while a Failure result is rethrown below, outside
    // the try, so its error is not wrapped again.
    val task: Response2<JsonObject> = try {
        context.requestQueue.sendRequest(request, request.requestId).get() as Response2<JsonObject>
    } catch (ex: Exception) {
        throw SendbirdException(ex)
    }
    // A success becomes a FileMessageCommand2 from the response JSON text, with true as its second
    // argument.
    return when (task) {
        is Response2.Success -> FileMessageCommand2(task.value.toString(), true)
        is Response2.Failure -> throw task.error
    }
}

/**
 * Fallback path for user messages with the same blocking pattern as sendRequest, building a
 * UserMessageRequest from the channel's super flag, URL, request id, params and app id, keyed in
 * the queue by the pending message's request id.
 */
private fun sendUserMessage(
    manager: SendbirdContext,
    channel: BaseChannel,
    pendingMessage: PendingUserMessage,
    params: UserMessageCreateParams
): MessageCommand {
    val task: Response2<JsonObject> = try {
        manager.requestQueue.sendRequest(
            UserMessageRequest(
                channel.isSuper,
                channel.channelUrl,
                pendingMessage.requestId,
                params,
                manager.appId
            ),
            pendingMessage.requestId
        ).get() as Response2<JsonObject>
    } catch (ex: Exception) {
        throw SendbirdException(ex)
    }
    // The resulting MessageCommand is built with silent set to true.
    return when (task) {
        is Response2.Success -> MessageCommand(task.value.toString(), true)
        is Response2.Failure -> throw task.error
    }
}
