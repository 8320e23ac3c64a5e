/*
 * Runs one side of a one-to-one call: it holds the call's identity, both users, media flags,
 * custom items, hold state and recordings, and links the public call API to signalling commands
 * and WebRTC peer connections. Public methods such as dial, accept, hold and muteMicrophone update
 * local fields and send requests through commandSender. Their responses go either to a caller's
 * handler, posted with SendBirdCall.runOnThreadOption, or to the DirectCallStateManager, which
 * calls back into the send*, set* and close methods. Server pushes arrive through onDialReceived,
 * onCancelReceivedWithoutCall and onEvent, and each push is either applied here or passed on to
 * the state manager. Many setters copy their value into the lazily built StatsManager, and media
 * work goes to the peer connection client whose status is ACTIVE.
 */
package com.sendbird.calls

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import com.sendbird.calls.handler.CaptureVideoViewHandler
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.ConnectionQualityListener
import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.handler.DirectCallListener
import com.sendbird.calls.handler.RecordingStartedHandler
import com.sendbird.calls.internal.DirectCallInternal
import com.sendbird.calls.internal.SoundManager
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.AcceptRequest
import com.sendbird.calls.internal.command.directcall.AcceptResponse
import com.sendbird.calls.internal.command.directcall.AliveRequest
import com.sendbird.calls.internal.command.directcall.AnswerRequest
import com.sendbird.calls.internal.command.directcall.AudioStatusPushCommand
import com.sendbird.calls.internal.command.directcall.AudioStatusRequest
import com.sendbird.calls.internal.command.directcall.BaseEndRequest
import com.sendbird.calls.internal.command.directcall.CancelPushCommand
import com.sendbird.calls.internal.command.directcall.CandidateRequest
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsPushCommand
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsRequest
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsResponse
import com.sendbird.calls.internal.command.directcall.DialPushCommand
import com.sendbird.calls.internal.command.directcall.DialReceivedPushCommand
import com.sendbird.calls.internal.command.directcall.DialReceivedRequest
import com.sendbird.calls.internal.command.directcall.DialRequest
import com.sendbird.calls.internal.command.directcall.DialResponse
import com.sendbird.calls.internal.command.directcall.HoldPushCommand
import com.sendbird.calls.internal.command.directcall.HoldRequest
import com.sendbird.calls.internal.command.directcall.HoldResponse
import com.sendbird.calls.internal.command.directcall.OfferRequest
import com.sendbird.calls.internal.command.directcall.OtherDeviceDeclinedPushCommand
import com.sendbird.calls.internal.command.directcall.RecordingStatusPushCommand
import com.sendbird.calls.internal.command.directcall.RecordingStatusRequest
import com.sendbird.calls.internal.command.directcall.RemoveCandidatesRequest
import com.sendbird.calls.internal.command.directcall.TurnChangedPushCommand
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsPushCommand
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsRequest
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsResponse
import com.sendbird.calls.internal.command.directcall.VideoStatusPushCommand
import com.sendbird.calls.internal.command.directcall.VideoStatusRequest
import com.sendbird.calls.internal.directcall.DirectCallInternalListener
import com.sendbird.calls.internal.directcall.getActivePeerConnectionClientEvent
import com.sendbird.calls.internal.directcall.getPreparingPeerConnectionClientEvent
import com.sendbird.calls.internal.directcall.StatsManager
import com.sendbird.calls.internal.model.Candidate
import com.sendbird.calls.internal.model.Capability
import com.sendbird.calls.internal.model.Constraints
import com.sendbird.calls.internal.model.CustomItemSnapshot
import com.sendbird.calls.internal.model.DeliveryInfo
import com.sendbird.calls.internal.model.DirectCallSnapshot
import com.sendbird.calls.internal.model.TransportPolicy
import com.sendbird.calls.internal.model.TurnCredential
import com.sendbird.calls.internal.pc.PeerConnectionClient
import com.sendbird.calls.internal.pc.PeerConnectionClientStatus
import com.sendbird.calls.internal.pc.Recorder
import com.sendbird.calls.internal.state.DirectCallCanceledState
import com.sendbird.calls.internal.state.DirectCallDialingState
import com.sendbird.calls.internal.state.DirectCallIdleState
import com.sendbird.calls.internal.state.DirectCallNoneState
import com.sendbird.calls.internal.state.DirectCallRingingState
import com.sendbird.calls.internal.state.DirectCallStateManager
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.addIfNotNull
import com.sendbird.calls.internal.util.isVideoCallRequired
import com.sendbird.calls.internal.util.removeIfNotNull
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlin.math.max
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.VideoCapturer

/**
 * The constructor is private, so calls are built through createDirectCall in the companion object.
 * statsMeasureInterval is read as seconds: startStatsTimer multiplies it by 1000 to get the timer
 * period in milliseconds.
 */
