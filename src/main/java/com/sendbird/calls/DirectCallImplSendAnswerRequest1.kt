/*
 * Completion callback for an answer request that retries on failure. When an exception arrives and
 * the counter is below 12, it resends through call.sendAnswerRequest after 2500 ms with the
 * counter raised by one. Success is ignored.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.AnswerRequest
import java.util.concurrent.TimeUnit

internal class DirectCallImplSendAnswerRequest1(
    private val retryCounter: Int,
    private val call: DirectCallImpl,
    private val request: AnswerRequest
) : Function2<Command?, SendBirdException?, Unit> {
    override fun invoke(command: Command?, e: SendBirdException?) {
        // A counter of 11 still schedules one more try with 12, and a counter of 12 stops
        // retrying.
        if (e != null && retryCounter < 12) {
            // Scheduling on a shut-down executor throws RejectedExecutionException, so the retry
            // is dropped instead.
            if (!call.scheduledExecutorService.isShutdown) {
                call.scheduledExecutorService.schedule(
                    { call.sendAnswerRequest(request, retryCounter + 1) },
                    2500L,
                    TimeUnit.MILLISECONDS
                )
            }
        }
    }
}
