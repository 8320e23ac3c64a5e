/*
 * Maps a chat message's call-summary payload to one of seven call types, each with a label string
 * and an icon. fromUserMessage reads three keys from the first payload entry, picks the video or
 * audio group, then tests end_result against each type's keywords in a fixed order. For the two
 * completed types it also writes the duration into the enum constant itself, so that value is
 * shared by every message and should be read right after the lookup.
 */
package app.chat.calls

import com.sendbird.android.message.UserMessage
import com.dalnevan.uae.R

/**
 * statusKeywords holds space-separated end_result values, and duration is mutable. fromUserMessage
 * sets duration only on COMPLETED_CALL and COMPLETED_VIDEO_CALL.
 */
enum class CallMessageType(
    val statusKeywords: String,
    val labelRes: Int,
    val iconRes: Int,
    var duration: Long? = null
) {
    MISSED_CALL(
        "missed timed_out canceled no_answer",
        R.string.s6_12_3_Chat_Label_Missed_Call,
        R.drawable.ic_chat_missed_call
    ),
    DECLINED_CALL(
        "declined",
        R.string.s6_12_3_Chat_Label_Declined_Call,
        R.drawable.ic_chat_declined_call
    ),
    COMPLETED_CALL(
        "completed connection_lost",
        R.string.s6_12_3_Chat_Label_Audio_Call,
        R.drawable.ic_chat_call
    ),
    MISSED_VIDEO_CALL(
        "missed timed_out canceled no_answer",
        R.string.s6_12_3_Chat_Label_Missed_Video_Call,
        R.drawable.ic_chat_missed_video_call
    ),
    DECLINED_VIDEO_CALL(
        "declined",
        R.string.s6_12_3_Chat_Label_Declined_Video_Call,
        R.drawable.ic_chat_declined_video_call
    ),
    COMPLETED_VIDEO_CALL(
        "completed connection_lost",
        R.string.s6_12_3_Chat_Label_Video_Call,
        R.drawable.ic_chat_video_call
    ),
    UNKNOWN_CALL(
        "unknown",
        R.string.s6_12_3_Chat_Label_Unknown_Call,
        R.drawable.ic_chat_call
    );

    companion object {
        // Picks the call type from the first payload entry of the message; a completed call also keeps its duration.
        fun fromUserMessage(userMessage: UserMessage): CallMessageType {
            // If the payload, its first entry or that entry's data map is null, the lookup stops
            // with UNKNOWN_CALL.
            val extendedMessagePayload = userMessage.A0() ?: return UNKNOWN_CALL
            val entry = extendedMessagePayload.getOrNull(0) ?: return UNKNOWN_CALL
            val data = entry.a() ?: return UNKNOWN_CALL

            val isVideoCall = data["is_video_call"]
            val endResultString = data["end_result"] ?: "unknown_call"
            val duration = data["duration"]

            // Only the exact string "true" selects the video group. A missing value or a
            // differently cased one falls to the audio group.
            if (isVideoCall == "true") {
                return when {
                    // Matching is a substring search on the keyword string, checked in the order
                    // missed, declined, completed. For example, "timed_out" hits
                    // MISSED_VIDEO_CALL, while the default "unknown_call" matches none and reaches
                    // else.
                    MISSED_VIDEO_CALL.statusKeywords.contains(endResultString) -> MISSED_VIDEO_CALL
                    DECLINED_VIDEO_CALL.statusKeywords.contains(endResultString) -> DECLINED_VIDEO_CALL
                    COMPLETED_VIDEO_CALL.statusKeywords.contains(endResultString) -> {
                        // A non-numeric duration makes toLong throw NumberFormatException, and a
                        // missing duration stores null.
                        COMPLETED_VIDEO_CALL.duration = duration?.toLong()
                        return COMPLETED_VIDEO_CALL
                    }
                    else -> UNKNOWN_CALL
                }
            } else {
                return when {
                    MISSED_CALL.statusKeywords.contains(endResultString) -> MISSED_CALL
                    DECLINED_CALL.statusKeywords.contains(endResultString) -> DECLINED_CALL
                    COMPLETED_CALL.statusKeywords.contains(endResultString) -> {
                        COMPLETED_CALL.duration = duration?.toLong()
                        return COMPLETED_CALL
                    }
                    else -> UNKNOWN_CALL
                }
            }
        }
    }
}
