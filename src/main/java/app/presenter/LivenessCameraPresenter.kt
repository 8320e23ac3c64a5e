/*
 * Sets up a CameraX preview and frame-analysis pipeline for a liveness check and drives video
 * recording through a lazily built VideoRecorder. openCamera waits for the ProcessCameraProvider
 * and picks the front or back lens from config. It chooses a YUV_420_888 size, binds preview and
 * analysis to the view's lifecycle, and then hands the camera geometry to configureSession while a
 * device check runs in the background. startRecording and stopRecording toggle recordingActive and
 * own recordingSession. release frees the session and then shuts down the single-thread executor,
 * which also runs the provider listener and the analyzer.
 */
package app.presenter

import android.content.Context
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
import app.ui.styles.LayoutBinding
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the device checker and config as constructor values so they can be supplied from outside;
 * the secondary constructor fills them with defaults.
 */
internal class LivenessCameraPresenter(
    livenessView: LivenessView,
    scope: LifecycleCoroutineScope,
    launchMode: LaunchMode,
    private val deviceChecker: DeviceChecker,
    private val config: LivenessConfig,
) : BasePresenter(
    livenessView,
    scope,
    config,
    launchMode,
) {

    /**
     * Uses DefaultDeviceChecker and ConfigProvider.config(), so only the view, scope and launch
     * mode have to be passed.
     */
    constructor( view: LivenessView,
                 scope: LifecycleCoroutineScope,
                 launchMode: LaunchMode): this(view, scope, launchMode, DefaultDeviceChecker(), ConfigProvider.config())

    companion object Factory {
        // Goes through the three-argument constructor, so presenters built here always get the
        // default checker and config.
        fun create(
            livenessView: LivenessView,
            coroutineScope: LifecycleCoroutineScope,
            launchMode: LaunchMode,
        ): LivenessCameraPresenter {
            return LivenessCameraPresenter(livenessView, coroutineScope, launchMode)
        }
    }

    /**
     * Holds 640x480 until openCamera selects a size, and keeps it if no camera id matches the
     * requested lens facing.
     */
    private var previewSize: Size = Size(640, 480)


    /**
     * This one thread runs the provider-ready listener and every analysis frame, so a slow
     * analyzer also delays the listener.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Lazy, so the recorder takes previewSize at first access. openCamera first reads it after
     * size selection, but if startRecording runs earlier the recorder is built at 640x480.
     */
    private val recorderProvider: Lazy<VideoRecorder> = lazy {
        VideoRecorder(previewSize.width, previewSize.height, config, false, listener)
    }
    private var recordingSession: RecordingSession? = null

    @Volatile
    private var cameraReady: Boolean = false

    override val isCameraReady: Boolean get() = cameraReady
    /**
     * startRecording begins a session only while this is false, and stopRecording returns at once
     * while it is false.
     */
    private val recordingActive = AtomicBoolean(false)

    private val coroutineScope: CoroutineScope = scope
    /**
     * Always null for this presenter.
     */
    override val outputSize: Size? get() = null

    override fun markCameraReady() { cameraReady = true }

    /**
     * The start time is carried through to configureSession so it can measure the setup time.
     */
    fun openCamera(previewView: PreviewView, context: Context) {
        val start = System.currentTimeMillis()
        val future: ListenableFuture<ProcessCameraProvider> =
            ProcessCameraProvider.getInstance(context)
        // The listener fires on the executor once the provider future completes. The work then
        // moves to Main, because CameraX binds use cases on the main thread, while get() runs on
        // IO.
        future.addListener({
            coroutineScope.launch(Dispatchers.Main) {
                val provider: ProcessCameraProvider =
                    withContext(Dispatchers.IO) { future.get() }


                val cameraInfos: List<Camera2CameraInfo> =
                    provider.availableCameraInfos.map { Camera2CameraInfo.from(it) }
                // hasCameras has already shut the view down when the list is empty, so nothing is
                // bound.
                if (!hasCameras(cameraInfos)) return@launch

                val preview: Preview =
                    Preview
                        .Builder()
                        .build()
                        .apply { setSurfaceProvider(previewView.surfaceProvider) }

                // useMainCamera true selects the back camera; otherwise the front camera is used.
                val cameraSelector =
                    if (config.useMainCamera) {
                        CameraSelector.DEFAULT_BACK_CAMERA
                    } else {
                        CameraSelector.DEFAULT_FRONT_CAMERA
                    }


                val manager: CameraManager =
                    context.getSystemService(Context.CAMERA_SERVICE)
                        as CameraManager

                // Scans Camera2 ids for the first whose LENS_FACING equals the selector's facing.
                // For example, the front selector matches the first id reporting
                // LENS_FACING_FRONT.
                val selectedId =
                    manager.cameraIdList.firstOrNull { id ->
                        val chars = manager.getCameraCharacteristics(id)
                        val lens = chars.get(CameraCharacteristics.LENS_FACING)
                        lens == cameraSelector.lensFacing
                    }


                if (selectedId != null) {
                    val chars = manager.getCameraCharacteristics(selectedId)
                    val streamConfigs = chars
                        .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    // 35 is ImageFormat.YUV_420_888
                    val sizes = streamConfigs?.getOutputSizes(35)

                    // When the stream map is missing, sizes is null and SizeSelector receives
                    // null.
                    previewSize = SizeSelector.select(sizes, config.targetSize)
                }

                // The target size is pushed before the analysis use case is built from the same
                // previewSize.
                updateTargetSize(previewSize)

                // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so each
                // analysis sees the newest frame.
                val analysis: ImageAnalysis =
                    ImageAnalysis.Builder()
                        .setTargetResolution(JsonHelper.targetResolution(previewSize))
                        .setOutputImageFormat(
                            ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888
                        )
                        .setBackpressureStrategy(
                            ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
                        )
                        .build()
                        .apply {
                            // Reading recorderProvider.value here creates the VideoRecorder with
                            // the size chosen just above.
                            setAnalyzer(
                                executor,
                                ImageCaptureAnalyzer(recorderProvider.value)
                            )
                        }

                try {
                    // Clears any earlier bindings, so calling openCamera again does not add use
                    // cases on top of old ones.
                    provider.unbindAll()
                    val camera = provider
                        .bindToLifecycle(
                            livenessView,
                            cameraSelector,
                            preview,
                            analysis
                        )

                    // Rotation is matched against SensorRotation entries by degrees(); when no
                    // entry matches, applySensorRotation is skipped.
                    val sensorRotationDegrees =
                        camera.cameraInfo.sensorRotationDegrees

                    SensorRotation
                        .values()
                        .firstOrNull {
                            it.degrees() == sensorRotationDegrees
                        }
                        ?.let { applySensorRotation(it) }

                    val cameraChars =
                        Camera2CameraInfo.from(camera.cameraInfo)

                    // The !! throws when the bound camera reports no stream map, and the catch
                    // below turns that into shutDown(5).
                    val streamConfigs =
                        cameraChars
                            .getCameraCharacteristic(
                                CameraCharacteristics
                                    .SCALER_STREAM_CONFIGURATION_MAP
                            )!!

                    val sizes =
                        streamConfigs.getOutputSizes(35)
                    // Sizes are chosen again from the bound camera's own characteristics, not from
                    // the earlier id lookup.
                    val previewSizeChosen =
                        SizeSelector.select(
                            sizes,
                            config.targetSize
                        )
                    val sensorPhysical =
                        cameraChars.getCameraCharacteristic(
                            CameraCharacteristics
                                .SENSOR_INFO_PHYSICAL_SIZE
                        )
                    val availableFocalLengths =
                        cameraChars.getCameraCharacteristic(
                            CameraCharacteristics
                                .LENS_INFO_AVAILABLE_FOCAL_LENGTHS
                        )

                    // Receives the bound camera's rotation, sensor physical size, focal lengths,
                    // the chosen size with every candidate size, and the start time.
                    configureSession(
                        context,
                        sensorRotationDegrees,
                        sensorPhysical,
                        availableFocalLengths,
                        previewSizeChosen,
                        sizes,
                        true,
                        start
                    )

                    // Reports the camera data when the device check flags the device
                    coroutineScope.launch(
                        Dispatchers.IO
                    ) {
                        // The check gets null as its first argument, the bound camera's
                        // characteristics and AppLogger, and returns the blocked flag with the
                        // matching block-list entries.
                        val (
                            isBlocked,
                            blockListDevices
                        ) =
                            deviceChecker.check(
                                null,
                                cameraChars,
                                AppLogger
                            )

                        // A report is sent only for blocked devices, and it carries the
                        // Gson-serialized block list together with the device details.
                        if (isBlocked) {
                            val payload =
                                JsonHelper
                                    .gson()
                                    .toJson(blockListDevices)
                            val cameraData =
                                DeviceInfoProvider
                                    .deviceDetails()

                            AppLogger.report(
                                ReportType.EMULATOR_CHECKER,
                                ReportData(
                                    result = payload,
                                    cameraData = cameraData
                                )
                            )
                        }
                    }
                } catch (exception: Exception) {
                    // Any exception from binding or session setup ends the flow through shutDown
                    // with code 5 and a message.
                    livenessView.shutDown(
                        5,
                        null,
                        "Camera session configuration failed"
                    )
                }
            }
        }, executor)
    }

    /**
     * Shuts the view down with code 9 when the back camera was requested and 8 otherwise, but only
     * when no camera is available.
     */
    private fun hasCameras(cameraInfos: List<Camera2CameraInfo>): Boolean {
        if (cameraInfos.isEmpty()) {
            if (config.useMainCamera)
                livenessView.shutDown(9)
            else livenessView.shutDown(8)
            return false
        }
        return true
    }


    override fun bindPreview(
        binding: LayoutBinding,
        context: Context
    ) {
        // The previewX view is shown and used as the PreviewView, while the plain preview view is
        // hidden.
        binding.preview.visibility = View.GONE
        binding.previewX.visibility = View.VISIBLE
        val previewView = binding.previewX
        openCamera(previewView, context)
    }

    /**
     * Errors are swallowed, and recordingSession and recordingActive stay as they were.
     */
    override fun releaseSession() {
        runCatching { recordingSession?.release() }
    }

    /**
     * Unlike releaseSession, an exception from the session release propagates here, and
     * super.release and the executor shutdown then do not run.
     */
    override fun release() {
        recordingSession?.release()
        super.release()
        executor.shutdown()
    }

    /**
     * A call made while a recording is active only writes the "after" log line.
     */
    override fun startRecording() {

        if (!recordingActive.get()) {

            AppLogger.log("VendorLivenessSDK", "start record media recorder before")
            val recStart = System.currentTimeMillis()
            // A random UUID gives each recording its own .mp4 file name.
            val file =FileStorage.createFile(
                    context(),
                    "${UUID.randomUUID()}.mp4"
                    )
            prepareFile(file)
            val holder = videoConfig()
            // The session records into the prepared file at the configured frame rate with the
            // profile from videoConfig, and this presenter serves as its callback.
            recordingSession = recorderProvider
                .value
                .startSession(
                    file,
                    config.frameRate,
                holder.recordingProfile(),
                    this
                )

            // The flag is set only after startSession returns, so it stays false if starting
            // throws.
            recordingActive.set(true)
            logElapsed(recStart)
        }
        AppLogger.log("VendorLivenessSDK", "start record media recorder after")
    }

    /**
     * Returns at once when no recording is active, so repeated stops have no effect.
     */
    override fun stopRecording(reason: String, cancel: Boolean) {
        if (!recordingActive.get()) return
        // Errors from the session release are ignored, and the state is cleared before
        // finishRecording, so the presenter counts as stopped even if finishing fails.
        fun stopRecord() {
            AppLogger.log("VendorLivenessSDK", "stop record media recorder before")
            runCatching {
                recordingSession?.release()
            }
            recordingSession = null
            recordingActive.set(false)
            AppLogger.log("VendorLivenessSDK", "stop record media recorder after")
            finishRecording(reason)
        }

        if (cancel) {
            // When cancelling, stopRecord runs even if finish() throws, and the error is only
            // logged.
            try {
                try {
                    // When recordingHandle() returns null, finish is skipped and only stopRecord
                    // runs.
                    recordingHandle()?.finish()
                } finally {
                    stopRecord()
                }
            } catch (e: Exception) {
                AppLogger.log("VendorLivenessSDK", "error in stopRecord (cancelling): ${e.message}")
            }
        } else {
            try {
                // The normal path never calls finish on the handle, and errors escaping
                // stopRecord, such as from finishRecording, go to onError.
                stopRecord()
            } catch (e: Exception) {
                onError(e)
            }
        }
    }
}
