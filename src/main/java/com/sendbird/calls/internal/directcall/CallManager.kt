/*
 * Keeps every direct call the device knows about and routes server commands to the matching call.
 * Incoming commands reach eventListener, which creates and registers calls for new dials and for
 * cancels of unknown calls, and forwards other commands to the call that getCall finds by id. A
 * call made by dial is held in tempCallMap under a random UUID until its dial acknowledgment
 * arrives, and is then stored in callMap under its server call id. Each created call gets
 * callInternalListener, which passes ringing and recording events to the registered listeners and
 * holds or ends other calls when one becomes active.
 */
package com.sendbird.calls.internal.directcall

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.DialParams
import com.sendbird.calls.DirectCall
import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.DirectCallUserRole
import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.User
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.handler.RecordingListener
import com.sendbird.calls.handler.SendBirdCallListener
import com.sendbird.calls.internal.DirectCallInternal
import com.sendbird.calls.internal.SoundManager
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.client.WebSocketClient
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.DirectCallPushCommand
import com.sendbird.calls.internal.command.DirectCallSnapshotCommand
import com.sendbird.calls.internal.command.UploadLogsPushCommand
import com.sendbird.calls.internal.command.WebSocketConnectedCommand
import com.sendbird.calls.internal.command.directcall.CancelPushCommand
import com.sendbird.calls.internal.command.directcall.DialPushCommand
import com.sendbird.calls.internal.command.directcall.OtherDeviceDeclinedPushCommand
import com.sendbird.calls.internal.model.DeliveryInfo
import com.sendbird.calls.internal.model.DirectCallSnapshot
import com.sendbird.calls.internal.util.Logger

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * As WebSocketClient.AliveDelegate, isAlive reports true while at least one call in callMap or
 * tempCallMap is ongoing.
 */