internal class DirectCallImpl private constructor(
    private val context: Context,
    private var commandSender: CommandSender,
    private val soundManager: SoundManager,
    callId: String?,
    val statsMeasureInterval: Int,
    statsSendingInterval: Int
) : DirectCallInternal {

    /**
     * Event kinds passed to dispatchEvent. RINGING goes only to the internal listener, and ENDED
     * also runs endListener before the public listener is told.
     */
    enum class DirectCallEventType {
        ESTABLISHED, CONNECTED,
        RECONNECTING, RECONNECTED,
        ENDED, RINGING,
        UPDATE_CUSTOM_ITEMS, DELETE_CUSTOM_ITEMS,
        REMOTE_VIDEO_SETTINGS_CHANGED, LOCAL_VIDEO_SETTINGS_CHANGED,
        REMOTE_AUDIO_SETTINGS_CHANGED, REMOTE_RECORDING_STATUS_CHANGED,
        CALLEE_DIAL_RECEIVED
    }

    // SendBird Calls Options
    override var callId: String? = null
        /**
         * A non-null id is copied into the stats summary before it is stored. Assigning null
         * clears the field but leaves the id already sent to statsManager unchanged.
         */
        internal set(value) {
            value?.apply {
                statsManager.setCallId(this)
            }
            field = value
        }
    /**
     * Set in init, and replaced by dial, onDialReceived and onCancelReceivedWithoutCall. Each
     * replacement is followed by onCreate so that the new initial state takes effect.
     */
    internal lateinit var stateManager: DirectCallStateManager

    // SendBird Platform & Calls Services
    private var sendBirdChatOptions: SendBirdChatOptions? = null
    /**
     * Backing store for custom items, null until dial, a dial push or setCustomItems fills it.
     * customItems returns a read-only copy and an empty map when this is null, so callers never
     * hold the mutable map.
     */
    private var _customItems: MutableMap<String, String>? = null
    override val customItems: Map<String, String>
        get() = _customItems?.toMap() ?: emptyMap()
    /**
     * Server timestamp of the custom item state now held. setCustomItems drops updates older than
     * this, and applyCustomItemSnapshot drops snapshots that are not newer.
     */
    private var customItemsLastAffectedAt: Long = 0L
    /**
     * Read only by ringingSource, which maps the delivery type to a RingingSource.
     */
    internal var deliveryInfo: DeliveryInfo? = null

    // Call
    private var listener: DirectCallListener? = null
    /**
     * Receives onCallActivated, onCallRinging and onCallRecorded, which are kept apart from the
     * public DirectCallListener.
     */
    internal var internalListener: DirectCallInternalListener? = null
    /**
     * Invoked synchronously on the ENDED dispatch, on the caller's thread, before the public
     * onEnded is posted.
     */
    override var endListener: ((DirectCallInternal) -> Unit)? = null
    /**
     * The value is also copied into the stats. It must be set before isLocalVideoEnabled, because
     * that setter forces video off on calls that are not video calls; dial and
     * onCancelReceivedWithoutCall keep this order.
     */
    override var isVideoCall: Boolean = false
        internal set(value) {
            statsManager.setVideoCall(value)
            field = value
        }
    private var callOptions: CallOptions? = null
    /**
     * Decides which user is local or remote, what tag() prints, and who sends offers: createOffer
     * and onTurnChangedReceived only offer when this is false, and new clients get !amICallee.
     */
    internal var amICallee: Boolean = false
        get() = field

    override var caller: DirectCallUser? = null
        private set(value) {
            value?.let {
                statsManager.setCallerId(it.userId)
            }
            field = value
        }
    override var callee: DirectCallUser? = null
        private set(value) {
            value?.let {
                statsManager.setCalleeId(it.userId)
            }
            field = value
        }

    /**
     * The local user is the callee when amICallee is true and the caller otherwise; remoteUser is
     * the opposite.
     */
    override val localUser: DirectCallUser?
        get() = if (amICallee) callee else caller

    override val remoteUser: DirectCallUser?
        get() = if (amICallee) caller else callee

    /**
     * The role is copied into the stats summary whenever a non-null role is set.
     */
    override var myRole: DirectCallUserRole? = null
        private set(value) {
            value?.apply {
                statsManager.setUserRole(this)
            }
            field = value
        }
    /**
     * Zero means the call has not started. duration and setLocalEndedCall both test for this
     * value.
     */
    override var startedAt: Long = 0
        private set
    /**
     * endedAt is set by updateEndedAt or by setLocalEndedCall. recordedDuration set to zero means
     * the duration is still live and computed from startedAt.
     */
    private var endedAt: Long = 0
    private var recordedDuration: Long = 0
    override var endedBy: DirectCallUser? = null
        private set
    /**
     * Every assignment also resets remoteRecordingStatus to NONE. If the peer was recording, this
     * sends REMOTE_RECORDING_STATUS_CHANGED before the new end result is stored.
     */
    override var endResult: DirectCallEndResult = DirectCallEndResult.NONE
        private set(value) {
            remoteRecordingStatus = RecordingStatus.NONE
            field = value
        }

    /**
     * The stored log is hidden until endResult leaves NONE. setLocalEndedCall depends on this when
     * it checks whether a log already exists.
     */
    override val callLog: DirectCallLog?
        get() = if (isEnded) {
            endedCallLog
        } else {
            null
        }
    private var endedCallLog: DirectCallLog? = null

    /**
     * Any end result other than NONE counts as ended, including CANCELED set by abort before the
     * server confirms.
     */
    override val isEnded: Boolean
        get() = endResult != DirectCallEndResult.NONE

    override val isOngoing: Boolean
        get() = !isEnded

    /**
     * The call is on hold while any user id, local or remote, is in holdedBy.
     */
    override val isOnHold: Boolean
        get() = holdedBy.isNotEmpty()

    // Options
    private var turnCredential: TurnCredential? = null
    /**
     * The only capability this side advertises. It is sent in DialRequest and AcceptRequest, and
     * TURN changes apply only when remoteCapabilities also contains TURN_CHANGED.
     */
    private val localCapabilities: List<Capability> = listOf(Capability.TURN_CHANGED)
    /**
     * Filled from the dial push on the callee side. It stays empty for a caller in the code here,
     * which turns off TURN-change handling.
     */
    internal var remoteCapabilities: List<Capability> = listOf()

    // Option - Video Settings
    override var isLocalVideoEnabled: Boolean = true
        /**
         * On an audio-only call the stored value is always false, whatever is assigned. For
         * example, accepting an audio call with videoEnabled = true still leaves this false.
         */
        private set(value) {
            Logger.v("${tag()}setLocalVideoEnabled(isEnabled: $value)")
            field = if (isVideoCall) {
                value
            } else {
                false
            }
        }
    /**
     * The listener event fires only when the value really changes. Repeated pushes with the same
     * flag, or a snapshot that matches, stay silent.
     */
    override var isRemoteVideoEnabled: Boolean = true
        private set(value) {
            Logger.v("${tag()}setRemoteVideoEnabled(isEnabled: $value)")
            val isUpdated = field != value
            field = value
            if (isUpdated) {
                dispatchEvent(DirectCallEventType.REMOTE_VIDEO_SETTINGS_CHANGED)
            }
        }

    // Option - Audio Settings
    override var isLocalAudioEnabled: Boolean = true
        private set(value) {
            Logger.v("${tag()}setLocalAudioEnabled(isEnabled: $value)")
            field = value
        }
    /**
     * Like the remote video flag, this dispatches REMOTE_AUDIO_SETTINGS_CHANGED only on a change.
     */
    override var isRemoteAudioEnabled: Boolean = true
        private set(value) {
            Logger.v("${tag()}setRemoteAudioEnabled(isEnabled: $value)")
            val isUpdated = field != value
            field = value
            if (isUpdated) {
                dispatchEvent(DirectCallEventType.REMOTE_AUDIO_SETTINGS_CHANGED)
            }
        }

    override var isLocalScreenShareEnabled: Boolean = false
        private set(value) {
            Logger.v("${tag()}setIsLocalScreenShareEnabled($value)")
            field = value
        }

    /**
     * The stored field is ignored: each read recomputes it from the recorders, giving RECORDING
     * while any recorder is recording and NONE otherwise.
     */
    override var localRecordingStatus: RecordingStatus = RecordingStatus.NONE
        get() {
            field = if (activeRecorder == null) RecordingStatus.NONE else RecordingStatus.RECORDING
            Logger.v("${tag()}getLocalRecordingStatus() => $field")
            return field
        }
    override var remoteRecordingStatus: RecordingStatus = RecordingStatus.NONE
        get() {
            Logger.v("${tag()}getRemoteRecordingStatus() => $field")
            return field
        }
        /**
         * Dispatches REMOTE_RECORDING_STATUS_CHANGED only when the status differs. That event is
         * sent even after the call has ended.
         */
        internal set(remoteRecordingStatus) {
            if (field != remoteRecordingStatus) {
                field = remoteRecordingStatus
                Logger.v("${tag()}setRemoteRecordingStatus(remoteRecordingStatus: $remoteRecordingStatus) => REMOTE_RECORDING_STATUS_CHANGED")
                dispatchEvent(DirectCallEventType.REMOTE_RECORDING_STATUS_CHANGED)
            } else {
                Logger.v("${tag()}setRemoteRecordingStatus(remoteRecordingStatus: $remoteRecordingStatus)")
            }
        }
    /**
     * Holds the isRelayed flag from the last hold push or unhold response and sends it back in
     * each HoldRequest. When it is true, holdedBy is worked out locally instead of taken from the
     * server's list.
     */
    internal var wasHoldCommandRelayed: Boolean = false

    /**
     * This getter and the three device getters below read the ACTIVE client. Without one they
     * return an empty collection or null.
     */
    override val availableAudioDevices: Set<AudioDevice>
        get() {
            val availableAudioDevices = peerConnectionClient?.availableAudioDevices ?: emptySet()
            Logger.v("${tag()}getAvailableAudioDevices() => $availableAudioDevices")
            return availableAudioDevices
        }
    override val currentAudioDevice: AudioDevice?
        get() {
            val audioDevice = peerConnectionClient?.currentAudioDevice
            Logger.v("${tag()}getCurrentAudioDevice() => $audioDevice")
            return audioDevice
        }
    override val availableVideoDevices: List<VideoDevice>
        get() {
            val availableVideoDevices = peerConnectionClient?.availableVideoDevices ?: emptyList()
            Logger.v("${tag()}getAvailableVideoDevices() => $availableVideoDevices")
            return availableVideoDevices
        }
    override val currentVideoDevice: VideoDevice?
        get() {
            val videoDevice = peerConnectionClient?.currentVideoDevice
            Logger.v("${tag()}getCurrentVideoDevice() => $videoDevice")
            return videoDevice
        }

    /**
     * Until a duration is recorded, a started call reports elapsed wall-clock time, floored at 0.
     * For example, startedAt = 1_000 and now = 4_500 give 3_500 ms. After updateEndedAt or
     * setEndedCall records a non-zero value, that value is returned unchanged.
     */
    override val duration: Long
        get() {
            return if (recordedDuration == 0L && startedAt > 0L) {
                max(System.currentTimeMillis() - startedAt, 0L)
            } else {
                recordedDuration
            }
        }

    /**
     * A null deliveryInfo passes a null type to RingingSource.from.
     */
    override val ringingSource: RingingSource?
        get() {
            return RingingSource.from(deliveryInfo?.type)
        }

    // Option - PeerConnection
    internal val peerConnectionClients = mutableListOf<PeerConnectionClient>()
    private var statsTimer: Timer? = null
    /**
     * The first client with ACTIVE status. peerConnectionClient below is the same value and is the
     * target of all media calls here.
     */
    internal val activePeerConnectionClient: PeerConnectionClient?
        get() = findPeerConnectionClientByStatus(PeerConnectionClientStatus.ACTIVE)
    private val peerConnectionClient: PeerConnectionClient?
        get() = activePeerConnectionClient
    /**
     * A cancelled java.util.Timer cannot take new tasks, so startAliveTimer replaces this with a
     * new instance on each start.
     */
    private var aliveTimer = Timer()

    // Flag for connection status
    internal var isIceConnectedOnce: Boolean = false
    /**
     * While true, offers and answers from a client with no peerConnectionId are dropped, so only
     * those from clients created with an id are sent.
     */
    internal var ignoreInitialSdp: Boolean = false
    internal var isReconnected: Boolean = false
        set(value) {
            statsManager.setReconnected(value)
            field = value
        }
    /**
     * Makes sure CALLEE_DIAL_RECEIVED reaches the listener at most once, even if several
     * DialReceivedPushCommand arrive.
     */
    private var isDialReceiveEventCommandProcessed = false
    internal var turnChangeCompletedListener: ((Boolean) -> Unit)? = null

    // Option - Recording
    private val recorders: MutableList<Recorder> = mutableListOf()
    private val activeRecorder: Recorder?
        get() = recorders.firstOrNull { it.state == Recorder.State.RECORDING }

    // Hold
    internal val holdedBy = mutableSetOf<String>()
    /**
     * A hold deferred by hold() while callId is null; only the latest one is kept.
     * sendChangedStatus runs it with false to send the request, unhold runs it with true to report
     * holdUnheld, and both then clear it.
     */
    private var lazyHoldRequest: ((Boolean, String) -> Unit)? = null

    // SchedulerExecutorService
    private val scheduledExecutorService: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor()
    }
    /**
     * Supplies the number of other active calls. unhold refuses to resume while this is above 0,
     * unless told to ignore them; the default always reports 0.
     */
    internal var activeCallCount: () -> Int = { 0 }

    // Stats Manager
    internal val statsManager: StatsManager by lazy {
        StatsManager(context, commandSender, statsMeasureInterval, statsSendingInterval)
    }

    /**
     * The stats summary is created before callId is assigned, because the callId setter forwards
     * the id to statsManager. The initial None state is then replaced by dial or by the push
     * handlers once the call's direction is known.
     */
    init {
        Logger.v("[DirectCall] DirectCall(callId: ${callId})")
        initSoundManager()

        statsManager.createNewSummary()
        this.callId = callId

        stateManager = DirectCallStateManager(
            directCall = this,
            initialState = DirectCallNoneState()
        )
        stateManager.onCreate()
    }

    private fun initSoundManager() {
        soundManager.init()
    }

    /**
     * Marks the call as cancelled locally, filling in the end result, endedBy and a call log, then
     * releases the media client and stops any recordings.
     */
    internal fun abort() {
        Logger.v("${tag()}abort()")
        setLocalEndedCall(DirectCallEndResult.CANCELED)
        close()
    }

    /**
     * Null params or options fall back to defaults. The local flags come first, and callOptions is
     * stored so that sendAcceptRequest and sendChangedStatus can read it. The internal listener is
     * told before the state manager accepts, and the setup time is then marked in the stats.
     */
    override fun accept(params: AcceptParams?) {
        Logger.i("${tag()}accept(params: ${params})")
        val acceptParams = params ?: AcceptParams()
        val callOptions = acceptParams.callOptions ?: CallOptions()

        isLocalVideoEnabled = callOptions.videoEnabled
        isLocalAudioEnabled = callOptions.audioEnabled

        this.callOptions = callOptions
        internalListener?.apply {
            onCallActivated(this@DirectCallImpl, acceptParams.holdActiveCall)
        }
        stateManager.accept()

        statsManager.setCallSetupStartedTime()
    }

    /**
     * The candidate goes to the client with a matching id. An unknown id creates a new client,
     * which becomes PREPARING if an ACTIVE one already exists.
     */
    internal fun addRemoteIceCandidate(candidate: IceCandidate, peerConnectionId: String?) {
        val client = findPeerConnectionClientById(peerConnectionId)
            ?: createOrGetPeerConnectionClient(peerConnectionId)
        client.addRemoteIceCandidate(candidate)
    }

    override fun captureLocalVideoView(handler: CaptureVideoViewHandler?) {
        Logger.i("${tag()}captureLocalVideoView(handler: $handler)")
        captureVideoView(true, handler)
    }

    override fun captureRemoteVideoView(handler: CaptureVideoViewHandler?) {
        Logger.i("${tag()}captureRemoteVideoView(handler: $handler)")
        captureVideoView(false, handler)
    }

    /**
     * The checks run in order: not a video call, remote view before ICE has ever connected, on
     * hold. Each failure reports through the handler and returns. The local view may be captured
     * before connecting. If all checks pass, the capture goes to the active client, if there is
     * one.
     */
    private fun captureVideoView(forLocalVideoView: Boolean, handler: CaptureVideoViewHandler?) {
        if (!isVideoCall) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(null, captureVideoViewNotVideoCall)
            }
            return
        }

        if (!forLocalVideoView && !isIceConnectedOnce) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(null, captureVideoViewNotConnected)
            }
            return
        }

        if (isOnHold) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(null, captureVideoViewOnHold)
            }
            return
        }

        peerConnectionClient?.captureVideoView(forLocalVideoView, handler)
    }

    /**
     * The peer connection is closed first. Then each recorder still recording is stopped and the
     * server is told its status is NONE; the response is not awaited.
     */
    internal fun close() {
        Logger.v("${tag()}close()")
        closePeerConnectionClient()

        recorders
            .filter { it.state == Recorder.State.RECORDING }
            .forEach {
                it.stop()
                commandSender.send(
                    command = RecordingStatusRequest(
                        callId = it.callId,
                        recordingId = it.recordingId,
                        recordingType = it.recordingOptions.recordingType,
                        recordingStatus = RecordingStatus.NONE
                    ),
                    completionHandler = null
                )
            }
    }

    /**
     * Only the ACTIVE client is closed. close runs at once, and the native peer connection and
     * client are disposed on the UI thread. With no active client, or one already closed, the
     * state manager is told right away that the connection is closed.
     */
    private fun closePeerConnectionClient() {
        val client = peerConnectionClient
        if (client != null && !client.isClosed) {
            Logger.v("${tag()}closePeerConnectionClient()")
            client.close()
            SendBirdCall.runOnUIThread {
                client.peerConnection?.dispose()
                client.dispose()
            }
        } else {
            stateManager.onPeerConnectionClosed()
        }
    }

    /**
     * Builds one ICE server per TURN url, all with the same user name and password, and returns an
     * empty list when there is no credential or no url. For example, urls [u1, u2] give two
     * servers, but only u1 when both sides support TURN_CHANGED.
     */
    private fun createIceServers(): List<PeerConnection.IceServer> {
        val iceServers = mutableListOf<PeerConnection.IceServer>()
        turnCredential?.let { credential ->
            val userName = credential.userName
            val password = credential.password
            val turnUrls = credential.turnUrls

            // With TURN_CHANGED supported on both sides, only the first TURN url is used.
            val useSingleTurnServer =
                (localCapabilities.contains(Capability.TURN_CHANGED) && remoteCapabilities.contains(
                    Capability.TURN_CHANGED
                ))

            if (turnUrls.isNotEmpty()) {
                if (useSingleTurnServer) {
                    PeerConnection.IceServer.builder(turnUrls[0])
                        .setUsername(userName)
                        .setPassword(password)
                        .createIceServer()
                        .run(iceServers::add)
                } else {
                    turnUrls.forEach { turnUrl ->
                        PeerConnection.IceServer.builder(turnUrl)
                            .setUsername(userName)
                            .setPassword(password)
                            .createIceServer()
                            .run(iceServers::add)
                    }
                }
            }
        }
        return iceServers
    }

    /**
     * Only the caller side offers. needIceRestart is only logged here and is not passed to the
     * client.
     */
    internal fun createOffer(needIceRestart: Boolean) {
        Logger.v("${tag()}createOffer(isIceRestart: $needIceRestart)")
        if (!amICallee) {
            peerConnectionClient
                ?.createOffer()
        }
    }

    /**
     * Returns the client with a matching id if there is one. Otherwise the new client becomes
     * ACTIVE when no active client exists, or PREPARING when one does, and shares that client's
     * eglBase. An ACTIVE client also gets the call options applied on the UI thread.
     */
    internal fun createOrGetPeerConnectionClient(peerConnectionId: String?): PeerConnectionClient {
        Logger.d("${tag()}createPeerConnectionClient(id: $peerConnectionId)")

        return findPeerConnectionClientById(peerConnectionId) ?: run {
            val existingClient = peerConnectionClient
            val isNewPeerConnectionClientActive = (existingClient == null)
            val newPeerConnectionClientStatus =
                if (isNewPeerConnectionClientActive) PeerConnectionClientStatus.ACTIVE else PeerConnectionClientStatus.PREPARING
            PeerConnectionClient(
                context,
                isVideoCall,
                !amICallee,
                newPeerConnectionClientStatus,
                peerConnectionId,
                existingClient?.eglBase
            ).apply {
                // The new client is not in the list yet, so this loop only closes older PREPARING
                // clients with a different id. Their event handler is cleared first, so closing
                // them sends no events.
                if (!isNewPeerConnectionClientActive) {
                    // Only the newest preparing client is kept; older ones are shut down.
                    peerConnectionClients.forEach {
                        if (it.status == PeerConnectionClientStatus.PREPARING && it.peerConnectionId != peerConnectionId) {
                            it.peerConnectionClientEvent = null
                            it.close()
                            it.status = PeerConnectionClientStatus.INACTIVE
                        }
                    }
                    peerConnectionClientEvent = getPreparingPeerConnectionClientEvent()
                } else {
                    peerConnectionClientEvent = getActivePeerConnectionClientEvent()
                }
            }.also {
                peerConnectionClients.add(it)
                if (it.status == PeerConnectionClientStatus.ACTIVE) {
                    setCallOptions(it)
                }
            }
        }
    }

    override fun deleteAllCustomItems(handler: CustomItemsHandler?) {
        Logger.i("${tag()}deleteAllCustomItems(handler: $handler)")
        deleteCustomItems(null, handler)
    }

    /**
     * Custom items are stored only when the response has no error and non-null items, and older
     * timestamps are still dropped by setCustomItems. Any other response type reports
     * deleteCustomItemsFailed, and a missing callId reports deleteCustomItemsNoCallId without
     * sending. A local change does not fire the delete event.
     */
    override fun deleteCustomItems(customItemKeys: Set<String>?, handler: CustomItemsHandler?) {
        Logger.i("${tag()}deleteCustomItems(customItemKeys: $customItemKeys, handler: $handler)")
        callId?.also {
            commandSender.send(
                command = DeleteCustomItemsRequest(
                    callId = it,
                    keys = customItemKeys
                )
            ) { command, e ->
                if (command is DeleteCustomItemsResponse) {
                    val customItems = command.customItems
                    val deletedKeys = command.deletedKeys
                    val affectedAt = command.affectedAt
                    if (e == null && customItems != null) {
                        setCustomItems(customItems, affectedAt)
                    }
                    SendBirdCall.runOnThreadOption {
                        handler?.onResult(customItems, deletedKeys, e)
                    }
                } else {
                    SendBirdCall.runOnThreadOption {
                        handler?.onResult(emptyMap(), emptyList(), deleteCustomItemsFailed)
                    }
                }
            }
        } ?: SendBirdCall.runOnThreadOption {
            handler?.onResult(emptyMap(), emptyList(), deleteCustomItemsNoCallId)
        }
    }

    /**
     * Sets up the caller side: the video flag comes before the local media flags, customItems are
     * copied, and the internal listener is told before a new Idle state manager is built with the
     * callee id and handler. The request itself goes out later through sendDialRequest, which
     * needs the callOptions stored here.
     */
    override fun dial(
        currentUser: User,
        params: DialParams,
        handler: DialHandler?
    ) {
        Logger.v("[DirectCall] dial()")

        this.isVideoCall = params.isVideoCall
        amICallee = false
        myRole = DirectCallUserRole.CALLER
        callOptions = params.callOptions
        sendBirdChatOptions = params.sendBirdChatOptions
        _customItems = params.customItems?.toMutableMap()

        caller = DirectCallUser(currentUser, DirectCallUserRole.CALLER)
        // At dial time only the callee's id is known, so the other user fields are null and the
        // last flag is false.
        callee = DirectCallUser(User(params.calleeId, null, null, null, false), DirectCallUserRole.CALLEE)

        isLocalVideoEnabled = params.callOptions.videoEnabled
        isLocalAudioEnabled = params.callOptions.audioEnabled

        internalListener?.apply {
            onCallActivated(this@DirectCallImpl, params.holdActiveCall)
        }

        stateManager = DirectCallStateManager(
            directCall = this,
            initialState = DirectCallIdleState(params.calleeId, handler)
        )
        stateManager.onCreate()

        statsManager.setDialTime()
    }

    /**
     * RINGING goes only to the internal listener and returns early. ENDED runs endListener
     * synchronously and then falls through. Custom-item and media-setting events reach the
     * listener only while the call is ongoing; connection, recording-status and end events are
     * sent in any case.
     */
    private fun dispatchEvent(
        type: DirectCallEventType,
        customKeys: List<String>?
    ) {
        Logger.v("${tag()}dispatchEvent(type: $type), mListener = $listener")
        if (type == DirectCallEventType.RINGING) {
            internalListener?.apply {
                onCallRinging(this@DirectCallImpl)
            }
            return
        } else if (type == DirectCallEventType.ENDED) {
            endListener?.invoke(this)
        }

        when (type) {
            DirectCallEventType.ESTABLISHED -> {
                Logger.i("${tag()}onEstablished()")
                SendBirdCall.runOnThreadOption { listener?.onEstablished(this) }
            }
            DirectCallEventType.CONNECTED -> {
                Logger.i("${tag()}onConnected()")
                SendBirdCall.runOnThreadOption { listener?.onConnected(this) }
            }
            DirectCallEventType.RECONNECTING -> {
                Logger.i("${tag()}onReconnecting()")
                SendBirdCall.runOnThreadOption { listener?.onReconnecting(this) }
            }
            DirectCallEventType.RECONNECTED -> {
                Logger.i("${tag()}onReconnected()")
                SendBirdCall.runOnThreadOption { listener?.onReconnected(this) }
            }
            DirectCallEventType.ENDED -> {
                // The log level depends on the end result: failures and lost connections log as
                // errors, TIMED_OUT as a warning, and all other results as info.
                when (endResult) {
                    DirectCallEndResult.CONNECTION_LOST,
                    DirectCallEndResult.UNKNOWN,
                    DirectCallEndResult.DIAL_FAILED,
                    DirectCallEndResult.ACCEPT_FAILED -> {
                        Logger.e("${tag()}onEnded() => ${endResult.toString().uppercase(Locale.getDefault())}")
                    }
                    DirectCallEndResult.TIMED_OUT -> {
                        Logger.w("${tag()}onEnded() => ${endResult.toString().uppercase(Locale.getDefault())}")
                    }
                    else -> {
                        Logger.i("${tag()}onEnded() => ${endResult.toString().uppercase(Locale.getDefault())}")
                    }
                }

                // Stops the scheduler before the listener is told, dropping any pending scheduled
                // tasks of this call.
                scheduledExecutorService.shutdownNow()
                SendBirdCall.runOnThreadOption { listener?.onEnded(this) }
            }
            DirectCallEventType.UPDATE_CUSTOM_ITEMS -> {
                Logger.i("${tag()}onCustomItemsUpdated()")
                if (isOngoing) {
                    SendBirdCall.runOnThreadOption {
                        listener?.onCustomItemsUpdated(this, customKeys ?: emptyList())
                    }
                }
            }
            DirectCallEventType.DELETE_CUSTOM_ITEMS -> {
                Logger.i("${tag()}onCustomItemsDeleted()")
                if (isOngoing) {
                    SendBirdCall.runOnThreadOption {
                        listener?.onCustomItemsDeleted(this, customKeys ?: emptyList())
                    }
                }
            }
            DirectCallEventType.REMOTE_VIDEO_SETTINGS_CHANGED -> {
                Logger.i("${tag()}onRemoteVideoSettingsChanged(isEnabled: $isRemoteVideoEnabled)")
                if (isOngoing) {
                    SendBirdCall.runOnThreadOption {
                        listener?.onRemoteVideoSettingsChanged(this)
                    }
                }
            }
            DirectCallEventType.LOCAL_VIDEO_SETTINGS_CHANGED -> {
                Logger.i("${tag()}onLocalVideoSettingsChanged(isEnabled: $isLocalVideoEnabled)")
                if (isOngoing) {
                    SendBirdCall.runOnThreadOption {
                        listener?.onLocalVideoSettingsChanged(this)
                    }
                }
            }
            DirectCallEventType.REMOTE_AUDIO_SETTINGS_CHANGED -> {
                Logger.i("${tag()}onRemoteAudioSettingsChanged(isEnabled: $isRemoteAudioEnabled)")
                if (isOngoing) {
                    SendBirdCall.runOnThreadOption {
                        listener?.onRemoteAudioSettingsChanged(this)
                    }
                }
            }
            DirectCallEventType.REMOTE_RECORDING_STATUS_CHANGED -> {
                Logger.i("${tag()}onRemoteRecordingStatusChanged(remoteRecordingStatus: $remoteRecordingStatus)")
                SendBirdCall.runOnThreadOption {
                    listener?.onRemoteRecordingStatusChanged(this)
                }
            }
            DirectCallEventType.CALLEE_DIAL_RECEIVED -> {
                // The flag is set before posting, so repeated pushes of this event are ignored.
                if (isDialReceiveEventCommandProcessed) return
                isDialReceiveEventCommandProcessed = true

                SendBirdCall.runOnThreadOption {
                    listener?.onCalleeDialReceived(this)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Used for events that carry no custom-item keys.
     */
    internal fun dispatchEvent(type: DirectCallEventType) {
        dispatchEvent(type, null)
    }

    /**
     * Ending is left to the current state, which decides which end request, if any, to send.
     */
    override fun end() {
        Logger.i("${tag()}end()")
        stateManager.end()
    }

    /**
     * Runs on the UI thread and does nothing without an active client.
     */
    override fun fetchBluetoothDevices() {
        SendBirdCall.runOnUIThread {
            peerConnectionClient?.startBluetoothManager()
        }
    }

    /**
     * A null id and an empty id count as equal, so a search with "" finds a client whose id is
     * null; otherwise the ids must match exactly.
     */
    internal fun findPeerConnectionClientById(_peerConnectionId: String?): PeerConnectionClient? {
        return peerConnectionClients.firstOrNull {
            // A missing id matches a client without an id.
            if (_peerConnectionId.isNullOrEmpty() && it.peerConnectionId.isNullOrEmpty()) {
                return@firstOrNull true
            }

            _peerConnectionId == it.peerConnectionId
        }
    }

    /**
     * When several clients share a status, the earliest added wins.
     */
    internal fun findPeerConnectionClientByStatus(status: PeerConnectionClientStatus): PeerConnectionClient? {
        return peerConnectionClients.firstOrNull {
            status == it.status
        }
    }

    /**
     * Fails with holdAlreadyHeld if the local user already holds. With a callId, the request goes
     * out now and its response goes to holdResponseCallback. Without one, the request is stored in
     * lazyHoldRequest, replacing any earlier one, and the handler waits until sendChangedStatus or
     * unhold resolves it.
     */
    override fun hold(handler: CompletionHandler?) {
        Logger.i("${tag()}hold(handler: $handler) callId: $callId")
        if (holdedBy.contains(localUser?.userId)) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(holdAlreadyHeld)
            }
            return
        }

        // wasHoldCommandRelayed is read when this runs, so a deferred hold sends the relay flag
        // current at send time.
        val lazyHoldRequestExec: (String) -> Unit = {
            commandSender.send(
                command = HoldRequest(
                    callId = it,
                    isOnHold = true,
                    isRelayed = wasHoldCommandRelayed
                ),
                completionHandler = holdResponseCallback(handler)
            )
        }
        if (callId != null) {
            lazyHoldRequestExec(callId!!)
        } else {
            // Without a call id yet, the hold request is sent once the status is synced.
            lazyHoldRequest = { isUnhold, callId ->
                Logger.d("${tag()}lazyHoldRequest(isUnholded: $isUnhold, callId: $callId)")
                if (isUnhold) {
                    SendBirdCall.runOnThreadOption { handler?.onResult(holdUnheld) }
                } else {
                    lazyHoldRequestExec(callId)
                }
            }
        }
    }

    /**
     * While on hold the client is not touched and the call counts as a success, so the stored flag
     * changes and the mute is applied when onHoldEvent unholds with isLocalAudioEnabled. Without a
     * client the result is false and nothing is sent. The status request needs a callId.
     */
    override fun muteMicrophone(): Boolean {
        Logger.i("${tag()}muteMicrophone()")
        val result = if (!isOnHold) peerConnectionClient?.setAudioEnabled(false) ?: false else true
        if (result) {
            isLocalAudioEnabled = false
            callId?.also {
                commandSender.send(
                    command = AudioStatusRequest(callId = it, isEnabled = false),
                    completionHandler = null
                )
            }
        }
        return result
    }

    /**
     * Posted to the configured thread, and a mutable copy of the device set is passed on.
     */
    override fun onAudioDeviceChanged(
        currentAudioDevice: AudioDevice?,
        availableAudioDevices: Set<AudioDevice>
    ) {
        SendBirdCall.runOnThreadOption {
            Logger.i("${tag()}onAudioDeviceChanged(currentAudioDevice: $currentAudioDevice, availableAudioDevices: $availableAudioDevices)")
            listener?.onAudioDeviceChanged(this, currentAudioDevice, availableAudioDevices.toMutableSet())
        }
    }

    /**
     * Builds a call that is already ended and cancelled from the push's call log. A null log
     * leaves the users null, endedBy null and the duration 0. The local side is always the callee,
     * and the Canceled state manager is created last.
     */
    override fun onCancelReceivedWithoutCall(command: CancelPushCommand) {
        Logger.v("[DirectCall] onCancelReceivedWithoutCall()")
        command.endedCallLog?.also {
            this.isVideoCall = it.isVideoCall
            caller = it.caller
            callee = it.callee
        }

        setEndedCall(DirectCallEndResult.CANCELED, command.endedCallLog)

        amICallee = true
        myRole = DirectCallUserRole.CALLEE

        stateManager = DirectCallStateManager(this, DirectCallCanceledState())
        stateManager.onCreate()
    }

    /**
     * Records DIAL_FAILED with the local user as endedBy, then releases media and recordings.
     */
    internal fun onDialFailed() {
        Logger.v("${tag()}onDialFailed()")
        setLocalEndedCall(DirectCallEndResult.DIAL_FAILED)
        close()
    }

    /**
     * Fills in the callee side from the push: users, custom items, remote media constraints and
     * capabilities, then starts a Ringing state with the push's TURN credential. The ringing ack
     * is sent only when both deliveryInfo and shortLivedToken are present, and it also needs
     * callId.
     */
    override fun onDialReceived(command: DialPushCommand) {
        Logger.v("[DirectCall] onDialReceived()")
        this.isVideoCall = command.isVideoCall
        amICallee = true
        myRole = DirectCallUserRole.CALLEE
        caller = command.caller
        callee = command.callee
        _customItems = command.customItems?.toMutableMap()

        setRemoteConstraints(command.constraints)
        remoteCapabilities = command.capabilities
        stateManager = DirectCallStateManager(
            directCall = this,
            initialState = DirectCallRingingState(command.turnCredential)
        )
        stateManager.onCreate()

        val deliveryInfo = command.deliveryInfo
        val shortLivedToken = command.shortLivedToken
        if (deliveryInfo != null && shortLivedToken != null) {
            sendRingingAck(deliveryInfo, shortLivedToken)
        }
    }

    /**
     * Media and recording pushes go through setters that dispatch only on change. A decline on
     * another device goes to the state manager as its own response, and every command not listed
     * goes to the state manager unchanged.
     */
    override fun onEvent(command: Command) {
        Logger.v(tag() + "onEvent(command: ${command::class.java.simpleName})")
        when (command) {
            is VideoStatusPushCommand -> {
                isRemoteVideoEnabled = command.isEnabled
            }
            is AudioStatusPushCommand -> {
                isRemoteAudioEnabled = command.isEnabled
            }
            is RecordingStatusPushCommand -> {
                remoteRecordingStatus = command.recordingStatus
            }
            is UpdateCustomItemsPushCommand -> {
                // Applied only when both the items and a non-empty key list are present; a push
                // missing either is ignored completely.
                if (command.customItems != null && !command.updatedKeys.isNullOrEmpty()) {
                    setCustomItems(command.customItems, command.affectedAt)
                    dispatchEvent(DirectCallEventType.UPDATE_CUSTOM_ITEMS, command.updatedKeys)
                }
            }
            is DeleteCustomItemsPushCommand -> {
                if (command.customItems != null && !command.deletedKeys.isNullOrEmpty()) {
                    setCustomItems(command.customItems, command.affectedAt)
                    dispatchEvent(DirectCallEventType.DELETE_CUSTOM_ITEMS, command.deletedKeys)
                }
            }
            is OtherDeviceDeclinedPushCommand -> {
                stateManager.handleReceivedCommand(command.declineResponse)
            }
            is TurnChangedPushCommand -> {
                onTurnChangedReceived(command.turnCredential, command.eventId)
            }
            is DialReceivedPushCommand -> {
                dispatchEvent(DirectCallEventType.CALLEE_DIAL_RECEIVED)
                statsManager.setPostDialDelay()
            }
            is HoldPushCommand -> {
                // In relay mode the server's list is not used: the remote user id is added or
                // removed from a copy of the local set. For example, holdedBy {me} plus a relayed
                // push with isPeerOnHold true for remote B gives {me, B}.
                wasHoldCommandRelayed = command.isRelayed
                val holdedBy = if (command.isRelayed) {
                    val remoteUserId = remoteUser?.userId
                    val relayedHoldedBy = this.holdedBy.toMutableSet()
                    if (command.isPeerOnHold) {
                        relayedHoldedBy.addIfNotNull(remoteUserId)
                    } else {
                        relayedHoldedBy.removeIfNotNull(remoteUserId)
                    }
                    relayedHoldedBy
                } else {
                    command.holdedBy
                }.toSet()
                onHoldEvent(false, command.isPeerOnHold, holdedBy)
            }
            else -> {
                stateManager.handleReceivedCommand(command)
            }
        }
    }

    /**
     * oldHoldedBy is the same set as this.holdedBy, so the start and end transitions must be
     * computed before it is cleared. Screen share stops and media pauses only when the set goes
     * from empty to non-empty. Unhold restores the current local audio and video flags. The
     * listener is told on every call, even without a transition.
     */
    internal fun onHoldEvent(
        isLocalUser: Boolean,
        isUserOnHold: Boolean,
        holdedBy: Set<String>
    ) {
        Logger.d("${tag()}onHoldEvent(isLocalUser: $isLocalUser, isUserOnHold: $isUserOnHold, holdedBy: $holdedBy)")
        val oldHoldedBy = this.holdedBy
        val startedHold = oldHoldedBy.isEmpty() && holdedBy.isNotEmpty()
        val endedHold = oldHoldedBy.isNotEmpty() && holdedBy.isEmpty()

        this.holdedBy.clear()
        this.holdedBy.addAll(holdedBy)

        if (startedHold) {
            stopScreenShare(null)
            peerConnectionClient?.hold()
        }
        if (endedHold) {
            peerConnectionClient?.unhold(isLocalAudioEnabled, isLocalVideoEnabled)
        }
        SendBirdCall.runOnThreadOption {
            listener?.onUserHoldStatusChanged(this, isLocalUser, isUserOnHold)
        }
    }

    /**
     * Null snapshots are ignored. The remote flags go through their setters, so only real changes
     * fire events. Recording status depends only on whether a recording snapshot is present.
     */
    override fun onSnapshotReceived(snapshot: DirectCallSnapshot?) {
        snapshot ?: return
        this.isRemoteAudioEnabled = snapshot.isAudioEnabled
        this.isRemoteVideoEnabled = snapshot.isVideoEnabled
        applyCustomItemSnapshot(snapshot.customItemSnapshot)
        this.remoteRecordingStatus = if (snapshot.recordingSnapshot != null) {
            RecordingStatus.RECORDING
        } else {
            RecordingStatus.NONE
        }
    }

    /**
     * Skipped unless the snapshot is strictly newer than the stored state. New or changed keys
     * become updates and missing old keys become deletions. For example, {a:1,b:2} against
     * {a:1,b:3,c:4} gives updates [b,c], and {a:1,b:2} against {a:1} deletes [b]. A null map in
     * the snapshot counts as empty, which deletes every key.
     */
    private fun applyCustomItemSnapshot(snapshot: CustomItemSnapshot?) {
        snapshot ?: return
        Logger.v("[DirectCall] applyCustomItemSnapshot() current custom item: ${this._customItems}, snapshot: ${snapshot.customItems}")
        if (this.customItemsLastAffectedAt >= snapshot.affectedAt) {
            Logger.v("[DirectCall] applyCustomItemSnapshot() current custom item is up to date.")
            return
        }

        val updateItems = snapshot.customItems ?: emptyMap()
        val oldItems = this.customItems

        val updatedKeys = mutableListOf<String>()
        val deletedKeys = mutableListOf<String>()

        val oldKeys = oldItems.keys.toMutableSet()
        for (key in updateItems.keys) {
            if (oldKeys.contains(key)) {
                if (!TextUtils.equals(updateItems[key], oldItems[key])) {
                    updatedKeys.add(key)
                }
                oldKeys.remove(key)
            } else {
                updatedKeys.add(key)
            }
        }
        deletedKeys.addAll(oldKeys)

        // Items are stored before the events are sent, so listeners read the new values. An equal
        // timestamp was already rejected above.
        this.setCustomItems(updateItems, snapshot.affectedAt)
        if (updatedKeys.isNotEmpty()) {
            dispatchEvent(DirectCallEventType.UPDATE_CUSTOM_ITEMS, updatedKeys)
        }
        if (deletedKeys.isNotEmpty()) {
            dispatchEvent(DirectCallEventType.DELETE_CUSTOM_ITEMS, deletedKeys)
        }
    }

    /**
     * The check is strict, so an update with the same timestamp as the stored state replaces it,
     * while applyCustomItemSnapshot rejects equal timestamps. A null map clears the items.
     */
    private fun setCustomItems(customItems: Map<String, String>?, customItemsLastAffectedAt: Long) {
        // Older updates than the current state are ignored.
        if (this.customItemsLastAffectedAt > customItemsLastAffectedAt) {
            return
        }
        _customItems = customItems?.toMutableMap()
        this.customItemsLastAffectedAt = customItemsLastAffectedAt
    }

    /**
     * Does nothing unless both sides advertise TURN_CHANGED. The credential is stored even when
     * null. With a credential, the client keyed by eventId is found or created, and is PREPARING
     * if one is active. It gets the new ICE servers and transport policy, and the caller starts a
     * new offer on it.
     */
    internal fun onTurnChangedReceived(turnCredential: TurnCredential?, eventId: String) {
        Logger.d("${tag()}onTurnChangedReceived(turnUrl: ${turnCredential?.turnUrls}, eventId: $eventId)")
        val isTurnChangedSupported =
            localCapabilities.contains(Capability.TURN_CHANGED) && remoteCapabilities.contains(
                Capability.TURN_CHANGED
            )
        if (!isTurnChangedSupported) {
            Logger.d("${tag()}turn_changed is not supported. local capabilities: $localCapabilities, remote capabilities: $remoteCapabilities")
            return
        }
        this.turnCredential = turnCredential
        if (turnCredential != null) {
            val client = createOrGetPeerConnectionClient(eventId)
            val modifiedTransportPolicy = turnCredential.transportPolicy

            client.setConfiguration(createIceServers(), modifiedTransportPolicy)

            if (!amICallee) {
                client.createOffer()
            }
        }
    }

    internal fun playSound(soundType: SendBirdCall.SoundType) {
        soundManager.playSound(soundType)
    }

    internal fun releaseSoundManager() {
        soundManager.release()
    }

    /**
     * Clears the listener for the CONNECTION_QUALITY_CHANGE mode only.
     */
    override fun removeConnectionQualityListener() {
        Logger.i("${tag()}removeConnectionQualityListener()")
        statsManager.setConnectionQualityListener(
            inspectionMode = ConnectionQualityMonitoringMode.CONNECTION_QUALITY_CHANGE,
            listener = null
        )
    }

    /**
     * Routed like addRemoteIceCandidate: an unknown id creates a client rather than being dropped.
     */
    internal fun removeRemoteIceCandidates(iceCandidates: Array<IceCandidate>, peerConnectionId: String?) {
        val client = findPeerConnectionClientById(peerConnectionId)
            ?: createOrGetPeerConnectionClient(peerConnectionId)
        client.removeRemoteIceCandidates(iceCandidates)
    }

    /**
     * Ignored on audio-only calls and when there is no active client.
     */
    override fun resumeVideoCapturer() {
        Logger.i("${tag()}resumeVideoCapturer()")
        if (isVideoCall) {
            peerConnectionClient?.resumeVideoCapturer()
        }
    }

    /**
     * The device switch runs on the UI thread. A false result, or no active client, is reported as
     * a fixed SendBirdException code; success reports null.
     */
    override fun selectAudioDevice(audioDevice: AudioDevice, handler: CompletionHandler?) {
        Logger.i("${tag()}selectAudioDevice(audioDevice: $audioDevice, handler: $handler)")
        SendBirdCall.runOnUIThread {
            val result = peerConnectionClient?.selectAudioDevice(audioDevice) ?: false
            Logger.v("${tag()}selectAudioDevice result $result")
            val sendBirdException = if (!result) {
                SendBirdException.getSendBirdException(1800402)
            } else {
                null
            }
            SendBirdCall.runOnThreadOption {
                handler?.onResult(sendBirdException)
            }
        }
    }

    /**
     * Without an active client the handler gets selectVideoDeviceNoClient; otherwise the client's
     * camera switch result is passed on.
     */
    override fun selectVideoDevice(videoDevice: VideoDevice, handler: CompletionHandler?) {
        Logger.i("${tag()}selectVideoDevice(videoDevice: $videoDevice, handler: $handler)")
        peerConnectionClient?.let {
            it.switchCamera(videoDevice) { exception ->
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(exception)
                }
            }
        } ?: SendBirdCall.runOnThreadOption {
            handler?.onResult(selectVideoDeviceNoClient)
        }
    }

    /**
     * Needs both callOptions and callId, and sends nothing if either is missing. A failed send is
     * wrapped in an empty AcceptResponse together with the error, so the state manager handles
     * success and failure through the same entry point.
     */
    internal fun sendAcceptRequest() {
        Logger.v("${tag()}sendAcceptRequest()")
        callOptions?.also {
            callId?.also { callId ->
                commandSender.send(
                    command = AcceptRequest(
                        callId = callId,
                        audioEnabled = it.audioEnabled,
                        videoEnabled = it.videoEnabled,
                        capabilities = localCapabilities
                    )
                ) { command, e ->
                    if (command != null && e == null) {
                        stateManager.handleReceivedCommand(command)
                    } else {
                        stateManager.handleReceivedCommand(AcceptResponse(), e)
                    }
                }
            }
        }
    }

    /**
     * Answers from a client with no id are dropped while ignoreInitialSdp is set. Otherwise the
     * first attempt starts with a retry count of 0.
     */
    internal fun sendAnswer(sdp: String, peerConnectionId: String?) {
        Logger.v("${tag()}sendAnswerRequest()")
        if (ignoreInitialSdp && peerConnectionId.isNullOrEmpty()) {
            Logger.e("${tag()} answer ignored")
            return
        }
        callId?.also {
            sendAnswerRequest(
                request = AnswerRequest(
                    callId = it,
                    sdp = sdp,
                    peerConnectionId = peerConnectionId
                ),
                retryCount = 0
            )
        }
    }

    /**
     * retryCount and the request are handed to answerRequestCallback, which gets what it needs to
     * send the same request again.
     */
    internal fun sendAnswerRequest(request: AnswerRequest, retryCount: Int) {
        commandSender.send(
            command = request,
            completionHandler = answerRequestCallback(
                retryCount = retryCount,
                request = request
            )
        )
    }

    /**
     * The call is marked ended locally before the request is sent, so isEnded and callLog change
     * at once, whatever the response is.
     */
    internal fun sendBaseEndRequest(request: BaseEndRequest) {
        Logger.v("${tag()}sendBaseEndRequest() ${request::class.java.simpleName}")
        setLocalEndedCall(request.endResult)
        commandSender.send(request, baseEndRequestCallback(request))
    }

    /**
     * Converts the WebRTC candidate into the command model; sent only once a callId exists,
     * without waiting for a response.
     */
    internal fun sendCandidateRequest(candidate: IceCandidate, peerConnectionId: String?) {
        Logger.v("${tag()}sendCandidateRequest()")
        callId?.also {
            commandSender.send(
                command = CandidateRequest(
                    callId = it,
                    candidate = Candidate(
                        sdp = candidate.sdp,
                        sdpMLineIndex = candidate.sdpMLineIndex,
                        sdpMid = candidate.sdpMid
                    ),
                    peerConnectionId = peerConnectionId
                ),
                completionHandler = null
            )
        }
    }

    /**
     * Runs once callId is known. A status request is sent only for a flag that changed from the
     * options first sent. For example, a call dialled with audioEnabled = true and muted before an
     * id arrived sends AudioStatusRequest(false). A deferred hold is then sent with the new id.
     */
    internal fun sendChangedStatus() {
        val options = callOptions ?: return
        val callId = callId ?: return
        if (options.audioEnabled != isLocalAudioEnabled) {
            commandSender.send(
                command = AudioStatusRequest(
                    callId = callId,
                    isEnabled = isLocalAudioEnabled
                ),
                completionHandler = null
            )
        }
        if (options.videoEnabled != isLocalVideoEnabled) {
            commandSender.send(
                command = VideoStatusRequest(
                    callId = callId,
                    isEnabled = isLocalVideoEnabled
                ),
                completionHandler = null
            )
        }

        lazyHoldRequest?.invoke(false, callId)
        lazyHoldRequest = null
    }

    /**
     * Needs callOptions, and sends nothing without them. Custom items go out as dialOptions.
     * Failures are wrapped in an empty DialResponse plus the error for the state manager.
     */
    internal fun sendDialRequest(calleeId: String) {
        Logger.v("${tag()}sendDialRequest(calleeId: $calleeId)")
        callOptions?.also { callOptions ->
            commandSender.send(
                command = DialRequest(
                    calleeId = calleeId,
                    isVideoCall = isVideoCall,
                    audioEnabled = callOptions.audioEnabled,
                    videoEnabled = callOptions.videoEnabled,
                    dialOptions = _customItems,
                    capabilities = localCapabilities,
                    options = sendBirdChatOptions
                )
            ) { command, e ->
                if (command != null && e == null) {
                    stateManager.handleReceivedCommand(command)
                } else {
                    stateManager.handleReceivedCommand(DialResponse(), e)
                }
            }
        }
    }

    /**
     * Reads the actual video state from the active client's peer connection, stores it through the
     * setter and sends it to the server. LOCAL_VIDEO_SETTINGS_CHANGED fires whenever a client
     * exists, even if the value did not change.
     */
    internal fun sendLocalVideoStatus() {
        peerConnectionClient?.also { client ->
            val localVideoEnabled = client.peerConnection.isVideoEnabled
            isLocalVideoEnabled = localVideoEnabled
            callId?.also {
                commandSender.send(
                    command = VideoStatusRequest(
                        callId = it,
                        isEnabled = localVideoEnabled
                    ),
                    completionHandler = null
                )
            }
            dispatchEvent(DirectCallEventType.LOCAL_VIDEO_SETTINGS_CHANGED)
        }
    }

    /**
     * Like sendAnswer: offers from a client with no id are dropped while ignoreInitialSdp is set,
     * and the first send has sendCount 0.
     */
    internal fun sendOffer(sdp: String, peerConnectionId: String?) {
        Logger.v("${tag()}sendOfferRequest()")
        if (ignoreInitialSdp && peerConnectionId.isNullOrEmpty()) {
            Logger.e("${tag()} offer ignored")
            return
        }
        callId?.also {
            sendOfferRequest(
                request = OfferRequest(
                    callId = it,
                    sdp = sdp,
                    peerConnectionId = peerConnectionId
                ),
                sendCount = 0
            )
        }
    }

    internal fun sendOfferRequest(request: OfferRequest, sendCount: Int) {
        commandSender.send(
            command = request,
            completionHandler = offerRequestCallback(sendCount, request)
        )
    }

    /**
     * Every candidate is converted, but the request is sent only when a callId exists.
     */
    internal fun sendRemoveCandidatesRequest(
        removeCandidates: Array<IceCandidate>,
        peerConnectionId: String?
    ) {
        Logger.v("${tag()}sendRemoveCandidatesRequest()")
        val candidates = removeCandidates.map {
            Candidate(
                sdp = it.sdp,
                sdpMLineIndex = it.sdpMLineIndex,
                sdpMid = it.sdpMid
            )
        }
        callId?.also {
            commandSender.send(
                command = RemoveCandidatesRequest(
                    callId = it,
                    candidates = candidates,
                    peerConnectionId = peerConnectionId
                ),
                completionHandler = null
            )
        }
    }

    /**
     * Tells the server the dial push was received, passing its delivery info and token; the
     * response is not awaited.
     */
    internal fun sendRingingAck(deliveryInfo: DeliveryInfo, shortLivedToken: String) {
        callId?.also {
            commandSender.send(
                command = DialReceivedRequest(
                    callId = it,
                    deliveryInfo = deliveryInfo,
                    shortLivedToken = shortLivedToken
                ),
                completionHandler = null
            )
        }
    }

    /**
     * The task built by setCallOptionsTask always runs on the UI thread.
     */
    internal fun setCallOptions(client: PeerConnectionClient?) {
        SendBirdCall.runOnUIThread(setCallOptionsTask(client))
    }

    /**
     * Goes through the private setters, so non-null users' ids also reach the stats summary.
     */
    internal fun setCallUser(caller: DirectCallUser?, callee: DirectCallUser?) {
        this.caller = caller
        this.callee = callee
    }

    /**
     * The caller's listener is wrapped so each metrics update is posted to the configured thread.
     */
    override fun setConnectionQualityListener(mode: ConnectionQualityMonitoringMode, listener: ConnectionQualityListener) {
        Logger.i("${tag()}setConnectionQualityListener(mode: ${mode.name} listener: $listener)")
        statsManager.setConnectionQualityListener(mode) { metrics ->
            SendBirdCall.runOnThreadOption { listener.onConnectionQualityUpdate(metrics) }
        }
    }

    /**
     * Only later sends use the new sender. A statsManager already created keeps the sender it was
     * given.
     */
    internal fun setCustomCommandSender(commandSender: CommandSender) {
        Logger.d("${tag()}setCustomCommandSender(commandSender: $commandSender)")
        this.commandSender = commandSender
    }

    @VisibleForTesting
    internal fun setCustomVideoCapturer(customVideoCapturer: VideoCapturer?) {
        peerConnectionClient?.setCustomVideoCapturer(customVideoCapturer)
    }

    /**
     * Takes the end details from a server call log. A null log clears endedBy and both users and
     * sets the recorded duration to 0.
     */
    internal fun setEndedCall(endResult: DirectCallEndResult, callLog: DirectCallLog?) {
        Logger.v("${tag()}setEndedCall(endResult: $endResult, duration: ${callLog?.duration})")
        endedCallLog = callLog
        this.endResult = endResult
        endedBy = callLog?.endedBy
        recordedDuration = callLog?.duration ?: 0L
        caller = callLog?.caller
        callee = callLog?.callee
    }

    override fun setListener(listener: DirectCallListener?) {
        Logger.i("${tag()}setListener(listener: $listener)")
        this.listener = listener
    }

    /**
     * endedBy is always the local user. A call that never started gets startedAt = endedAt = now
     * and a recorded duration of 0. Because endResult is set first, callLog already returns any
     * existing log, so a new log is built only when none exists, listing the callee before the
     * caller.
     */
    internal fun setLocalEndedCall(endResult: DirectCallEndResult) {
        Logger.v("${tag()}setLocalEndedCall(endResult: $endResult)")
        this.endResult = endResult
        this.endedBy = localUser
        if (startedAt == 0L) {
            updateStartedAt()
            endedAt = startedAt
            recordedDuration = 0
        }

        if (callLog == null) {
            val users = mutableListOf<DirectCallUser>()
            callee?.also { users.add(it) }
            caller?.also { users.add(it) }
            this.endedCallLog = DirectCallLog(
                callId = callId,
                startedAt = startedAt,
                endedAt = endedAt,
                duration = duration,
                myRole = myRole,
                endedBy = endedBy?.userId ?: "",
                users = users,
                endResult = this.endResult,
                isVideoCall = this.isVideoCall,
                _customItems = _customItems,
                isLocalCache = false
            )
        }
    }

    /**
     * Applied on the UI thread to the active client, if any.
     */
    override fun setLocalVideoView(videoView: SendBirdVideoView?) {
        Logger.i("${tag()}setLocalVideoView(videoView: $videoView)")
        SendBirdCall.runOnUIThread {
            peerConnectionClient?.setLocalVideoView(videoView)
        }
    }

    /**
     * The policy defaults to ALL when there is no credential, and the test flag forces RELAY. Only
     * the ACTIVE client is configured; PREPARING clients get their setup in onTurnChangedReceived.
     */
    internal fun setPeerConnectionClientConfiguration(turnCredential: TurnCredential?) {
        this.turnCredential = turnCredential
        val transportPolicy = turnCredential?.transportPolicy ?: TransportPolicy.ALL
        peerConnectionClient?.setConfiguration(
            createIceServers(),
            if (TURN_ONLY_MODE_FOR_TEST) TransportPolicy.RELAY else transportPolicy
        )
    }

    /**
     * A null constraint object leaves both remote flags as they are; otherwise each setter
     * dispatches on change.
     */
    internal fun setRemoteConstraints(constraints: Constraints?) {
        constraints?.also {
            isRemoteAudioEnabled = it.audioConstraints
            isRemoteVideoEnabled = it.videoConstraints
        }
    }

    /**
     * A null or empty SDP is ignored before any client lookup, so it never creates a client.
     * Otherwise the description goes to the client with a matching id, which is created if needed.
     */
    internal fun setRemoteDescription(
        type: SessionDescription.Type,
        sdp: String?,
        peerConnectionId: String?
    ) {
        Logger.d("${tag()}setRemoteDescription(type: ${type.canonicalForm()})")
        if (sdp.isNullOrEmpty()) return
        val sessionDescription = SessionDescription(type, sdp)

        val client = findPeerConnectionClientById(peerConnectionId)
        (client ?: createOrGetPeerConnectionClient(peerConnectionId))
            .setRemoteDescription(sessionDescription)
    }

    /**
     * Applied on the UI thread to the active client, if any.
     */
    override fun setRemoteVideoView(videoView: SendBirdVideoView?) {
        Logger.i("${tag()}setRemoteVideoView(videoView: $videoView)")
        SendBirdCall.runOnUIThread {
            peerConnectionClient?.setRemoteVideoView(videoView)
        }
    }

    /**
     * Restarts the current state's timer with the given delay.
     */
    @VisibleForTesting
    internal fun setStateTimerDelay(delay: Long) {
        stateManager.stopStateTimer()
        stateManager.startStateTimer(delay)
    }

    /**
     * Returns false when no credential has been stored. Otherwise it replays a TURN change that
     * keeps only the first url, with the same user name, password and policy, under the given
     * eventId.
     */
    internal fun simulateTurnChanged(eventId: String): Boolean {
        Logger.d("${tag()}simulateTurnChanged(eventId: $eventId)")
        val currentCredential = turnCredential ?: return false
        onTurnChangedReceived(
            TurnCredential(
                turnUrls = mutableListOf(currentCredential.turnUrls.first()),
                userName = currentCredential.userName,
                password = currentCredential.password,
                transportPolicy = currentCredential.transportPolicy
            ),
            eventId
        )
        return true
    }

    /**
     * The old timer is cancelled and replaced. The first AliveRequest goes out at once, then one
     * every ALIVE_INTERVAL ms. Each tick reads callId at run time and sends nothing while it is
     * null.
     */
    internal fun startAliveTimer() {
        Logger.v("${tag()}startAliveTimer($ALIVE_INTERVAL)")
        this.aliveTimer.cancel()
        this.aliveTimer = Timer()

        this.aliveTimer.schedule(object : TimerTask() {
            override fun run() {
                callId?.also { callId ->
                    commandSender.send(
                        command = AliveRequest(callId = callId),
                        completionHandler = null
                    )
                }
            }
        }, 0, ALIVE_INTERVAL)
    }

    /**
     * On the UI thread, with an active client only. The dialing sound plays only if the state at
     * that moment is DirectCallDialingState.
     */
    internal fun startAudioManager() {
        SendBirdCall.runOnUIThread {
            peerConnectionClient?.let { client ->
                client.startAudioManager(
                    isVideoCall,
                    audioManagerCallback()
                )

                if (stateManager.currentState is DirectCallDialingState) {
                    playSound(SendBirdCall.SoundType.DIALING)
                }
            }
        }
    }

    /**
     * The checks run in order: never connected, already recording, video type on an audio call.
     * invokeHandler makes sure the handler is called exactly once. A missing callId, missing
     * client or null recorder all end in startRecordingNoRecorder. The recorder's final result
     * reaches the internal listener through onCallRecorded.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun startRecording(options: RecordingOptions, handler: RecordingStartedHandler?) {
        Logger.i("${tag()}startRecording(options: $options, handler: $handler)")
        if (!isIceConnectedOnce) {
            SendBirdCall.runOnThreadOption {
                handler?.onStarted(null, startRecordingNotConnected)
            }
            return
        }
        if (recorders.any { it.state == Recorder.State.RECORDING }) {
            SendBirdCall.runOnThreadOption {
                handler?.onStarted(null, startRecordingAlreadyRecording)
            }
            return
        }
        if (isVideoCallRequired(options.recordingType) && !isVideoCall) {
            SendBirdCall.runOnThreadOption {
                handler?.onStarted(null, startRecordingVideoRequired)
            }
            return
        }

        var invokeHandler = false
        try {
            val callId = callId
            if (callId != null) {
                peerConnectionClient?.startRecording(callId, options) { recordingId, recordingOption, recorderId, e ->
                    internalListener?.onCallRecorded(this, recordingId, recordingOption, recorderId, e)
                }?.let { recorder ->
                    recorders.add(recorder)
                    commandSender.send(
                        command = RecordingStatusRequest(
                            callId = callId,
                            recordingId = recorder.recordingId,
                            recordingType = recorder.recordingOptions.recordingType,
                            recordingStatus = RecordingStatus.RECORDING
                        ),
                        completionHandler = null
                    )
                    SendBirdCall.runOnThreadOption {
                        handler?.onStarted(recorder, null)
                    }
                    invokeHandler = true
                }
            }
        } catch (e: SendBirdException) {
            SendBirdCall.runOnThreadOption {
                handler?.onStarted(null, e)
            }
            invokeHandler = true
        }
        if (!invokeHandler) {
            SendBirdCall.runOnThreadOption {
                handler?.onStarted(null, startRecordingNoRecorder)
            }
        }
    }

    /**
     * The checks run in order: video call, not already sharing, not on hold, then an active client
     * that has connected at least once. Each failure returns a fixed SendBirdException code.
     * isLocalScreenShareEnabled turns true only when the client reports no error.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun startScreenShare(mediaProjectionPermissionResultData: Intent, handler: CompletionHandler?) {
        Logger.v("${tag()}startScreenShare(intent: $mediaProjectionPermissionResultData)")
        if (!isVideoCall) {
            val screenShareStartedException =
                SendBirdException.getSendBirdException(1800620)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(screenShareStartedException)
            }
            return
        }

        if (isLocalScreenShareEnabled) {
            val screenShareStartedException =
                SendBirdException.getSendBirdException(1800622)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(screenShareStartedException)
            }
            return
        }

        if (isOnHold) {
            val screenShareStartedException = SendBirdException.getSendBirdException(1800631)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(screenShareStartedException)
            }
            return
        }

        peerConnectionClient
            ?.apply {
                if (!this@DirectCallImpl.isIceConnectedOnce) {
                    val screenShareStartedException =
                        SendBirdException.getSendBirdException(1800610)
                    SendBirdCall.runOnThreadOption {
                        handler?.onResult(screenShareStartedException)
                    }
                    return
                }

                startScreenShare(mediaProjectionPermissionResultData) {
                    if (it == null) {
                        this@DirectCallImpl.isLocalScreenShareEnabled = true
                    }

                    SendBirdCall.runOnThreadOption {
                        handler?.onResult(it)
                    }
                }
            } ?: run {
            val screenShareStartedException =
                SendBirdException.getSendBirdException(1800610)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(screenShareStartedException)
            }
            return
        }
    }

    /**
     * Any earlier timer is stopped first. The active client's stats go to statsManager at once and
     * then every statsMeasureInterval seconds; for example, 3 gives a 3000 ms period.
     * java.util.Timer rejects a period of zero or less with IllegalArgumentException.
     */
    internal fun startStatsTimer() {
        stopStatsTimer()

        statsTimer = Timer()
        statsTimer?.schedule(object : TimerTask() {
            override fun run() {
                peerConnectionClient?.peerConnection?.getStats(statsManager)
            }
        }, 0, statsMeasureInterval * 1000L)
    }

    /**
     * Ignored on audio-only calls and when there is no active client.
     */
    override fun startVideo() {
        Logger.i("${tag()}startVideo()")
        if (isVideoCall) {
            peerConnectionClient?.setVideoEnabled(true, false)
        }
    }

    /**
     * The cancelled timer cannot be reused, which is why startAliveTimer always creates a new one.
     */
    internal fun stopAliveTimer() {
        Logger.v("${tag()}stopAliveTimer()")
        aliveTimer.cancel()
    }

    /**
     * The client's recording is stopped, then the first recorder still recording is stopped and
     * reported to the server as NONE. The result tells whether such a recorder existed.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun stopRecording(recordingId: String): Boolean {
        Logger.i("${tag()}stopRecording(recordingId: $recordingId)")
        peerConnectionClient?.stopRecording()

        return activeRecorder?.let {
            it.stop()
            commandSender.send(
                command = RecordingStatusRequest(
                    callId = it.callId,
                    recordingId = it.recordingId,
                    recordingType = it.recordingOptions.recordingType,
                    recordingStatus = RecordingStatus.NONE
                ),
                completionHandler = null
            )
            true
        } ?: false
    }

    /**
     * The checks mirror startScreenShare but require sharing to be on. The flag is cleared right
     * after the client call, and the handler then gets null. onHoldEvent calls this with a null
     * handler, so a call that is not sharing just returns.
     */
    override fun stopScreenShare(handler: CompletionHandler?) {
        Logger.v("${tag()}stopScreenShare()")

        if (!isVideoCall) {
            val screenShareStoppedException =
                SendBirdException.getSendBirdException(1800620)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(screenShareStoppedException)
            }
            return
        }

        if (!isLocalScreenShareEnabled) {
            val screenShareStoppedException =
                SendBirdException.getSendBirdException(1800623)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(screenShareStoppedException)
            }
            return
        }

        peerConnectionClient
            ?.apply {
                if (!this@DirectCallImpl.isIceConnectedOnce) {
                    val screenShareStoppedException =
                        SendBirdException.getSendBirdException(1800610)
                    SendBirdCall.runOnThreadOption {
                        handler?.onResult(screenShareStoppedException)
                    }
                    return
                }

                stopScreenShare()
                this@DirectCallImpl.isLocalScreenShareEnabled = false

                SendBirdCall.runOnThreadOption {
                    handler?.onResult(null)
                }
            } ?: run {
            val screenShareStoppedException =
                SendBirdException.getSendBirdException(1800610)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(screenShareStoppedException)
            }
            return
        }
    }

    internal fun stopSound(soundType: SendBirdCall.SoundType) {
        soundManager.stopSound(soundType)
    }

    /**
     * Safe to call repeatedly: it does nothing once statsTimer is null.
     */
    internal fun stopStatsTimer() {
        statsTimer?.let {
            it.cancel()
            statsTimer = null
        }
    }

    /**
     * Ignored on audio-only calls and when there is no active client.
     */
    override fun stopVideo() {
        Logger.i("${tag()}stopVideo()")
        if (isVideoCall) {
            peerConnectionClient?.setVideoEnabled(false, false)
        }
    }

    /**
     * Reports switchCameraNoClient when there is no active client or the call has ended; otherwise
     * the client's result is passed on.
     */
    override fun switchCamera(handler: CompletionHandler?) {
        Logger.v("${tag()}switchCamera(handler: $handler)")
        val client = peerConnectionClient
        if (client == null || isEnded) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(switchCameraNoClient)
            }
            return
        }

        client.switchCamera {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(it)
            }
        }
    }

    /**
     * The callee prefix shows the local user's id, and the caller prefix shows the call id, which
     * is null until one is assigned.
     */
    internal fun tag(): String {
        return if (amICallee) {
            "[DirectCall][Callee][${localUser?.userId}] "
        } else {
            "[DirectCall][Caller][$callId] "
        }
    }

    /**
     * A pending deferred hold is resolved first as unheld; the empty id is ignored on that path.
     * The call then fails with unholdNotHeld, since that hold was never sent. With other active
     * calls, unhold fails unless ignoreActiveCall is set, in which case this call is activated.
     * Without a callId nothing is sent and the handler is not called.
     */
    override fun unhold(ignoreActiveCall: Boolean, handler: CompletionHandler?) {
        Logger.i("${tag()}unhold(handler: $handler) callId: $callId, lazyHoldRequest: $lazyHoldRequest")
        lazyHoldRequest?.invoke(true, "")
        lazyHoldRequest = null

        if (!holdedBy.contains(localUser?.userId)) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(unholdNotHeld)
            }
            return
        }

        val activeCallCount = this.activeCallCount()
        if (activeCallCount > 0) {
            if (!ignoreActiveCall) {
                SendBirdCall.runOnThreadOption {
                    handler?.onResult(unholdNotAllowed)
                }
                return
            } else {
                internalListener?.onCallActivated(this, false)
            }
        }
        callId?.also { callId ->
            commandSender.send(
                command = HoldRequest(
                    callId = callId,
                    isOnHold = false,
                    isRelayed = wasHoldCommandRelayed
                )
            ) { command, e ->
                if (e == null && command is HoldResponse) {
                    // Mirrors the hold push: in relay mode only the local id is removed from a
                    // local copy; otherwise the server's list replaces the set.
                    wasHoldCommandRelayed = command.isRelayed
                    val holdedBy = if (command.isRelayed) {
                        val relayedHoldedBy = this.holdedBy.toMutableSet()
                        relayedHoldedBy.removeIfNotNull(localUser?.userId)
                        relayedHoldedBy
                    } else {
                        command.holdedBy
                    }.toSet()
                    onHoldEvent(true, false, holdedBy)
                }
                // The handler always gets the error, which is null on success, even when the
                // response was of another type.
                SendBirdCall.runOnThreadOption { handler?.onResult(e) }
            }
        }
    }

    /**
     * Mirrors muteMicrophone: while on hold only the flag and the server status change, and the
     * client is updated on unhold.
     */
    override fun unmuteMicrophone(): Boolean {
        Logger.i("${tag()}unmuteMicrophone()")
        val result = if (!isOnHold) peerConnectionClient?.setAudioEnabled(true) ?: false else true
        if (result) {
            isLocalAudioEnabled = true
            callId?.also {
                commandSender.send(
                    command = AudioStatusRequest(callId = it, isEnabled = true),
                    completionHandler = null
                )
            }
        }
        return result
    }

    /**
     * Mirrors deleteCustomItems: items are stored only on an error-free response, other response
     * types report updateCustomItemsFailed, and a missing callId reports updateCustomItemsNoCallId
     * without sending.
     */
    override fun updateCustomItems(customItems: Map<String, String>, handler: CustomItemsHandler?) {
        Logger.i("${tag()}updateCustomItems(customItems: $customItems, handler: $handler)")
        callId?.also {
            commandSender.send(
                command = UpdateCustomItemsRequest(
                    callId = it,
                    customItems = customItems
                )
            ) { command, e ->
                if (command is UpdateCustomItemsResponse) {
                    val updatedCustomItems = command.customItems
                    val updatedKeys = command.updatedKeys
                    val affectedAt = command.affectedAt
                    if (e == null && updatedCustomItems != null) {
                        setCustomItems(updatedCustomItems, affectedAt)
                    }
                    SendBirdCall.runOnThreadOption {
                        handler?.onResult(updatedCustomItems, updatedKeys, e)
                    }
                } else {
                    SendBirdCall.runOnThreadOption {
                        handler?.onResult(emptyMap(), emptyList(), updateCustomItemsFailed)
                    }
                }
            }
        } ?: SendBirdCall.runOnThreadOption {
            handler?.onResult(emptyMap(), emptyList(), updateCustomItemsNoCallId)
        }
    }

    /**
     * Fixes the duration only for a started call. For example, startedAt = 10_000 and endedAt =
     * 13_500 store 3_500; an unstarted call keeps 0.
     */
    internal fun updateEndedAt() {
        endedAt = System.currentTimeMillis()
        if (startedAt > 0) {
            recordedDuration = max(endedAt - startedAt, 0L)
        }
        Logger.v("${tag()}updateEndedAt() => duration: $duration")
    }

    /**
     * Sets the non-zero start time that the live duration and setLocalEndedCall check for.
     */
    internal fun updateStartedAt() {
        Logger.v("${tag()}updateStartedAt()")
        this.startedAt = System.currentTimeMillis()
    }

    companion object {
        /**
         * Shared by all calls in the process. When set, setPeerConnectionClientConfiguration
         * forces the RELAY transport policy.
         */
        internal var TURN_ONLY_MODE_FOR_TEST = false

        /**
         * Period of the AliveRequest heartbeat, in milliseconds.
         */
        private const val ALIVE_INTERVAL = 10000L

        /**
         * The only way to build an instance; it passes the arguments straight to the private
         * constructor.
         */
        internal fun createDirectCall(
            context: Context,
            commandSender: CommandSender,
            soundManager: SoundManager,
            callId: String?,
            statsMeasureInterval: Int,
            statsSendingInterval: Int
        ): DirectCallImpl {
            return DirectCallImpl(
                context,
                commandSender,
                soundManager,
                callId,
                statsMeasureInterval,
                statsSendingInterval
            )
        }
    }
}
