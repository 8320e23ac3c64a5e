/*
 * Tracks commands waiting for a server acknowledgement and completes each one's callback with a
 * success or a CommandNoAckException or other ApiException. add stores a PendingAck under its
 * request id, and that PendingAck starts its own timeout task. Acks, batched acks, errors,
 * disconnects, cancels and timeouts each remove the entry from the concurrent map before
 * completing it. Whichever path removes the entry first delivers the result, and later paths find
 * nothing.
 */
package com.sendbird.android.auth.network.client

import com.sendbird.android.auth.AuthSession
import com.sendbird.android.auth.internal.utils.DelayedTask
import com.sendbird.android.auth.internal.utils.Response2
import com.sendbird.android.auth.internal.utils.Seconds
import commands.BaseCommand
import commands.BaseUserCommand
import exception.ApiException
import exception.CommandNoAckException
import java.util.concurrent.ConcurrentHashMap
import logging2.Logger2

/**
 * Deals with ack
 */
internal class AckDispatcher(val context: AuthSession) {
    /**
     * Keyed by request id, and shared by the public entry points and the timeout tasks.
     */
    private val pendingAcks = ConcurrentHashMap<String, PendingAck>()

    /**
     * Added to ack queue and started to wait
     *
     * @property requestId which is in [BaseCommand.requestId]
     * @property handler when complete
     */
    private inner class PendingAck(
        private val requestId: String,
        private val handler: ResponseCallback<BaseCommand>,
        private val rawRequest: String,
        private val ackRequired: Boolean
    ) {
        // Starts as soon as the PendingAck is built, using the session's ackTimeout in seconds. On
        // expiry it fails the request only if its entry was still in the map.
        private val timeoutTimer = DelayedTask("arm-rh", Seconds(context.cache.ackTimeout).toMillis()) {
            Logger2.dev(">> AckDispatcher::onTimeout($requestId)")
            pendingAcks.remove(requestId)?.complete(Response2.Failure(CommandNoAckException("ack timeout[$rawRequest]")), shouldExecute = false)
        }.apply { start() }

        // Stops the timer before calling the handler. Only the timeout path passes shouldExecute =
        // false; every other caller passes true.
        fun complete(result: Response2<BaseCommand>, shouldExecute: Boolean = true) {
            timeoutTimer.stop(shouldExecute)
            handler.onResult(result)
        }

        fun isBatched(): Boolean {
            return ackRequired
        }

        fun getRawRequest(): String {
            return rawRequest
        }

        fun getRequestId(): String {
            return requestId
        }
    }

    /**
     * Compares the ids as numbers, so pending "41" against an ack id of "42" gives true. If either
     * id is not numeric the result is false, so that entry is never completed by a batch.
     */
    private fun isBeforeAck(id1: String, command2: BaseCommand): Boolean {
        val id2 = (command2.requestId ?: command2.payloadRequestId).toLongOrNull() ?: return false
        val long1 = id1.toLongOrNull() ?: return false
        return long1 < id2
    }

    private fun failPending(requestId: String, causeFormatter: (PendingAck) -> String): Boolean {
        val pending = pendingAcks.remove(requestId)
        return if (pending != null) {
            pending.complete(Response2.Failure(CommandNoAckException(causeFormatter(pending))), shouldExecute = true)
            true
        } else {
            false
        }
    }

    /**
     * Calls fillRequestId when the command's own requestId is null or empty, before the handler
     * sees the command.
     */
    private fun completePending(requestId: String, command: BaseCommand): Boolean {
        val pending = pendingAcks.remove(requestId)
        return if (pending != null) {
            if (command.requestId.isNullOrEmpty()) command.fillRequestId()
            pending.complete(Response2.Success(command), shouldExecute = true)
            true
        } else {
            false
        }
    }

    /**
     * For batched-ack types, every pending id lower than the ack's id is completed with this same
     * command. The keys are copied to a list first because completePending removes entries during
     * the pass.
     */
    private fun dispatchBatchedAck(command: BaseCommand, requestId: String) {
        if (command.commandType.isBatchedAck) {
            Logger2.dev(">> AckDispatcher::dispatchBatchedAck($requestId), command: ${command.commandType}")

            val pendings: List<String> = pendingAcks.entries.map { elem -> elem.key }
            pendings
                .filter { isBeforeAck(it, command) }
                .forEach { completePending(it, command) }
        }
    }

    /**
     * Uses requestId, or else a non-empty payloadRequestId when the type requires an ack;
     * otherwise it returns false. The result reflects only the exact id match, not entries
     * completed by the batched pass.
     */
    fun onAckReceived(command: BaseCommand): Boolean {
        Logger2.dev(">> AckDispatcher::ackReceived(${command.requestId}), in payload: ${command.payloadRequestId}")
        val ackId = command.requestId
            ?: if (command.commandType.isAckRequired && command.payloadRequestId.isNotEmpty()) command.payloadRequestId
            else return false

        val result: Boolean = completePending(ackId, command)
        dispatchBatchedAck(command, ackId)

        return result
    }

    fun add(command: BaseUserCommand, responseHandler: ResponseCallback<BaseCommand>) {
        Logger2.dev(">> AckDispatcher::add(${command.requestId})")
        pendingAcks[command.requestId] = PendingAck(command.requestId, responseHandler, command.rawRequest, command.isAckRequired)
    }

    fun cancelAll() {
        Logger2.dev(">> AckDispatcher::cancelAll")
        // Entries are removed before handlers run, so commands added from a handler survive this
        // cancel.
        val pendings = pendingAcks.keys.toList().mapNotNull { pendingAcks.remove(it) }

        pendings.forEach { pending ->
            pending.complete(
                Response2.Failure(CommandNoAckException("Request[${pending.getRawRequest()}] was interrupted before receiving ack from the server. Maybe the connection was closed.")),
                shouldExecute = true
            )
        }
    }

    /**
     * Does nothing if the request was already completed or never added.
     */
    fun onError(requestId: String, e: ApiException) {
        Logger2.dev(">> AckDispatcher::error($requestId)")
        pendingAcks.remove(requestId)?.complete(Response2.Failure(e), true)
    }

    /**
     * Fails only the entries whose ackRequired flag is set and leaves the rest pending. The values
     * are copied first because failPending removes entries from the map.
     */
    fun onSocketDisconnected() {
        Logger2.dev(">> AckDispatcher::socketDisconnected")
        pendingAcks.values
            .toList()
            .filter { it.isBatched() }
            .forEach {
                failPending(it.getRequestId()) { pending ->
                    "Request[${pending.getRawRequest()}] was interrupted before " +
                        "receiving ack from the server. Maybe the connection was closed."
                }
            }
    }
}
