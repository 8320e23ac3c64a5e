/*
 * Holds one call's history record, filled from JSON by the SerializedName keys and Serializable so
 * it can be passed whole; caller, callee and endedBy are not stored but found by searching users
 * on every read.
 */
package com.sendbird.calls

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName
import java.io.Serializable

class DirectCallLog(

    @SerializedName("call_id")
    val callId: String? = null,

    @SerializedName("started_at")
    val startedAt: Long = 0L,

    @SerializedName("ended_at")
    val endedAt: Long = 0L,

    @SerializedName("duration")
    val duration: Long = 0L,

    @SerializedName("user_role")
    val myRole: DirectCallUserRole? = null,

    @SerializedName("ended_by")
    val endedUserId: String? = null,

    @SerializedName("participants")
    val users: List<DirectCallUser> = emptyList(),

    @SerializedName("end_result_ex")
    val endResult: DirectCallEndResult = DirectCallEndResult.NONE,

    @SerializedName("is_video_call")
    val isVideoCall: Boolean = false,

    @SerializedName("custom_items")
    val customItems: Map<String, String>? = null,

    val isFromServer: Boolean = true
) : Serializable {
    /**
     * Each read scans users for the first CALLER entry and yields null if there is none.
     */
    val caller: DirectCallUser?
        get() {
            return users.find { it.role == DirectCallUserRole.CALLER }
        }

    val callee: DirectCallUser?
        get() {
            return users.find { it.role == DirectCallUserRole.CALLEE }
        }

    /**
     * The first participant whose userId equals endedUserId, or null when no one matches.
     */
    val endedBy: DirectCallUser?
        get() {
            return users.find {
                it.userId == endedUserId
            }
        }

    /**
     * Mapped from "call_relay" but outside the constructor, so it stays null unless
     * deserialization or a later assignment sets it.
     */
    @SerializedName("call_relay")
    internal var relayProtocol: String? = null
}
