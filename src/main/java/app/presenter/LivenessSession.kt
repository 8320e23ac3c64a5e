/*
 * Drives one liveness check. It walks through a list of actions, creates a rules inspector for
 * each one, maps rule results to view updates and collects the recorded media for the final
 * result. setActions starts the run after environment, emulator and network checks. advanceAction
 * then moves actionIndex forward: it starts processing for the next action or, past the last one,
 * launches the license check. Retry and failure counters are compared with the configured bounds
 * to choose between a retry dialog and shutdown, while subclasses supply onRecordStart and
 * finishAction and feed files back through setRecordedFile and onMediaRecorded.
 */
package app.presenter

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Size
import android.util.SizeF
import android.view.WindowManager
import androidx.lifecycle.LifecycleCoroutineScope
import app.android.fileDigestWithAlgorithm
import app.android.isNetworkAvailable
import app.async.Cancellable
import app.async.ErrorListener
import app.async.SdkEntry
import app.logging.PureLogger
import app.logging.TelemetryEvent.EventContext
import app.logging.TelemetryEvent.EventContext.CameraInfo2
import app.logging.TelemetryEvent.EventContext.CameraInfo2.Size2
import app.logging.TelemetryEvent.EventContext.CameraInfo2.ViewAngle
import app.logging.TelemetryEvent.EventContext.Features
import app.logging.TelemetryEvent.EventType
import app.liveness2.RuleResult
import app.media.upload.MediaUploadRequest
import app.settings.MediaTag
import app.settings2.AppConfig
import app.settings2.UICustomization
import app.util3.FileHelper
import camera.ui.CameraSizes
import camera.ui.LaunchMode
import com.calnevia.live.core.NativeLibWrapper
import com.calnevia.live.core.model.PureLiveAbstractMedia
import com.calnevia.live.core.model.PureLiveAction
import hints.ActionIcons
import image.yuv.ImageCaptureEncoder
import image.yuv.YuvTensorConverter.Rotation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import podium.PodiumRulesInspector
import podium2.PodiumRulesManager
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import kotlin.math.atan
import errors.AnalysisException
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * Parameters after launchMode are injectable collaborators; the secondary constructor fills them
 * with the default singletons.
 */
