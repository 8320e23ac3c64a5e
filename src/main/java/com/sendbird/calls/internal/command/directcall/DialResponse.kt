/*
 * Models the acknowledgement of a dial call command, with each field bound to a JSON key through
 * Gson's SerializedName annotation. It reports the call id as its identifier and carries a
 * sequence number for the Sequential contract.
 */
package com.sendbird.calls.internal.command.directcall

import com.sendbird.calls.DirectCallUser
import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.command.DirectCallResponse
import com.sendbird.calls.internal.command.Sequential
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

internal class DialResponse(
    caller: DirectCallUser? = null,
    callee: DirectCallUser? = null
) : DirectCallResponse(Constants.CALL, Constants.TYPE_DIAL_ACK), Sequential {
    @SerializedName("is_video_call")
    internal var isVideoCall = false
        private set

    @SerializedName("caller")
    internal val caller = caller

    @SerializedName("callee")
    internal val callee = callee

    @SerializedName("call_id")
    internal val callId = ""

    @SerializedName("sequence_number")
    override val sequenceNumber = -1

    /**
     * The call id doubles as the identifier, which ties this acknowledgement to its call.
     */
    override fun getIdentifier(): String {
        return callId
    }
}