internal class CallManager(
    context: Context,
    private val commandSender: CommandSender,
) : WebSocketClient.AliveDelegate {

    /**
     * Passed unchanged to every call that createDirectCall builds.
     */
    private val callSummaryMeasureInterval = 1

    /**
     * Read only when a call is created, so changing it affects only calls created afterwards.
     */
    internal var statsInterval = 3
    private val context: Context

    internal val soundManager: SoundManager
    /**
     * Keyed by server call id; putCall skips calls whose callId is null, so this map never holds
     * such calls.
     */
    private val callMap: MutableMap<String, DirectCallInternal>
    // Dialed calls that have no call id yet, keyed by a temporary id
    private val tempCallMap: MutableMap<String, DirectCallInternal>
    /**
     * Adding a listener under an identifier that is already present replaces the earlier listener.
     */
    internal val sendBirdCallListeners: MutableMap<String, SendBirdCallListener>
    internal val recordingListeners: MutableMap<String, RecordingListener>

    init {
        Logger.v("[CallManager] CallManager()")
        this.context = context

        soundManager = SoundManager(context)
        callMap = ConcurrentHashMap()
        tempCallMap = ConcurrentHashMap()
        sendBirdCallListeners = ConcurrentHashMap()
        recordingListeners = ConcurrentHashMap()
    }

    /**
     * Dial pushes are tested before the DirectCallPushCommand branch, so they always go through
     * onDialReceived. Commands of these types whose id matches no call in callMap are dropped by
     * the null-safe calls, except for cancels.
     */
    internal val eventListener: (Command) -> Unit = { event ->
        if (event is DialPushCommand) {
            Logger.v("[CallManager] onEvent(command: DialPushCommand)")
            onDialReceived(event)
        } else if (event is DirectCallPushCommand) {
            val callId: String = event.callId
            val call = getCall(callId)
            // A cancel for an unknown id still creates and registers a call, so that call can
            // process the cancel.
            if (call == null && event is CancelPushCommand) {
                Logger.v("[CallManager] onEvent(command: CancelPushCommand, callId: $callId)")
                onCancelReceivedWithoutCall(event)
            } else {
                Logger.v("[CallManager] onEvent(command: ${event.javaClass.simpleName}, callId: $callId)")
                call?.onEvent(event)
            }
        } else if (event is DirectCallSnapshotCommand) {
            val callId: String = event.callId
            val snapshot: DirectCallSnapshot? = event.snapshot
            val call = getCall(callId)
            call?.onSnapshotReceived(snapshot)
        } else if (event is WebSocketConnectedCommand) {
            Logger.v("[CallManager] ${event.javaClass.simpleName} received.")
            // After the socket connects, this asks the server for pending commands for the ongoing
            // calls, with no completion handler.
            retrieveCommands(null)
        } else if (event is OtherDeviceDeclinedPushCommand) {
            val callId: String = event.callId
            val call = getCall(callId)
            call?.onEvent(event)
        } else if (event is UploadLogsPushCommand) {
            Logger.sendLogsToServer(event.logLevel)
        }
    }

    private fun onCancelReceivedWithoutCall(command: CancelPushCommand) {
        Logger.v("[CallManager] onCancelReceivedWithoutCall()")
        val call = createDirectCall(
            callId = command.callId,
            deliveryInfo = command.deliveryInfo,
        )
        putCall(call)
        // The call is put into callMap before it handles the cancel, so getCall can already find
        // it.
        call.onCancelReceivedWithoutCall(command)
    }

    private fun onDialReceived(command: DialPushCommand) {
        Logger.v("[CallManager] onDialReceived(callId: ${command.callId})")
        // A repeated dial push for an id that is already in callMap is ignored, so onDialReceived
        // runs at most once per stored call id.
        var call = getCall(command.callId)
        if (call == null) {
            call = createDirectCall(
                callId = command.callId,
                deliveryInfo = command.deliveryInfo,
            )
            // The call is registered before it handles the dial, so getCall and the ongoing-call
            // queries already include it.
            putCall(call)
            call.onDialReceived(command)
        }
    }

    private fun createDirectCall(callId: String?, deliveryInfo: DeliveryInfo?): DirectCallImpl {
        val call = DirectCallImpl.createDirectCall(
            context = context,
            commandSender = commandSender,
            soundManager = soundManager,
            callId = callId,
            statsInterval = statsInterval,
            callSummaryMeasureInterval = callSummaryMeasureInterval,
        )
        call.internalListener = callInternalListener
        // This is evaluated on each use, not at creation. It counts ongoing calls that are not on
        // hold, across both maps. Example: three ongoing calls with one on hold gives 2.
        call.activeCallCount = { getOngoingCalls().count { !it.isOnHold() } }
        call.deliveryInfo = deliveryInfo
        return call
    }

    private fun putCall(call: DirectCallInternal) {
        Logger.v("[CallManager] putCall(callId: ${call.callId})")
        // If callId is null, nothing is stored and no error is raised.
        call.callId?.let { callMap.put(it, call) }
    }

    private fun putTempCall(callId: String, call: DirectCallInternal) {
        Logger.v("[CallManager] putTempCall(tempCallId: $callId)")
        // A call that already has an id is not added to the temporary map.
        if (call.callId == null) {
            tempCallMap[callId] = call
        }
    }

    private fun removeCall(call: DirectCallInternal) {
        Logger.v("[CallManager] removeCall(callId: ${call.callId})")
        call.callId?.let { callMap.remove(it) }
    }

    private fun removeTempCall(callId: String) {
        Logger.v("[CallManager] removeTempCall(tempCallId: $callId)")
        tempCallMap.remove(callId)
    }

    internal fun addRecordingListener(identifier: String, listener: RecordingListener) {
        Logger.v("[CallManager] addRecordingListener($identifier, $listener)")
        recordingListeners[identifier] = listener
    }

    internal fun addSendBirdCallListener(identifier: String, listener: SendBirdCallListener) {
        Logger.v("[CallManager] addListener(identifier: $identifier)")
        sendBirdCallListeners[identifier] = listener
    }

    @VisibleForTesting
    internal fun clearAllCalls() {
        // Detaches each call's listener before dropping the calls; the calls are not ended.
        callMap.values.map { it.listener = null }
        callMap.clear()
    }

    internal fun dial(currentUser: User, params: DialParams, handler: DialHandler?): DirectCallInternal? {
        Logger.v("[CallManager] dial(calleeId: ${params.calleeId})")
        // Created with no call id and no delivery info, because the server assigns the id.
        val call = createDirectCall(null, null)
        val tempCallId = UUID.randomUUID().toString()

        putTempCall(tempCallId, call)
        // The wrapping handler always removes the temporary entry first. On success it puts the
        // call into callMap, and in both cases it passes the result to the caller's handler
        // through SendBirdCall.runOnThreadOption.
        call.dial(currentUser, params, DialHandler { directCall, e: SendBirdException? ->
            Logger.i("[CallManager] onDialAckReceived(e: $e)")
            removeTempCall(tempCallId)
            if (directCall is DirectCallInternal) {
                putCall(directCall)
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(directCall, null)
                }
            } else {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(null, e)
                }
            }
        })
        // Returned before the acknowledgment arrives, so the caller may receive a call whose
        // callId is still null.
        return call
    }

    internal fun endAllCalls() {
        Logger.v("[CallManager] endAllCalls() calls = ${callMap.size}")
        // The list is copied before callMap is cleared, so the loop works on a fixed set.
        // tempCallMap is left untouched.
        val calls = callMap.values.toList()
        // The latch starts at the number of calls. A call that is not ongoing counts down at once;
        // an ongoing call counts down from its endListener. Example: three calls with one ongoing
        // leaves the count at 1 after the loop, so await waits up to 10 seconds for that call to
        // end.
        val latch = CountDownLatch(calls.size)
        callMap.clear()
        for (call in calls) {
            if (call.isOngoing()) {
                call.endListener = { latch.countDown() }
                call.end()
            } else {
                latch.countDown()
            }
        }
        try {
            // Blocks the calling thread, and returns after the timeout even if some calls have not
            // finished ending. An interrupt is only printed.
            latch.await(10, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * A null id returns null without a lookup. Only callMap is searched, so a dialed call still
     * waiting for its acknowledgment is not found.
     */
    internal fun getCall(callId: String?): DirectCallInternal? {
        val call = callId?.let {
            val found = callMap[it]
            Logger.v("[CallManager] getCall(callId: $callId) => ${found != null}")
            found
        }
        return call
    }

    internal fun getIncomingCalls(): List<DirectCallInternal> {
        // An incoming call here is ongoing, has a startedAt of 0 and has this user in the callee
        // role. Temporary calls are included in the check.
        return (callMap.values + tempCallMap.values).filter {
            it.isOngoing() && it.getStartedAt() == 0L && it.getMyRole() == DirectCallUserRole.CALLEE
        }
    }

    internal fun getOngoingCallCount(): Int {
        return (callMap.values + tempCallMap.values).count { it.isOngoing() }
    }

    internal fun getOngoingCalls(): List<DirectCallInternal> {
        return (callMap.values + tempCallMap.values).filter { it.isOngoing() }
    }

    override fun isAlive(): Boolean {
        val ongoingCallCount = getOngoingCallCount()
        return ongoingCallCount > 0
    }

    internal fun removeAllRecordingListeners() {
        recordingListeners.clear()
    }

    internal fun removeAllSendBirdCallListeners() {
        Logger.v("[CallManager] removeAllListeners()")
        // Removing entries while iterating keys works because a ConcurrentHashMap key set iterator
        // tolerates concurrent modification.
        for (identifier in sendBirdCallListeners.keys) {
            removeSendBirdCallListener(identifier)
        }
    }

    internal fun removeRecordingListener(identifier: String): RecordingListener? {
        Logger.v("[CallManager] removeRecordingListener($identifier)")
        return recordingListeners.remove(identifier)
    }

    internal fun removeSendBirdCallListener(identifier: String): SendBirdCallListener? {
        Logger.v("[CallManager] removeListener(identifier: $identifier)")
        return sendBirdCallListeners.remove(identifier)
    }

    internal fun retrieveCommands(handler: CompletionHandler?) {
        val callIds =
            mutableListOf<String>().apply { callMap.values.map { if (it.isOngoing()) it.callId?.let { add(it) } } }
        commandSender.retrieveCommands(callIds, handler)
    }

    private val callInternalListener = object : DirectCallInternalListener {
        override fun onCallRinging(call: DirectCall) {
            // Each listener's callback is posted as its own task through runOnThreadOption.
            sendBirdCallListeners.values.map {
                SendBirdCall.runOnThreadOption {
                    Logger.i("[CallManager] onRinging(callId: ${call.callId})")
                    it.onRinging(call)
                }
            }
        }

        // Holding a call triggers nothing at the manager level.
        override fun onCallHolded(call: DirectCall) {}

        override fun onCallActivated(call: DirectCall, switchHold: Boolean) {
            // Identity comparison excludes the call that became active. Every other ongoing call
            // in either map is put on hold when switchHold is true, and ended otherwise.
            val calls = getOngoingCalls().filter { it !== call }
            for (tempCall in calls) {
                if (switchHold) {
                    tempCall.hold(null)
                } else {
                    tempCall.end()
                }
            }
        }

        override fun onCallAudioDeviceChanged(
            call: DirectCall,
            currentAudioDevice: AudioDevice?,
            availableAudioDevices: Set<AudioDevice>,
        ) {
            Logger.v("[CallManager] onAudioDeviceChanged(currentAudioDevice: $currentAudioDevice, availableAudioDevices: $availableAudioDevices)")
            // The loop variable shadows the call parameter. The change is sent to every ongoing
            // call in callMap, including the one that reported it, but not to temporary calls.
            for (call in callMap.values) {
                if (call.isOngoing()) {
                    call.onAudioDeviceChanged(currentAudioDevice, availableAudioDevices)
                }
            }
        }

        override fun onCallRecorded(
            call: DirectCall,
            recordingId: String,
            recordingOption: RecordingOptions,
            path: String?,
            e: SendBirdException?,
        ) {
            // There are three outcomes: a non-null e is reported as a failure, a success needs a
            // path, and a missing path with no error is only logged, so no listener hears about
            // it.
            if (e != null) {
                Logger.i("[CallManager] onRecordingFailed. recordingId: $recordingId")
                SendBirdCall.runOnThreadOption {
                    recordingListeners.forEach {
                        it.value.onRecordingFailed(call, recordingId, e)
                    }
                }
            } else {
                if (path != null) {
                    Logger.i("[CallManager] onRecordingSucceeded. recordingId: $recordingId")
                    SendBirdCall.runOnThreadOption {
                        recordingListeners.forEach {
                            it.value.onRecordingSucceeded(call, recordingId, recordingOption, path)
                        }
                    }
                } else {
                    Logger.v("[CallManager] Weird behavior. SendBirdException is null but there is no file path")
                }
            }
        }
    }
}
