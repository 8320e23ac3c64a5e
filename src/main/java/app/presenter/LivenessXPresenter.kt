/*
 * Runs a CameraX liveness session and records it to a video file. openCamera waits for the camera
 * provider, picks a YUV frame size, and binds a preview and an image-analysis use case to the
 * liveness view's lifecycle. Frames go to an ImageAnalyzer wrapping a lazily built
 * ImageCaptureEncoder, so frameSize must be chosen before recorderLazy is first read.
 * onRecordStart and finishAction create and tear down the recorder handle, gated by the recording
 * flag. Emulator detection and setup telemetry run in background coroutines once the camera is
 * bound.
 */
package app.presenter

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.view.View
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleCoroutineScope
import app.android.getGson
import app.android.swapDimensions
import app.async.SdkEntry
import app.logging.SdkLogger
import app.logging.TelemetryEvent
import app.overlay.HintOverlay
import app.settings2.AppConfig
import app.util3.DeviceInfo
import app.util3.FileHelper
import camera.ui.CameraSizes
import camera.ui.LaunchMode
import belravio.EmulatorChecker
import belravio.EmulatorDetector
import image.yuv.ImageCaptureEncoder
import image.yuv.YuvTensorConverter
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LivenessXPresenter(
    livenessView: ConnectionState,
    scope: LifecycleCoroutineScope,
    launchMode: LaunchMode,
    detector: EmulatorDetector,
    config: AppConfig
) : LivenessSession(
    livenessView = livenessView,
    scope = scope,
    config = config,
    launchMode = launchMode
) {
    /**
     * Secondary constructor used by create(); it supplies an EmulatorChecker and the SDK-wide
     * config from SdkEntry as defaults.
     */
    constructor(
        livenessView: ConnectionState,
        scope: LifecycleCoroutineScope,
        launchMode: LaunchMode,
    ) : this(livenessView, scope, launchMode, EmulatorChecker(), SdkEntry.getSdkConfig())

    @Volatile
    override var isReady: Boolean = false
        private set

    /**
     * Handle returned by createRecorder; it is non-null only between onRecordStart and the stop
     * path in finishAction.
     */
    private var recorder: ImageCaptureEncoder.Releasable? = null
    private val scope: CoroutineScope = scope
    private val detector: EmulatorDetector = detector
    private val config: AppConfig = config
    /**
     * One thread runs both the provider-future listener and every analyzer callback, so frames are
     * handled one at a time in arrival order; release() shuts it down.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Stays 640x480 when no camera id matches the selected lens facing in openCamera.
     */
    private var frameSize = Size(640, 480)
    /**
     * Built lazily because the encoder captures frameSize at construction. If this is first read
     * before openCamera chooses a size, for example by onRecordStart, the encoder stays at
     * 640x480.
     */
    private val recorderLazy = lazy {
        ImageCaptureEncoder(frameSize.width, frameSize.height, config, false, listener)
    }
    /**
     * Makes onRecordStart start only once and finishAction stop only once per recording.
     */
    private val recording = AtomicBoolean(false)
    override val previewSize: Size?
        get() = null

    /**
     * Binds the selected camera and hands YUV_420_888 frames to the [ImageCaptureEncoder] recorder.
     */
    fun openCamera(view: PreviewView, context: Context) {
        // Passed to logCameraStart as the start time, so the log can cover the whole setup
        // including the provider wait.
        val sessionStart = System.currentTimeMillis()
        val providerFuture = ProcessCameraProvider.getInstance(context)

        providerFuture.addListener({
            scope.launch(Dispatchers.Main) {
                // The listener fires after the future completes, so get() returns the provider
                // without blocking; IO keeps the call off the main thread.
                val cameraProvider = withContext(Dispatchers.IO) { providerFuture.get() }

                // === Check that any usable camera exists ===
                val cameraInfos = cameraProvider.availableCameraInfos
                val camera2Infos = cameraInfos.map { Camera2CameraInfo.from(it) }
                // With no cameras, ensureCameras reports the state and this launch ends without
                // binding anything.
                if (!ensureCameras(camera2Infos)) return@launch

                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(view.surfaceProvider)

                // useMainCamera true selects the back camera; false selects the front camera.
                val cameraSelector = if (config.useMainCamera) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA

                // === Detect preview size BEFORE setting up analyzer ===
                val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                // Finds the first Camera2 id whose LENS_FACING matches the selector's, so the size
                // query below reads the characteristics of the camera that will be bound.
                val selectedCameraId = cameraManager.cameraIdList.firstOrNull { id ->
                    val chars = cameraManager.getCameraCharacteristics(id)
                    chars.get(CameraCharacteristics.LENS_FACING) == cameraSelector.lensFacing
                }

                selectedCameraId?.let { id ->
                    val chars = cameraManager.getCameraCharacteristics(id)
                    val map = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    // Either value can be null here; chooseVideoSize receives whatever this yields
                    // together with the configured preview size.
                    val supportedSizes = map?.getOutputSizes(ImageFormat.YUV_420_888)
                    frameSize = CameraSizes.chooseVideoSize(supportedSizes, config.previewSize)
                }

                // Reported before the analyzer and encoder are built, so listeners see the same
                // size the encoder will use.
                onFrameSizeSelected(frameSize)

                val imageAnalysis = ImageAnalysis.Builder().apply {
                    setTargetResolution(frameSize.swapDimensions())
                    setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                    // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, rather
                    // than queueing them.
                    setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                }.build()

                // First read of recorderLazy, which fixes the encoder to the frameSize chosen
                // above.
                val analyzer = ImageAnalyzer(recorderLazy.value)

                imageAnalysis.setAnalyzer(executor, analyzer)
                try {
                    // Clears any use cases bound earlier, so calling openCamera again rebinds
                    // instead of adding more.
                    cameraProvider.unbindAll()

                    // === Bind to the liveness view's lifecycle ===
                    val camera = cameraProvider.bindToLifecycle(
                        livenessView,
                        cameraSelector,
                        preview,
                        imageAnalysis
                    )

                    // === Apply correct rotation ===
                    val rotationDegrees = camera.cameraInfo.sensorRotationDegrees
                    // Maps the sensor rotation in degrees to a Rotation entry. If no entry has
                    // those degrees, orientation keeps its previous value.
                    YuvTensorConverter.Rotation.values()
                        .firstOrNull { it.degrees == rotationDegrees }
                        ?.let { orientation = it }

                    // === Emulator detection on the already-open camera ===
                    val c2Info = Camera2CameraInfo.from(camera.cameraInfo)

                    // === Compute chosen preview size ===
                    val cameraChars = c2Info.getCameraCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    // A null stream map throws here, and the catch block below ends the session.
                    val supportedSizes = cameraChars!!.getOutputSizes(ImageFormat.YUV_420_888)
                    // Computed from the camera that was actually bound; this size is used only in
                    // the setup log.
                    val chosenSize = CameraSizes.chooseVideoSize(supportedSizes, config.previewSize)

                    // === Sensor info for diagnostics ===
                    val sensorSize = c2Info.getCameraCharacteristic(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
                    val focalLengths = c2Info.getCameraCharacteristic(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)

                    // === Log camera setup ===
                    logCameraStart(
                        context = context,
                        rotation = rotationDegrees,
                        sensorSize = sensorSize,
                        efl = focalLengths,
                        chosenSize = chosenSize,
                        availableSizes = supportedSizes,
                        isBackCamera = config.useMainCamera,
                        startTime = sessionStart
                    )

                    // === Emulator check ===
                    scope.launch(Dispatchers.IO) {
                        // The detector gets no camera object, only the Camera2 info of the bound
                        // camera; its result splits into a flag and a details map.
                        val checkResult = detector.check(camera = null, isCamera2Info = c2Info, logger = SdkLogger)
                        val (isEmulator, detailsMap) = checkResult

                        // Telemetry is sent only when the device is flagged as an emulator, with
                        // the details serialized to JSON.
                        if (isEmulator) {
                            val jsonDetails = getGson().toJson(detailsMap)
                            SdkLogger.logWithContext(TelemetryEvent.EventType.EMULATOR_CHECKER, TelemetryEvent.EventContext(metadata = jsonDetails, deviceDetails = DeviceInfo.buildDeviceDetails()))
                        }
                    }

                } catch (exc: Exception) {
                    // Any exception while binding, reading characteristics or logging ends the
                    // session with code 5 and this message.
                    livenessView.shutDown(5, null, "Camera session configuration failed")

                }
            }
        }, executor)
    }

    /**
     * Checks if any cameras are available on the device.
     * Reports the missing camera on the liveness view if none are found.
     *
     * @param camera2Infos List of detected camera infos
     * @return true if cameras exist
     */
    private fun ensureCameras(camera2Infos: List<Camera2CameraInfo>): Boolean {
        // Picks the state code by the lens that was requested: 9 when the back camera is
        // configured, 8 otherwise.
        if (camera2Infos.isEmpty()) {
            if (config.useMainCamera) {
                livenessView.updateState(9)

            } else {
                livenessView.updateState(8)
            }
            return false
        }
        return true
    }

    /**
     * Hides the default preview and shows previewX, the PreviewView that openCamera binds to.
     */
    override fun initialize(binding: HintOverlay, context: Context) {
        binding.preview.visibility = View.GONE
        binding.previewX.visibility = View.VISIBLE
        openCamera(binding.previewX, context)
    }

    override fun start() {
        // Errors from releasing a leftover recorder are ignored.
        runCatching { recorder?.release() }
    }

    override fun stop() {
        isReady = true
    }

    /**
     * The recorder is released first and the executor is shut down last; shutdown() lets already
     * queued analyzer tasks finish.
     */
    override fun release() {
        recorder?.release()
        super.release()
        executor.shutdown()
    }

    override fun onRecordStart() {

        // Runs only when no recording is active. It writes to a new file named by a random UUID
        // with an .mp4 extension, stores it in recordedFile, and registers this object as the
        // recorder's listener.
        if (!recording.get()) {
            SdkLogger.log("FaceCheckKit", "start record media recorder before")
            val startTimeMs = System.currentTimeMillis()
            val outputFile = FileHelper.getVideoFile(currentAppContext, "${UUID.randomUUID()}.mp4")
            recordedFile = outputFile
            // The encoder is the same lazily built instance that the analyzer feeds.
            // config.maxCount is passed as the maximum duration in milliseconds.
            recorder = recorderLazy.value.createRecorder(
                file = outputFile,
                maxDurationMs = config.maxCount,
                orientation = orientation.degrees,
                listener = this
            )
            recording.set(true)

            logRecordStart(startTimeMs)
        }
        SdkLogger.log("FaceCheckKit", "start record media recorder after")
    }

    override fun finishAction(video: String, isFinal: Boolean) {
        // Ignores calls when nothing is recording.
        if (!recording.get()) return

        // Release errors are swallowed, then the handle and flag are cleared, so a later
        // onRecordStart can begin a new recording.
        val stopRecording: () -> Unit = {
            SdkLogger.log("FaceCheckKit", "stop record media recorder before")
            runCatching { recorder?.release() }
            recorder = null
            recording.set(false)
            SdkLogger.log("FaceCheckKit", "stop record media recorder after")
            logRecordFinish(video)
        }
        // A final call first releases the current processor, and any exception is only logged. A
        // non-final call sends stop errors to onError instead.
        if (isFinal) {
            try {
                val processor = currentProcessor
                processor?.release()
                stopRecording()

            } catch (cancelEx: Exception) {
                SdkLogger.log("FaceCheckKit", "error in stopRecord (cancelling): ${cancelEx.message}")
            }
        } else {
            try {
                stopRecording()
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    companion object {
        /**
         * Factory that takes the secondary-constructor path with the default detector and config.
         */
        fun create(livenessView: ConnectionState, coroutineScope: LifecycleCoroutineScope, launchMode: LaunchMode): LivenessXPresenter {
            return LivenessXPresenter(livenessView = livenessView, scope = coroutineScope, launchMode = launchMode)
        }
    }
}
