/*
 * Completion callback for an end-type request that passes an outcome to the call's state manager.
 * A non-null command that arrives with no exception is handed over as received. In any other case
 * a local response matching the request's concrete type is built and handed over together with the
 * exception. This lets the state machine still move forward when the server reply is missing or
 * failed.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.BaseEndRequest
import com.sendbird.calls.internal.command.directcall.BaseEndResponse
import com.sendbird.calls.internal.command.directcall.CancelRequest
import com.sendbird.calls.internal.command.directcall.CancelResponse
import com.sendbird.calls.internal.command.directcall.ConnectionLostRequest
import com.sendbird.calls.internal.command.directcall.ConnectionLostResponse
import com.sendbird.calls.internal.command.directcall.DeclineRequest
import com.sendbird.calls.internal.command.directcall.DeclineResponse
import com.sendbird.calls.internal.command.directcall.EndRequest
import com.sendbird.calls.internal.command.directcall.EndResponse
import com.sendbird.calls.internal.command.directcall.NoAnswerRequest
import com.sendbird.calls.internal.command.directcall.NoAnswerResponse
import com.sendbird.calls.internal.command.directcall.TimeoutRequest
import com.sendbird.calls.internal.command.directcall.TimeoutResponse
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest
import com.sendbird.calls.internal.command.directcall.UnknownEndResponse

internal class DirectCallImplSendBaseEndRequest1(
    private val request: BaseEndRequest?,
    private val call: DirectCallImpl
) : Function2<Command?, SendBirdException?, Unit> {
    override fun invoke(command: Command?, e: SendBirdException?) {
        // A command that arrives together with an exception falls through to the else branch, so
        // the exception is never dropped.
        if (command != null && e == null) {
            call.stateManager.handleReceivedCommand(command)
        } else {
            // Reached when the command is null, when an exception came back, or both, so e may
            // still be null here. Each known request class maps to a new, empty response of the
            // same kind; for example, a DeclineRequest yields a DeclineResponse.
            val response: BaseEndResponse? = when (request) {
                is CancelRequest -> CancelResponse()
                is DeclineRequest -> DeclineResponse()
                is NoAnswerRequest -> NoAnswerResponse()
                is EndRequest -> EndResponse()
                is UnknownEndRequest -> UnknownEndResponse()
                is TimeoutRequest -> TimeoutResponse()
                is ConnectionLostRequest -> ConnectionLostResponse()
                else -> null
            }
            // A null request, or a request type not listed above, produces no response, and in
            // that case the state manager is not called at all.
            if (response != null) {
                call.stateManager.handleReceivedCommand(response, e)
            }
        }
    }
}
