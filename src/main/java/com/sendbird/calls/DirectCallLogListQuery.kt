package com.sendbird.calls

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler
import com.sendbird.calls.internal.UserContainer
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.directcall.DirectCallLogListRequest
import com.sendbird.calls.internal.command.directcall.DirectCallLogListResponse
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Pages through the current user's direct call logs. Each successful next() stores the server's
 * token, so the following call resumes after the last page received.
 */
class DirectCallLogListQuery private constructor(
    private val commandSender: CommandSender,
    private val params: Params,
    private val userContainer: UserContainer,
) {
    class Params {
        internal var endResults: List<DirectCallEndResult>? = null
        internal var limit = 10
        internal var myRole: DirectCallUserRole? = null

        /**
         * Sets the endResults for this instance of [DirectCallLogListQuery]. Direct call logs that have one of the specified endResults are included in [DirectCallLogListQuery]'s datasets.
         *
         * @param endResults The [DirectCallLogListQuery]'s endResults that this instance uses.
         * @return This [Params] instance.
         */
        fun setEndResults(endResults: List<DirectCallEndResult>): Params = apply {
            this.endResults = endResults
        }

        /**
         * Sets the limit for this instance of [DirectCallLogListQuery]. A [DirectCallLogListQuery]'s dataset can contain at most as many direct call logs as this value.
         *
         * Valid from 1 to 100. If the value is out of range, it will be assigned to the nearest bound value(10 or 100).
         *
         * @param limit The limit for this instance of [DirectCallLogListQuery]. The default value is 10.
         * @return This [Params] instance.
         */
        fun setLimit(limit: Int): Params = apply {
            when {
                // Zero or a negative value falls back to the default 10, not to the lower bound 1.
                // For example, 0 gives 10, 150 gives 100 and 37 stays 37.
                limit <= 0 -> this.limit = 10
                limit > 100 -> this.limit = 100
                else -> this.limit = limit
            }
        }

        /**
         * Sets the myRole for this instance of [DirectCallLogListQuery]. Direct call logs that have the specified myRole are included in [DirectCallLogListQuery]'s datasets.
         *
         * @param myRole The [DirectCallLogListQuery]'s myRole that this instance uses.
         * @return This [Params] instance.
         */
        fun setMyRole(myRole: DirectCallUserRole): Params = apply {
            this.myRole = myRole
        }
    }

    /**
     * Null for the first request; afterwards it holds the nextToken of the latest successful
     * response.
     */
    private var token: String? = null

    private val _isLoading = AtomicBoolean(false)
    private val hasNext = AtomicBoolean(true)

    val isLoading: Boolean
        get() = _isLoading.get()

    fun hasNext(): Boolean {
        return hasNext.get()
    }

    fun next(handler: DirectCallLogListQueryResultHandler?) {
        Logger.i("[DirectCallLogListQuery] next(handler: $handler)")

        // After the last page has been delivered, further calls send no request and get an empty
        // list with no error.
        if (!hasNext.get()) {
            SendBirdCall.runOnThreadOption { handler?.onResult(arrayListOf(), null) }
            return
        }

        // compareAndSet lets only one request run at a time. An overlapping call fails at once and
        // leaves the token unchanged.
        if (!_isLoading.compareAndSet(false, true)) {
            SendBirdCall.runOnThreadOption { handler?.onResult(null, SendBirdException.getSendBirdException(1800206)) }
            return
        }

        userContainer.currentUser?.let {
            val command = DirectCallLogListRequest(it.userId, params.myRole, params.endResults, params.limit, token)
            commandSender.send(command) { resp, e ->
                // On failure the token and hasNext stay unchanged, so calling next() again
                // requests the same page.
                if (e != null) {
                    _isLoading.set(false)
                    SendBirdCall.runOnThreadOption { handler?.onResult(null, e) }
                    return@send
                }
                // A response of any other type is reported as an error and leaves the token and
                // hasNext unchanged.
                when (resp) {
                    is DirectCallLogListResponse -> {
                        // Both paging fields are updated before the handler runs, so hasNext()
                        // already reflects this page inside onResult.
                        token = resp.nextToken
                        hasNext.set(resp.hasNext())
                        _isLoading.set(false)
                        SendBirdCall.runOnThreadOption { handler?.onResult(resp.callLogs, null) }
                    }
                    else -> {
                        _isLoading.set(false)
                        SendBirdCall.runOnThreadOption { handler?.onResult(null, SendBirdException.getSendBirdException(1800205)) }
                    }
                }
            }
        } ?: run {
            _isLoading.set(false)
            SendBirdCall.runOnThreadOption { handler?.onResult(null, SendBirdException.getSendBirdException(1800303)) }
        }
    }

    companion object {
        internal fun createDirectCallLogListQuery(
            commandSender: CommandSender,
            params: Params,
            userContainer: UserContainer,
        ) = DirectCallLogListQuery(
            commandSender = commandSender,
            params = params,
            userContainer = userContainer,
        )
    }
}
