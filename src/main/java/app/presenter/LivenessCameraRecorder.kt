/*
 * Runs a Camera2 capture for a liveness check, with an optional video recording. onStartCapture
 * must run first. It sets the camera manager, starts a background handler thread, and picks a
 * front or back camera from the settings. It also works out the orientation, the video and preview
 * sizes, and a frame-rate range. bindPreview then opens that camera once the TextureView surface
 * exists. The capture session writes to the preview surface and to the surface from sessionLazy.
 * When shouldUseMediaRecorder is false, it also writes to the previewSurfaceLazy surface that
 * feeds a MediaRecorder. onRecordStart and finishAction start and stop recording, guarded by
 * isRecording, and stopCapture and release tear everything down.
 */
package app.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.util.Range
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleCoroutineScope
import app.android.swapDimensions
import app.async.SdkEntry
import app.logging.PureLogger
import app.settings2.AppConfig
import app.util3.AppPreferences
import app.util3.FileHelper
import camera.ui.CameraSizes
import camera.ui.LaunchMode
import databinding.ActivityLivenessBinding
import belravio.BelraVio
import belravio.EmulatorChecker
import image.yuv.ImageCaptureEncoder
import image.yuv.YuvTensorConverter
import image.yuv.YuvTensorConverter.Rotation
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LivenessCameraRecorder internal constructor(
    livenessView: ConnectionState,
    scope: LifecycleCoroutineScope,
    launchMode: LaunchMode,
    internal val config3: BelraVio,
    private val settings: AppConfig,
) : LivenessSession(livenessView, scope, settings, launchMode) {

    /**
     * Used by onRecordStart to re-issue the repeating request and by stopCapture to abort
     * captures; release sets it to null.
     */
    internal var session: CameraCaptureSession? = null
    /**
     * Assigned only in initAndCollectSurfaces. If a request is built before that, reading it
     * throws, and startRepeatingRequest passes the error to onError.
     */
    private lateinit var previewSurface: Surface
    /**
     * Null until onStartCapture picks a size. While null, bindPreview skips the aspect ratio and
     * the SurfaceTexture keeps its default buffer size.
     */
    private var previewSize: Size? = null
    /**
     * Written by markClosed and read in openCamera, possibly on different threads, so the write
     * must be visible at once.
     */
    @Volatile
    private var closed: Boolean = false
    /**
     * Set to the first camera whose facing matches. openCamera dereferences it with !!, so it
     * throws if no camera matched.
     */
    internal var cameraId: String? = null
    private var backgroundThread: HandlerThread? = null
    internal var backgroundHandler: Handler? = null
    internal var cameraDevice: CameraDevice? = null
    /**
     * Null when no advertised range passes FpsRangeFilter; requests then leave the AE target frame
     * rate unset.
     */
    private var fpsRange: Range<Int>? = null
    internal var mediaRecorder: MediaRecorder? = null
    internal var recordingSession: ImageCaptureEncoder.RecordingSession? = null
    internal lateinit var cameraManager: CameraManager

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others; release cancels
     * the whole scope.
     */
    private val job = SupervisorJob()
    internal val coroutineScope = CoroutineScope(Dispatchers.Default + job)

    /**
     * The Lazy wrappers let release tell apart values that were never created: getLazyValue
     * returns null for them, so they are not built just to be released.
     */
    internal val previewSurfaceLazy = lazy(PersistentInputSurfaceFactory(this))
    internal val sessionLazy = lazy(PreviewConfigFactory(this))
    private val analyzerLazy = lazy(UiDispatcherFactory(this, livenessView))

    /**
     * Atomic because it is read from camera and UI paths. It is set only after recording really
     * started, so a failed start leaves it false.
     */
    internal val isRecording = AtomicBoolean(false)

    /**
     * Fills in an EmulatorChecker and the SDK-wide config for callers that have neither.
     */
    constructor(livenessView: ConnectionState,
                scope: LifecycleCoroutineScope,
                launchMode: LaunchMode)
            : this(livenessView, scope, launchMode, EmulatorChecker(), SdkEntry.getSdkConfig())

    companion object Factory {

        fun create(
            livenessView: ConnectionState,
            coroutineScope: LifecycleCoroutineScope,
            launchMode: LaunchMode
        ): LivenessCameraRecorder {
            return LivenessCameraRecorder(livenessView, coroutineScope, launchMode)
        }
    }

    override fun onRecordStart() {
        if (!isRecording.get()) {
            PureLogger.log("PureLiveLivenessSDK", "start record media recorder before")

            // Taken before file and recorder setup, so logRecordStart receives the time recording
            // was requested.
            val now = System.currentTimeMillis()

            // A random UUID file name keeps separate recordings from overwriting each other.
            val file = FileHelper.getVideoFile(
                  getAppContext(),
                UUID.randomUUID().toString() + ".mp4"
            )
            setRecordedFile(file)

            if (shouldUseMediaRecorder()) {

                // Encoder path: sessionLazy builds the recorder itself from the file, the
                // max-count setting and the orientation in degrees; no MediaRecorder is created.
                recordingSession = sessionLazy.value.createRecorder(
                     file,
                     settings.getMaxCount(),
                    getOrientation().degrees,
                    this
                )
            } else {
                // The request is re-issued with the recorder surface added before the
                // MediaRecorder starts. With no session yet, this step is skipped.
                session?.let { s ->
                    startRepeatingRequest(s, true)
                }
                // The MediaRecorder reads from the persistent surface at a fixed 30 fps, with the
                // max-count setting as bit rate.
                createMediaRecorder(previewSurfaceLazy.value,
                    file.absolutePath,
                    getOrientation().degrees,
                    settings.getMaxCount(),
                    getVideoSize(),
                    30).apply {
                     // If prepare or start fails, the native recorder is released and the error
                     // rethrown, so mediaRecorder stays unassigned and isRecording stays false.
                     try {
                         prepare()
                         start()
                     } catch (e: Exception) {
                         release()
                         throw e
                     }
                     mediaRecorder = this
                }
            }
            isRecording.set(true)
            logRecordStart(now)
        }
        // Logged on every call, including when a recording was already running and nothing was
        // done.
        PureLogger.log("PureLiveLivenessSDK", "start record media recorder after")
    }

    /**
     * Preview-only request: the recorder surface is not a target, so frames reach only the preview
     * and the sessionLazy surface.
     */
    internal fun startPreviewRequest(session: CameraCaptureSession) {
        startRepeatingRequest(session, false)
    }

    /**
     * Returns the repeating-request sequence id, or null after passing the failure to onError.
     */
    private fun startRepeatingRequest(
        session: CameraCaptureSession,
        startRecording: Boolean
    ): Int? {
        return try {
            session.device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD).apply {
                addTarget(previewSurface)
                // Every target must belong to the session. initAndCollectSurfaces adds the
                // previewSurfaceLazy surface only when shouldUseMediaRecorder is false, which is
                // the same case in which onRecordStart asks for it here.
                addTarget(sessionLazy.value.surface).also {
                    if (startRecording) {
                        addTarget(previewSurfaceLazy.value)
                    }
                }

                fpsRange?.let { selectedRange ->
                    set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, selectedRange)
                }

            }.build().let { captureRequest ->
                return@let  session.setRepeatingRequest(captureRequest, null,
                    backgroundHandler)
            }
        } catch (e: java.lang.Exception) {
            onError(e)
            null
        }
    }

    override fun getPreviewSize(): Size? {
        return previewSize
    }

    override fun isClosed(): Boolean {
        return closed
    }

    override fun bindPreview(binding: ActivityLivenessBinding, context: Context) {
        binding.previewX.visibility = View.GONE
        binding.preview.visibility = View.VISIBLE

        // Height is passed before width, so a 1920x1080 preview gives the view a 1080:1920 ratio.
        previewSize?.let {
            binding.preview.setAspectRatio(it.height, it.width)
        }

        val angle = (SdkEntry.getSdkConfig().getMaxRetries() ?: 0).toFloat()
        binding.preview.rotation = angle

        // Opens the camera as soon as the preview surface is available
        val textureListener = object : TextureView.SurfaceTextureListener {
            @SuppressLint("MissingPermission")
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                openCamera(surface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }

        binding.preview.surfaceTextureListener = textureListener

        // A texture that is already available triggers no callback for the new listener, so the
        // camera is opened directly with it.
        val textureView = binding.preview.takeIf { it.isAvailable }
        val initialSurfaceTexture = textureView?.surfaceTexture

        if (initialSurfaceTexture != null) {
            textureListener.onSurfaceTextureAvailable(initialSurfaceTexture, binding.preview.width, binding.preview.height)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onStartCapture(context: Context) {
        // Must be set before bindPreview's listener runs openCamera, which reads this lateinit
        // field.
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        try {
            // The thread's looper receives the camera state callbacks and repeating-request
            // callbacks; a failure here is reported but the camera search still goes on.
            backgroundThread = HandlerThread("CameraBackground")
            backgroundThread?.start()
            backgroundHandler = Handler(backgroundThread!!.getLooper())
        } catch (e: java.lang.Exception) {
            onError(e)
        }

        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        try {
            PureLogger.log("PureLiveLivenessSDK", "check camera")
            // isReady picks the back camera, otherwise the front camera.
            val preferredFacing =
                if (settings.isReady()) {
                    CameraCharacteristics.LENS_FACING_BACK
                } else {
                    CameraCharacteristics.LENS_FACING_FRONT
                }
            // Characteristics are read lazily, and the search stops at the first match. Cameras
            // with no LENS_FACING value never match.
            cameraManager.cameraIdList.asSequence()
                .map { id ->
                    return@map id to cameraManager.getCameraCharacteristics(id)
                }
                .firstOrNull { (_, characteristics ) ->
                    return@firstOrNull characteristics.get(CameraCharacteristics.LENS_FACING)?.let { facing ->
                        return@let facing == preferredFacing
                    } == true
                }
                ?.also { result ->
                    cameraId = result.first

                    val (_, cameraChars) = result
                    // 90 degrees is assumed when the sensor does not report its orientation.
                    val sensorOrientation = cameraChars.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 90

                    // getMinRetries, when not null, overrides the sensor angle. If no Rotation has
                    // those degrees, the orientation stays unchanged and an error is reported
                    // after startCapture.
                    val rotation = Rotation.values().firstOrNull { candidate ->
                        candidate.degrees == (settings.getMinRetries() ?: sensorOrientation)
                    }
                    rotation?.also { found ->
                        setOrientation(found)
                    }

                    val displayRotation = windowManager.defaultDisplay.rotation
                    // Example: on a 1080x2340 display with swapped dimensions, the preview is
                    // matched against 2340x1080.
                    val swappedDimensions: Boolean = CameraSizes.swappedDimensions(sensorOrientation, displayRotation)

                    // Swap width and height if needed
                    val rotatedPreviewWidth = if (!swappedDimensions) context.resources.displayMetrics.widthPixels else
                        context.resources.displayMetrics.heightPixels
                    val rotatedPreviewHeight = if (!swappedDimensions) context.resources.displayMetrics.heightPixels else
                        context.resources.displayMetrics.widthPixels

                    // A missing map throws here, and the outer catch passes the failure to
                    // onError.
                    val map = cameraChars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!

                    // Sizes come from ImageReader in encoder mode and from MediaRecorder
                    // otherwise. If that list is null or empty, the YUV_420_888 sizes are used
                    // instead.
                    val outputSizes = map.getOutputSizes(
                        if (shouldUseMediaRecorder()) ImageReader::class.java else MediaRecorder::class.java
                    )?.takeIf { m -> m.isNotEmpty() } ?: map.getOutputSizes(ImageFormat.YUV_420_888)
                    setVideoSize(
                        CameraSizes.chooseVideoSize(
                            outputSizes,
                            settings.getPreviewSize()
                        )
                    )
                    val textureSizes = map.getOutputSizes(SurfaceTexture::class.java)!!
                    previewSize = CameraSizes.chooseClosestPreviewSize(textureSizes, rotatedPreviewWidth, rotatedPreviewHeight)
                        .let {
                            // Only for Rotation.R0 are the chosen preview width and height
                            // exchanged.
                            if (rotation == Rotation.R0){
                                swapDimensions(it)
                            }else{
                                it
                            }
                        }

                    // The ranges that pass FpsRangeFilter are grouped by their upper bound, and
                    // the groups are ordered by EntryKeyDescComparator. The groups are then
                    // flattened in that order, so the first range of the first group is used.
                    fpsRange = cameraChars[CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES]?.let { ranges ->
                        return@let ranges.asSequence()
                            .filter(FpsRangeFilter)
                            .groupBy { it.upper }
                            .asSequence()
                            .sortedWith(EntryKeyDescComparator())
                            .map(EntryListValueMapper)
                            .flatten()
                            .firstOrNull()
                    }

                    // Either value may be null; both go to startCapture as they are.
                    val sizeF = cameraChars[CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE]
                    val focusLengths = cameraChars[CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS]
                    startCapture(context, sensorOrientation, sizeF, focusLengths, getVideoSize(), outputSizes)

                    if (rotation == null) {
                        getLivenessView().reportError(10)
                    }

                    // The check runs on Dispatchers.Default in this class's scope, so release
                    // cancels it.
                    coroutineScope.launch(context = Dispatchers.Default, block = CameraCheckCoroutine(this, cameraChars))
                } ?: run {
                // Reached only when no camera has the preferred facing; the reported code depends
                // on which facing was wanted.
                getLivenessView().reportError(
                    if (settings.isReady()) { 9 } else { 8 }
                )
            }
        } catch (e: java.lang.Exception) {
            onError(e)
        }
    }

    /**
     * MediaRecorder needs this order: video source before output format, and output format before
     * encoder, file, size and frame rate. The input surface and orientation hint must be set
     * before prepare, which the caller runs.
     */
    private fun createMediaRecorder(
        surface: Surface,
        file: String,
        orientation: Int,
        bitRate: Int,
        videoSize: Size,
        frameRate: Int
    ): MediaRecorder {
        return MediaRecorder().apply {

            orientation.also { orientation -> setOrientationHint(orientation) }

            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setOutputFile(file)
            bitRate.also { bitRate ->
                if (bitRate > 0) {
                    setVideoEncodingBitRate(bitRate)
                }
            }
            videoSize.also { videoSize ->
                setVideoSize(videoSize.width, videoSize.height)
            }
            setVideoFrameRate(frameRate)

            // Works only because VideoSource.SURFACE was chosen. The recorder then reads frames
            // from a caller-supplied surface instead of creating its own.
            setInputSurface(surface)
        }
    }

    // Recorder configured like the real one but writing its output to /dev/null
    internal fun createDiscardingMediaRecorder(surface: Surface): MediaRecorder {
        return createMediaRecorder(surface,
            "/dev/null",
            getOrientation().degrees,
            settings.getMaxCount(),
            getVideoSize(),
            30)
    }

    /**
     * Captures are aborted before the device is closed, and the thread is released last. Any
     * exception is only logged, so a caller never sees a failure here.
     */
    override fun stopCapture() {
        try {
            session?.let { s ->
                s.abortCaptures()
            }

            cameraDevice?.close()
            cameraDevice = null
            releaseBackgroundThread()
        } catch (e: Exception) {
            PureLogger.log("PureLiveLivenessSDK", "exception in onStop: ${e.message}")
        }
    }

    /**
     * After this, openCamera no longer opens the camera, even if a surface becomes available
     * later.
     */
    override fun markClosed() {
        closed = true
    }

    override fun release() {
        super.release()
        session = null

        // The global reference is cleared only if it still holds this session's callback, so a
        // callback registered by a newer session survives.
        if (SdkEntry.cancelRef?.get() == getCancelCallback()) {
            SdkEntry.cancelRef = null
        }
        // Each step has its own try, so one failing release does not skip the rest. The recorder
        // is released before the surface it reads from.
        listOf<() -> Any?>(
            { mediaRecorder?.release() },
            { previewSurfaceLazy.getLazyValue()?.release() },
            { releaseCameraSession(sessionLazy) },
            { releaseFrameAnalyzer(analyzerLazy) },
            { releaseBackgroundThread() },
            { noOp(); null },
            { coroutineScope.cancel() }
        ).forEach { action ->
            try {
                action()
            }catch (em: Exception){
                PureLogger.log("PureLiveLivenessSDK", "exception in onDestroy: ${em.message}")
            }
        }
    }

    /**
     * True if either the settings flag or the stored preference flag is set. This choice decides
     * the recording path, the surfaces in the session and the output size source.
     */
    internal fun shouldUseMediaRecorder(): Boolean {
        return settings.isActive() || AppPreferences.getBoolean("com.calnevia.live.KEY_FATAL_DEVICE")
    }

    // Value of the lazy if it has already been created, without creating it
    private fun <T> Lazy<T>.getLazyValue(): T? = if (isInitialized()) value else null

    private fun releaseFrameAnalyzer(
        lazy: Lazy<YuvTensorConverter>
    ){
        // Uses value rather than getLazyValue, so the analyzer is created here if it did not exist
        // yet, then closed.
        lazy.value.close()
    }

    private fun releaseCameraSession(
        lazy: Lazy<ImageCaptureEncoder>
    ){
        lazy.getLazyValue()?.release()
    }

    /**
     * quitSafely lets already queued messages run, and join waits for the thread to end. Returns
     * null after reporting a failure through onError.
     */
    private fun releaseBackgroundThread(): Unit? {
        return try {
            backgroundThread?.quitSafely()
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
            Unit
        } catch (e: java.lang.Exception) {
            onError(e)
            null
        }
    }

    /**
     * Creates the preview surface for [surfaceTexture] and collects all surfaces the capture
     * session has to output to.
     */
    internal fun initAndCollectSurfaces(surfaceTexture: SurfaceTexture): ArrayList<Surface> {
        PureLogger.log("PureLiveLivenessSDK", "initAndCollectSurfaces")
        return ArrayList<Surface>().apply {
            try {
                // The buffer size is set before the Surface is created, so the camera produces
                // frames at the chosen preview size.
                previewSize?.let { bufferSize ->
                    surfaceTexture.setDefaultBufferSize(bufferSize.width, bufferSize.height)
                }
                previewSurface = Surface(surfaceTexture)

                add(previewSurface)

                add(sessionLazy.value.surface)

                // The recorder surface belongs to the session only on the MediaRecorder path,
                // matching onRecordStart.
                if (shouldUseMediaRecorder().not()){
                    add(previewSurfaceLazy.value)
                }

            } catch (e: java.lang.Exception) {
                // On failure the list still holds any surfaces added before the error.
                onError(e)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun openCamera(surfaceTextureRef: SurfaceTexture) {
        // Once markClosed has run, no camera is opened. The state callback gets the SurfaceTexture
        // so it can build the session surfaces.
        if (!closed) {
            cameraManager.openCamera(
                cameraId!!, CameraStateCallback(this, surfaceTextureRef),
                backgroundHandler)
        }
    }

    private fun noOp() {}

    override fun finishAction(path: String?, finish: Boolean) {
        // Nothing is stopped when recording never started, so repeated calls are harmless.
        if (!isRecording.get()) {
            return
        }
        StopRecordingAction(this@LivenessCameraRecorder, path).also { stopRecord ->
            if (finish) {
                // Cancelling: release the current processor before stopping
                try {
                    // Cancelling releases the current processor first. Errors are only logged,
                    // since the result is being thrown away.
                    getCurrentProcessor()?.release()
                    stopRecord()
                } catch (e: Exception) {
                    PureLogger.log("PureLiveLivenessSDK", "error in stopRecord (cancelling): ${e.message}")
                }
            } else {
                try {
                    // On a normal finish, a failure to stop goes to onError, so the caller learns
                    // the recording may be unusable.
                    stopRecord()
                } catch (e: java.lang.Exception) {
                    onError(e)
                }
            }
        }
    }
}
