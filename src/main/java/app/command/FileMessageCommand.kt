/*
 * Describes an outgoing file message, which may carry several uploaded files, on top of the shared
 * message fields. It becomes either a SendRequest through toRequest or command JSON through
 * toJson. Both read their single-file fields from the first uploadable file and use
 * fallbackFileSize when that file reports size -1. The full file list is attached too, to the
 * request as uploadableFiles and to the JSON under files.
 */
package app.command

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.putCollectionIfNotEmpty
import com.sendbird.android.auth.internal.utils.putIf
import com.sendbird.android.auth.internal.utils.putValue
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.message.AppleCriticalAlertOptions
import com.sendbird.android.message.MentionType
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.PushOption
import app.messages.SendRequest
import core.FallbackSender
import net.rentarex.CommandType

class FileMessageCommand(
    requestId: String?,
    parentMessageId: Long,
    channelUrl: String,
    message: String?,
    data: String?,
    customType: String?,
    mentionType: MentionType?,
    mentionedUserIds: List<String>?,
    pushOption: PushOption?,
    metaArrays: List<MessageMetaArray>?,
    appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    replyToChannel: Boolean,
    pinned: Boolean,
    private val fallbackFileSize: Int,
    private val uploadableFiles: List<UploadableFileUrlInfo>,
    pollId: Long?,
) : BaseMessageCommand(
    type = CommandType.FILE,
    requestId = requestId,
    parentMessageId = parentMessageId,
    channelUrl = channelUrl,
    message = message,
    data = data,
    customType = customType,
    mentionType = mentionType,
    mentionedUserIds = mentionedUserIds,
    pushOption = pushOption,
    metaArrays = metaArrays,
    appleCriticalAlertOptions = appleCriticalAlertOptions,
    replyToChannel = replyToChannel,
    pinned = pinned,
    pollId = pollId,
) {
    /**
     * Starts null; as a var it can be assigned after construction.
     */
    override var fallbackSender: FallbackSender? = null

    /**
     * Needs at least one uploadable file, since first() throws on an empty list. Example: a first
     * file of size -1 with fallbackFileSize 2048 gives a request size of 2048, while a size of 500
     * stays 500.
     */
    fun toRequest(silent: Boolean, payload: String?): SendRequest {
        val first = uploadableFiles.first()
        val fileSize = if (first.fileSize == -1) fallbackFileSize else first.fileSize
        return SendRequest(
            silent, requestId, parentMessageId, channelUrl, message,
            first.fileUrl, first.fileName, fileSize, first.fileType, customType, data, first.thumbnails,
            first.requireAuth, mentionType, mentionedUserIds, pushOption, metaArrays, appleCriticalAlertOptions,
            replyToChannel, pinned, uploadableFiles, pollId, payload
        )
    }

    override fun toJson(): JsonObject =
        toBaseJson().apply {
            val first = uploadableFiles.first()
            putValue("url", first.fileUrl)
            putValue("name", first.fileName)
            putValue("type", first.fileType)
            // This applies the same -1 substitution as toRequest to the first file's size.
            addProperty("size", if (first.fileSize == -1) fallbackFileSize else first.fileSize)
            putValue("thumbnails", first.thumbnails)
            putIf("require_auth", first.requireAuth) { first.requireAuth }
            // Each file is serialized here, so the first file appears both in the flat fields
            // above and as the first entry of files.
            putCollectionIfNotEmpty("files", uploadableFiles.map { it.toJson() })
        }
}