abstract class LivenessSession(
    val livenessView: ScanView,
    private val coroutineScope: LifecycleCoroutineScope,
    private val config: AppConfig,
    private val launchMode: LaunchMode,
    private val logTag: String,
    private val podiumRulesFactory: (Context, AppConfig, PureLiveAction) -> PodiumRulesInspector,
    private val logger: PureLogger,
    private val fileHelper: FileHelper,
    private val nativeLibWrapper: NativeLibWrapper
) : ScanEngine, ErrorListener {
    
    /**
     * Shutdown code used when the virtual-environment check in setActions trips.
     */
    private val defaultErrorCode = 33
    val appContext: Context = livenessView.getUiContext()
    /**
     * Upload started by reportFailedVideo, kept so that the next report or release can cancel it.
     */
    private var cancellable: Cancellable? = null
    /**
     * Media added by onMediaRecorded in recording order and returned by checkLicenseAndFinish on
     * success.
     */
    private val mediaList: MutableList<PureLiveAbstractMedia> = ArrayList()
    private var sessionStartTime: Long = 0
    /**
     * Online check started in setActions when the processor requires one; it stays null otherwise,
     * and checkLicenseAndFinish then goes straight to the success result.
     */
    private var resultFlow: Deferred<Result<Unit>>? = null
    /**
     * Job from startProcessing(false); advanceAction cancels it before moving on.
     */
    private var timeoutJob: Job? = null
    /**
     * Retries of the current action; reset to 0 whenever a new action starts.
     */
    private var retryCount = 0
    /**
     * Failures across all actions of the session; no method here resets it.
     */
    private var failureCount = 0
    /**
     * Inspector for the current action, built, replaced and released by startProcessing.
     */
    var currentProcessor: PodiumRulesInspector? = null
        private set
    /**
     * Current recording set by the subclass; read by the Cancelled branch and by
     * reportFailedVideo.
     */
    private var recordedFile: File? = null
    val cancelCallback = ScanCanceller(this)
    private val lazyOrientation = lazy(LazyServiceProvider(this))
    private val listener = FrameAnalyzerHandler(this)
    /**
     * These are lateinit, so getOrientation and getVideoSize throw until setOrientation and
     * setVideoSize have run.
     */
    private lateinit var orientation: Rotation
    private lateinit var videoSize: Size
    /**
     * Set by setActions; makes the Cancelled and OneShotSuccess branches swap in the placeholder
     * video.
     */
    private var emulatorDetected = false
    private var actions: List<PureLiveAction> = emptyList()
    /**
     * -1 means no action has started yet, and the first advanceAction moves it to 0; any index
     * outside the list makes getCurrentAction return null.
     */
    private var actionIndex = -1

    /**
     * Uses the default inspector factory, logger, file helper and native wrapper, with the log tag
     * PureLiveLivenessSDK.
     */
    constructor(
        livenessView: ScanView,
        coroutineScope: LifecycleCoroutineScope,
        config: AppConfig,
        launchMode: LaunchMode
    ) : this(
        livenessView = livenessView,
        coroutineScope = coroutineScope,
        config = config,
        launchMode = launchMode,
        logTag = "PureLiveLivenessSDK",
        podiumRulesFactory = PresenterFactory,
        logger = PureLogger,
        fileHelper = FileHelper,
        nativeLibWrapper = NativeLibWrapper
    )

    fun getOrientation(): Rotation {
        return orientation
    }

    fun getVideoSize(): Size {
        return videoSize
    }

    /**
     * getOrNull turns -1 or an index past the end into null, which callers treat as no current
     * action.
     */
    private fun getCurrentAction(): PureLiveAction? = actions.getOrNull(actionIndex)

    /**
     * Uploads the current recording for debugging, only when a recording exists, verbose mode is
     * on and the SDK is initialized; any throwable is swallowed so that a failed report does not
     * disturb the session.
     */
    private fun reportFailedVideo() {
        try {
            if (recordedFile == null || !config.isVerbose() || !SdkEntry.isInitialized()) {
                return
            }
            // The recording is moved to a file named by the current time in milliseconds and
            // marked for deletion when the JVM exits.
            getCurrentAction()?.let { action ->
                val videosDir = fileHelper.getVideoFile(
                    appContext, 
                    System.currentTimeMillis().toString()
                )
                recordedFile?.renameTo(videosDir)
                videosDir.deleteOnExit()
                // The upload only starts when the moved file has content.
                if (videosDir.length() > 0) {
                    logger.log(
                        logTag, 
                        "Action failed: video recorded " + videosDir.name + ", exists " + videosDir.exists() + ", size " + (videosDir.length() / 1024) + " KB"
                    )
                    // Any earlier upload is cancelled before the new one replaces cancellable.
                    cancellable?.cancel()
                    val pureLiveVideo = PureLiveAbstractMedia.PureLiveVideo(
                        action.toTag(), 
                        videosDir.absolutePath, null, null
                    )
                    // The upload is tagged with the action's media tag and the ACTION_FAILED debug
                    // type; UploadResultListener receives the file.
                    cancellable = MediaUploadRequest.Builder()
                        .addMedia(pureLiveVideo)
                        .addMetaData(mapOf("debug_type" to EventType.ACTION_FAILED.getValue()))
                        .build()
                        .start(UploadResultListener(this, videosDir))
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Order matters. The index moves first, so getCurrentAction already sees the next action, and
     * the previous action's job is cancelled. Past the end, the session finishes as success and
     * launches CheckLicenseCoroutine; otherwise the new action's processing starts fresh.
     */
    private fun advanceAction() {
        actionIndex++
        timeoutJob?.cancel()
        if (getCurrentAction() == null) {
            finishAction("success", true)
            coroutineScope.launch(block = CheckLicenseCoroutine(this))
        } else {
            startProcessing(false)
        }
    }

    /**
     * Entry point of a run. firstRun lives in the companion, so it is shared by all sessions in
     * the process: only the first call keeps the existing logger ids, and each later call sets a
     * new random UUID as both session id and app id.
     */
    final override fun setActions(context: Context, actions: List<PureLiveAction>) {
        if (firstRun) {
            firstRun = false
        } else {
            val uuid = UUID.randomUUID().toString()
            logger.setSessionId(uuid)
            logger.setAppId(uuid)
        }
        this.actions = actions
        // The run is shut down with defaultErrorCode in three cases: the native check reports a
        // virtual environment, the files directory path contains 999, or that path has more
        // dot-separated segments than the package name. Example: package a.b.c has 3 segments, so
        // a path that splits into 4 or more by dots trips the check.
        val isVirtualEnvironment = nativeLibWrapper.checkVirtualEnvironment(context.filesDir)
        val packageName = context.filesDir.path
        val isValid = isVirtualEnvironment || packageName.contains("999") || packageName.split(".").size > context.packageName.split(".").size
        if (isValid) {
            livenessView.shutDown(
                defaultErrorCode, 
                message = "Virtual environment detected"
            )
        } else {
            // Emulator detection does not stop the run; it is logged and remembered so that
            // recorded media are replaced by the placeholder video later.
            val emulatorDetected = isEmulator(context)
            this.emulatorDetected = emulatorDetected
            if (emulatorDetected) {
                PureLogger.logWithContext(
                    EventType.EMULATOR_CHECKER, 
                    EventContext()
                )
            }
            // Registers this session's cancel callback through a weak reference, so the
            // registration does not keep the session alive; release clears it only while it still
            // points here.
            SdkEntry.cancelTask = WeakReference(cancelCallback)
            // When an online check is required and there is no network, the run ends with code 23
            // before capture starts. Otherwise the check starts now, and its Deferred is awaited
            // later in checkLicenseAndFinish.
            if (SdkEntry.getProcessor().isOnlineCheckRequired()) {
                if (!isNetworkAvailable(context)) {
                    livenessView.shutDown(23)
                    return
                } else {
                    resultFlow = SdkEntry.getProcessor().startOnlineCheck()
                }
            }
            // The capture hook runs before the first action so the subclass can prepare;
            // advanceAction then moves actionIndex from -1 to 0.
            onStartCapture(context)
            advanceAction()
        }
    }

    /**
     * Returns true on the first matching sign: known emulator manufacturer, model, hardware,
     * fingerprint, product, board, or brand plus device values, an emulator installer package, or
     * a shared folder path. Only when none of these match does it check the Wi-Fi SSID, and any
     * failure there counts as not an emulator.
     */
    private fun isEmulator(context: Context): Boolean {
        val manufacturer = Build.MANUFACTURER
        if (manufacturer.contains("Genymotion")) {
            return true
        } else if (Build.MANUFACTURER.contains("Genymobile")) {
            return true
        } else {
            val model = Build.MODEL
            if (model.contains("google_sdk")) {
                return true
            } else if (Build.MODEL.contains("sdk_gphone64_x86_64")) {
                return true
            } else if (Build.MODEL.lowercase(Locale.getDefault()).contains("droid4x")) {
                return true
            } else if (Build.MODEL.contains("Emulator")) {
                return true
            } else if (Build.MODEL.contains("Android SDK built for x86")) {
                return true
            } else {
                val hardware = Build.HARDWARE
                // goldfish or vbox86 hardware returns true from the else branch below; the negated
                // checks only continue the search.
                if (!(hardware == "goldfish" || Build.HARDWARE == "vbox86")) {
                    if (Build.HARDWARE.lowercase(Locale.getDefault()).contains("nox")) {
                        return true
                    } else if (Build.FINGERPRINT.startsWith("generic")) {
                        return true
                    } else {
                        val product = Build.PRODUCT
                        if (!(product == "sdk" || Build.PRODUCT == "google_sdk" || Build.PRODUCT == "sdk_x86" || Build.PRODUCT == "vbox86p")) {
                            if (Build.PRODUCT.lowercase(Locale.getDefault()).contains("nox")) {
                                return true
                            } else if (Build.BOARD.lowercase(Locale.getDefault()).contains("nox")) {
                                return true
                            } else {
                                val brand = Build.BRAND
                                val device = Build.DEVICE
                                // Both brand and device must start with generic; either one alone
                                // does not count.
                                if (!(brand.startsWith("generic") && device.startsWith("generic"))) {
                                    val packageManager = context.packageManager
                                    if (packageManager.getInstallerPackageName(context.packageName) != "com.bluestacks.BstCommandProcessor") {
                                        if (!File("/mnt/windows/BstSharedFolder").exists()) {
                                        } else {
                                            return true
                                        }
                                    } else {
                                        return true
                                    }
                                } else {
                                    return true
                                }
                            }
                        } else {
                            return true
                        }
                    }
                } else {
                    return true
                }
            }
        }
        // Without a Wi-Fi service the safe cast gives null, and the comparison yields false.
        return try {
            val wifiManager = context.getSystemService("wifi") as? WifiManager
            wifiManager?.connectionInfo?.ssid == "BlueStacks"
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Empty hook for subclasses, called from setActions before the first action starts.
     */
    open fun onStartCapture(context: Context) {
    }

    /**
     * Logs two events: first CAMERA_RESOLUTIONS with every output size as WIDTHxHEIGHT, then
     * CHECK_START with display, video and preview sizes, view angles, encoders and feature flags.
     * shots is passed through to the CHECK_START event.
     */
    fun logCameraStart(
        context: Context,
        sensorOrientation: Int,
        sensorSize: SizeF?,
        focalLengths: FloatArray?,
        videoSize: Size,
        outputSizes: Array<Size>,
        cameraFlag: Boolean = false,
        shots: Long? = null
    ) {
        val windowManager = context.getSystemService("window") as WindowManager
        val displayWidth = context.resources.displayMetrics.widthPixels
        // Display size is taken in pixels from the resources' display metrics.
        val displaySize = Size(displayWidth, context.resources.displayMetrics.heightPixels)
        val availableCameraResolutions = outputSizes.map { size2 ->
            "${size2.width}x${size2.height}"
        }
        logger.logWithContext(
            eventType = EventType.CAMERA_RESOLUTIONS, 
            ctx = EventContext(cameraResolutions = availableCameraResolutions)
        )
        val rotation = windowManager.defaultDisplay.rotation
        // When the sensor orientation and display rotation swap dimensions, the sensor's width and
        // height are swapped too, so the angles match the screen.
        val swapped = CameraSizes.isSwappedDimensions(sensorOrientation, rotation)
        val angle: Pair<Float, Float>? = sensorSize?.let { sizeF2 ->
            if (swapped) Pair(sizeF2.height, sizeF2.width) else Pair(sizeF2.width, sizeF2.height)
        }
        // A missing focal length array gives an empty list and so no preview angles, while a
        // missing sensor size leaves angle and previewSize null. Example: width 4.8 and f 4.0 give
        // atan(0.6) ≈ 0.540 rad, which doubles to 1.081 rad, about 61.9 degrees.
        val listX: List<Float> = focalLengths?.toList() ?: emptyList()
        // Field of view in degrees for each focal length: 2 * atan(size / (2 * f))
        val previewSize = angle?.let { (width, height) ->
            listX.map { f ->
                ViewAngle(
                    (atan(width / (f * 2)) * 2 * 180 / Math.PI).toFloat(),
                    (2 * atan(height / (f * 2)) * 180 / Math.PI).toFloat()
                )
            }
        }
        logger.log(logTag, "  displaySize - $displaySize")
        logger.log(logTag, "  videoSize - $videoSize")
        // A null getPreviewSize is logged as null and sent below as Size2(0, 0).
        logger.log(logTag, "  previewSize - ${getPreviewSize()}")
        val actionNames = actions.map { action ->
            action.name
        }
        // Fixed component label, sent as the flags field.
        val componentNames = listOf("podium_lite 0008")
        val version = PodiumRulesManager.readVersion(context)
        // zoomedViewAngle carries the raw sensor dimensions, already swapped when needed, rather
        // than degrees.
        val cameraInfo = CameraInfo2(
            displaySize = Size2(displaySize.width, displaySize.height),
            videoSize = Size2(videoSize.width, videoSize.height),
            previewSize = getPreviewSize()?.let { size3 ->
                Size2(size3.width, size3.height)
            } ?: Size2(0, 0),
            zoomedViewAngle = angle?.let { angleX -> ViewAngle(angleX.first.toFloat(), angleX.second.toFloat()) },
            opticalZoomFactors = listX,
            previewViewAngles = previewSize,
            hardwareAcceleratedEncoders = ImageCaptureEncoder.codecSelector.getAvcEncoderNames()
        )
        val abConfig = config.getAbConfig()
        // legacy is sent as the negation of config.isReady().
        val isReady = !config.isReady()
        val processor = SdkEntry.getProcessor()
        val isCapture = processor.getCapture()
        // hasSkin is true whenever the settings differ from a default UICustomization.
        val hasSkin = config.getSettings() != UICustomization()
        val cfg = config.getBucket()?.getLocale()
        // squad carries the bucket locale as a language tag, or null when there is no bucket or
        // locale.
        val languageTag = cfg?.toLanguageTag()
        // version and configVersion both come from PodiumRulesManager.readVersion and end up in
        // podiumVersion and creationTimeVersion.
        val configVersion = PodiumRulesManager.readVersion(context)
        val eventContext = EventContext(
            actions = actionNames,
            checkType = "podium",
            flags = componentNames,
            cameraInfo = cameraInfo,
            features = Features(
                abTestFlags = abConfig,
                legacy = isReady,
                launchMode = launchMode,
                capture = isCapture,
                cameraFlag = cameraFlag,
                hasSkin = hasSkin,
                squad = languageTag,
                creationTimeVersion = configVersion
            ),
            podiumVersion = version,
            cameraFlag = cameraFlag
        )
        logger.logEvent(eventType = EventType.CHECK_START, ctx = eventContext, shots = shots)
    }

    fun setVideoSize(size: Size) {
        videoSize = size
    }

    /**
     * Adds the media, logs the saved file on the IO dispatcher, then logs ACTION_FINISH for the
     * still-current action, and only after that advances; advancing first would attribute the
     * finish to the next action.
     */
    fun onMediaRecorded(
        media: PureLiveAbstractMedia,
        file: File
    ) {
        mediaList.add(media)
        coroutineScope.launch(Dispatchers.IO, block = RecordSavedLogger(this, file))
        getCurrentAction()?.let { action ->
            PureLogger.logEvent(
                eventType = EventType.ACTION_FINISH, 
                ctx = EventContext(currentAction = action.name),
                shots = null
            )
        }
        advanceAction()
    }

    fun setOrientation(rotation: Rotation) {
        orientation = rotation
    }

    fun setRecordedFile(file: File?) {
        recordedFile = file
    }

    /**
     * Logs ACTION_RECORD_START with the action list, current action, remaining attempts and AB
     * flags; shots is forwarded unchanged.
     */
    fun logRecordStart(shots: Long?) {
        val actionNames = actions.map { action ->
            action.name
        }
        val currentActionName = getCurrentAction()?.name
        val stepState = buildStepState()
        val abConfig = config.getAbConfig()
        val eventContext = EventContext(
            actions = actionNames, 
            currentAction = currentActionName, 
            availableSteps = stepState, 
            features = Features(
                abTestFlags = abConfig
            )
        )
        logger.logEvent(eventType = EventType.ACTION_RECORD_START, ctx = eventContext, shots = shots)
    }

    /**
     * Same context as logRecordStart without the AB flags, plus the motion direction.
     */
    fun logRecordFinish(motionDirection: String?) {
        val actionNames = actions.map { action ->
            action.name
        }
        val currentActionName = getCurrentAction()?.name
        val stepState = buildStepState()
        val eventContext = EventContext(
            actions = actionNames, 
            currentAction = currentActionName, 
            availableSteps = stepState, 
            motionDirection = motionDirection
        )
        logger.logWithContext(
            eventType = EventType.ACTION_RECORD_FINISH,
            ctx = eventContext
        )
    }

    /**
     * The SDK config's error listener is told first, then the view is shut down with code 5 for an
     * IllegalStateException whose message mentions CameraDevice, and code 3 otherwise. The
     * shutdown message falls back to the exception's simple class name when there is no message.
     */
    final override fun onError(throwable: Throwable) {
        val message = throwable.message
        // Message and stack frames are joined by newlines, leaving an empty first line when there
        // is no message.
        val message2 = "${message ?: ""}\n${throwable.stackTrace.joinToString("\n")}"
        logger.log(logTag, message2)
        logger.logErrorMessage(message2)
        SdkEntry.getSdkConfig().getErrorListener()?.onError(throwable)
        val code = if (throwable is IllegalStateException && throwable.message?.contains("CameraDevice") == true) {
            5
        } else {
            3
        }
        val message3 = throwable.message
        livenessView.shutDown(
            result = code,
            vendorResults = null,
            message = message3 ?: throwable.javaClass.getSimpleName()
        )
    }

    /**
     * Maps one rule result to view and session changes. Nothing happens once isReady() is true,
     * and Skipped is ignored.
     */
    private fun processEvent(event: RuleResult) {
        if (isReady()) {
            return
        }
        if (event == RuleResult.Skipped) {
            return
        }
        when (event) {
            RuleResult.Completed -> {
                // Completed counts as a failed attempt. Both counters grow, and the retry dialog
                // appears only while the session-wide count is below the common bound and the
                // per-action count is below the single bound; missing bounds mean no limit.
                // Example with common 3 and single 2: the first attempt gives 1 and 1, so the
                // dialog shows; the second gives 2 and 2, 2 < 2 fails, and the run shuts down.
                currentProcessor?.resetState()
                retryCount++
                failureCount++
                val commonCount = failureCount
                val ab = cfgCommon()
                val attemptLimit = ab?.getCommonCount() ?: Int.MAX_VALUE
                if (commonCount < attemptLimit) {
                    val retryCount2 = retryCount
                    val singleRetryLimit = cfgCommon()?.getSingleCount() ?: Int.MAX_VALUE
                    if (retryCount2 < singleRetryLimit) {
                        finishAction("timeout", false)
                        reportFailedVideo()
                        livenessView.showActionTimeoutDialog()
                        return
                    }
                }
                // Reached once either bound is used up; the run shuts down with code 4.
                livenessView.shutDown(4)
            }
            RuleResult.Stopped -> {
                // Stopped releases the inspector and shuts down with code 12.
                currentProcessor?.release()
                livenessView.shutDown(12)
                return
            }
            RuleResult.Timeout -> {
                // Timeout here marks the face as fitted and shows the face-fitted hint; the
                // session continues.
                livenessView.setFaceFitted(true)
                ScanView.ScanViewDefaults.updateHintNoTip(livenessView, ActionIcons.faceFittedHint)
                return
            }
            is RuleResult.Failure -> {
                livenessView.shutDown(3, message = event.getThrowable().message)
                return
            }
            RuleResult.Pending -> {
                // Pending reports low light at the full level 1.0.
                livenessView.lowLightDetected(1.0f)
                return
            }
            RuleResult.Idle -> {
                livenessView.setFaceFitted(false)
                ScanView.ScanViewDefaults.updateHintNoTip(livenessView, ActionIcons.noFaceHint)
                return
            }
            is RuleResult.Hint -> {
                livenessView.setFaceFitted(false)
                livenessView.updateHint(event.getMessageResId(), event.getIcon())
                return
            }
            is RuleResult.Restart -> {
                // Restart clears fitting and stops an active scan. It then shows the rule's
                // message or the default restart hint, refreshes the frame height, closes the
                // action with the rule's message key (null without a rule) and finally reports the
                // failed video.
                livenessView.setFaceFitted(false)
                if (getCurrentAction() == PureLiveAction.Scan) {
                    livenessView.stopScan()
                }
                val rule = event.rule
                val messageId = rule?.messageCode() ?: ActionIcons.restartHint
                ScanView.ScanViewDefaults.updateHintNoTip(livenessView, messageId)
                val frameFactor = currentProcessor?.getFrameFactor() ?: 0.6f
                livenessView.updateFrameRelativeHeight(frameFactor)
                finishAction(rule?.getMessageKey(), false)
                reportFailedVideo()
            }
            RuleResult.Loading -> {
                System.currentTimeMillis()
                // Loading starts capture for the action: the hint from the action's rule, the
                // frame height, and the scan animation for Scan. OneShot only logs the record
                // start and returns, so onRecordStart runs for every other action.
                livenessView.setFaceFitted(true)
                getCurrentAction()?.let { action ->
                    action.toRule()?.let { rule ->
                        livenessView.updateHint(rule.getMessageResId(), rule.getIcon())
                    }
                }
                val frameFactor2 = currentProcessor?.getFrameFactor() ?: 0.6f
                livenessView.updateFrameRelativeHeight(frameFactor2)
                if (getCurrentAction() == PureLiveAction.Scan) {
                    livenessView.startScan()
                }
                if (getCurrentAction() == PureLiveAction.OneShot) {
                    logRecordStart(null)
                    return 
                }
                onRecordStart()
            }
            is RuleResult.OneShotSuccess -> {
                // The single bitmap is zipped; a null zip is handled as Restart(null), as if the
                // rule had restarted without a reason.
                val bitmap = event.getBitmap()
                val result = fileHelper.zipBitmaps(
                    context = appContext, 
                    imageList = listOf(bitmap)
                )
                if (result != null) {
                    // finishAction runs while this action is still current; onMediaRecorded below
                    // advances the index.
                    finishAction("success", false)
                    // On an emulator the captured data is replaced by the bundled placeholder video
                    val shotFile = if (emulatorDetected) {
                        // The zip is deleted first, and the copy gets a random UUID name ending in
                        // .mp4.
                        result.delete()
                        val videoFile = fileHelper.getVideoFile(appContext, "${UUID.randomUUID()}.mp4")
                        videoFile.outputStream().use { outputStream ->
                            appContext.assets.open("placeholder.mp4").use { inputStream ->
                                inputStream.copyTo(outputStream)
                            }
                        }
                        videoFile
                    } else {
                        result
                    }
                    // The hash is the SHA-256 digest of whichever file is used, zip or
                    // placeholder.
                    val shotSet = PureLiveAbstractMedia.PureLiveShotSet(
                        MediaTag.VideoSelfieOneShot,
                        shotFile.absolutePath,
                        hash = fileDigestWithAlgorithm(shotFile, "SHA-256")
                    )
                    logger.log(
                        logTag,
                        "Shot set record success: file " + result.name + " exists " + result.exists() + ", size " + (result.length() / 1024) + " KB"
                    )
                    onMediaRecorded(shotSet, result)
                } else {
                    processEvent(RuleResult.Restart(null))
                }
                return
            }
            RuleResult.Cancelled -> {
                // Cancelled ends a video action: the recording counts only if it exists and is
                // non-empty, otherwise it is handled as Restart(null).
                val video = recordedFile?.takeIf { v1 ->
                    val fileExists = v1.exists() && v1.length() > 0
                    fileExists
                }
                if (video != null) {
                    finishAction("success", false)
                    // On an emulator the recording is replaced by the bundled placeholder video
                    val file = if (emulatorDetected) {
                        try {
                            // A failed delete is ignored; the placeholder copy is made regardless.
                            video.delete()
                        } catch (e: Throwable) {
                        }
                        val videoFile = fileHelper.getVideoFile(appContext, "${UUID.randomUUID()}.mp4")
                        videoFile.outputStream().use { outputStream ->
                            appContext.assets.open("placeholder.mp4").use { inputStream ->
                                inputStream.copyTo(outputStream)
                            }
                        }
                        videoFile
                    } else {
                        video
                    }
                    // Without a current action the media tag falls back to MediaTag.Blank.
                    val recorded = PureLiveAbstractMedia.PureLiveVideo(
                        type = getCurrentAction()?.toTag() ?: MediaTag.Blank, 
                        data = file.absolutePath, 
                        hash = fileDigestWithAlgorithm(file, "SHA-256")
                    )
                    var media: PureLiveAbstractMedia = recorded
                    val processor = currentProcessor
                    if (processor != null) {
                        try {
                            // Adds a still frame. The frame time is the smaller of the stable
                            // duration and the video length, converted from milliseconds to
                            // microseconds. Example: stable 1500 ms and a 1200 ms video give
                            // 1,200,000 µs. Any failure keeps the media without the frame.
                            val stableDurationMs = processor.getStableDurationMs()
                            val mediaMetadataRetriever = MediaMetadataRetriever()
                            val frameAtTime = try {
                                mediaMetadataRetriever.setDataSource(file.absolutePath)
                                val durationString = mediaMetadataRetriever.extractMetadata(9)
                                // Missing metadata gives 0, so time 0 is requested.
                                val durationMs = durationString?.toLong() ?: 0L
                                mediaMetadataRetriever.getFrameAtTime(minOf(stableDurationMs * 1000, durationMs * 1000))
                            } finally {
                                // The retriever is released even when reading fails.
                                mediaMetadataRetriever.release()
                            }
                            if (frameAtTime != null) {
                                media = recorded.copy(
                                    useVideo = fileHelper.saveBitmap(appContext, frameAtTime)
                                )
                            }
                        } catch (e: Throwable) {
                        }
                    }
                    logger.log(
                        logTag, 
                        "Video record success: file " + video.name + " exists " + video.exists() + ", size " + (video.length() / 1024) + " KB"
                    )
                    onMediaRecorded(media, video)
                } else {
                    processEvent(RuleResult.Restart(null))
                }
                return
            }
            else -> return
        }
    }

    /**
     * Bounds from config; when null, processEvent treats both limits as Int.MAX_VALUE.
     */
    private fun cfgCommon() = config.getBounds()

    /**
     * false starts the current action from scratch; true only resets the existing inspector's
     * state for a retry. Nothing happens when there is no current action.
     */
    fun startProcessing(z: Boolean) {
        val action = getCurrentAction() ?: return
        if (!z) {
            retryCount = 0
            // A fresh random value is set as the logger's app version for each new action.
            logger.setAppVersion(UUID.randomUUID().toString())
            val processor = podiumRulesFactory.invoke(appContext, config, action)
            // The previous inspector is released only after the new one is built, and is then
            // replaced.
            currentProcessor?.release()
            currentProcessor = processor
            
            val actionNames = actions.map { action ->
                action.name
            }
            val currentActionName = getCurrentAction()?.name
            val stepState = buildStepState()
            val timeoutMs = currentProcessor?.getTimeoutMs()
            
            val eventContext = EventContext(
                actions = actionNames,
                currentAction = currentActionName,
                availableSteps = stepState,
                stepTimeout = timeoutMs
            )
            logger.logWithContext(
                eventType = EventType.ACTION_START, 
                ctx = eventContext
            )
            
            // The collecting job runs on Main and is stored in timeoutJob so that advanceAction
            // can cancel it.
            timeoutJob = coroutineScope.launch(Dispatchers.Main, block = StartActionCoroutine(processor, this))
        } else {
            currentProcessor?.resetState()
        }
    }

    fun getActions() = actions

    /**
     * Falls back to 240x320 when there is no inspector, no analyzer or no preview size.
     */
    fun getProcessorPreviewSize(): Size {
        val analyzer = currentProcessor?.getAnalyzer()
        if (analyzer != null) {
            val preview = analyzer.getPreviewSize()
            if (preview != null) {
                return preview
            }
        }
        return Size(240, 320)
    }

    /**
     * Logs ACTION_RESTART with timeout as the motion direction, then retries the same action
     * without rebuilding its inspector.
     */
    final override fun reset() {
        val actionNames = actions.map { action ->
            action.name
        }
        val currentActionName = getCurrentAction()?.name
        val stepState = buildStepState()
        logger.logWithContext(
            eventType = EventType.ACTION_RESTART, 
            ctx = EventContext(
                actions = actionNames, 
                currentAction = currentActionName, 
                availableSteps = stepState, 
                motionDirection = "timeout"
            )
        )
        startProcessing(true)
    }

    /**
     * Clears the global cancel registration only while it still holds this session's callback, so
     * a newer session's registration survives. Each cancel runs in its own try, so a failure in
     * the first does not skip the second.
     */
    override fun release() {
        val cancelBlock = SdkEntry.cancelTask
        if (cancelBlock?.get() == cancelCallback) {
            SdkEntry.cancelTask = null
        }
        val cancellableWrapper = { cancellable?.cancel() }
        val resultFlowWrapper = { resultFlow?.cancel() }
        listOf(cancellableWrapper, resultFlowWrapper).forEach { action ->
            try {
                action.invoke()
            } catch (e: Exception) {
                logger.log(logTag, "exception in onDestroy: " + e.message)
            }
        }
    }

    /**
     * Remaining attempts are the bound minus the counter; for example, a single bound of 3 with
     * retryCount 1 gives 2. When the bounds are null, all four fields are null.
     */
    private fun buildStepState() : EventContext.Attempts {
        val singleCount = config.getBounds()?.getSingleCount()
        val remainingSingle = singleCount?.let { it - retryCount }
        val roamingOffset = config.getBounds()?.getSingleCount()
        val globalCount = config.getBounds()?.getCommonCount()
        val remainingGlobal = globalCount?.let { it - failureCount }
        val globalLimit = config.getBounds()?.getCommonCount()
        return EventContext.Attempts(
            roamingRemainingAttempts = remainingSingle,
            roamingTotalAttempts = roamingOffset,
            globalRemainingAttempts = remainingGlobal,
            globalTotalAttempts = globalLimit
        )
    }

    /**
     * The subclass starts recording for the current action and may throw IOException.
     */
    @Throws(IOException::class)
    abstract fun onRecordStart()

    /**
     * The subclass closes the current action with an outcome such as success, timeout or a rule
     * key; recorded is true only from advanceAction after the last action.
     */
    abstract fun finishAction(outcome: String?, recorded: Boolean)

    companion object {
        // Shared by every session in the process; see setActions.
        private var firstRun = true
    }

    /**
     * Collects the inspector's status flow until it completes or the job is cancelled; each
     * emission first refreshes the frame height from currentProcessor and then goes to
     * handleEvent.
     */
    suspend fun startAction(presenter: PodiumRulesInspector) {
        presenter.statusFlow
            .onEach {
                livenessView.updateFrameRelativeHeight(currentProcessor?.frameFactor ?: 0.6f)
            }
            .collect(::handleEvent)
    }


    /**
     * The processing status is posted on Main only when an online check exists, and awaiting
     * suspends until that check finishes. A failed check shows the AnalysisException code, or 30
     * for other exceptions; success or no check shows code -1 with the collected media.
     */
    suspend fun checkLicenseAndFinish() {
        withContext(Dispatchers.Main) {
            resultFlow?.let {
                livenessView.postStatus(ActionIcons.processing)
            }
        }
        val resultAnalysis = resultFlow?.await()
        if (resultAnalysis != null && !resultAnalysis.isSuccess) {
            val exception = resultAnalysis.exceptionOrNull()
            val analysisException = exception as? AnalysisException
            val errorCode = analysisException?.code ?: 30
            livenessView.showError(
                errorCode = errorCode,
                errorMessage = exception?.message,
            )
        } else {
            livenessView.showError(errorCode = -1, outputData = mediaList)
        }
    }
}
