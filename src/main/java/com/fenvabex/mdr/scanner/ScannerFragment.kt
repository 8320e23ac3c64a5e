/*
 * Runs a CameraX document scanner screen. It binds a preview and an image-analysis use case,
 * passes analysed frames to DocumentProcessor, and turns each detection into on-screen feedback,
 * captured images and DocumentReaderSDK notifications. Frames are analysed only while isProcessing
 * is false. It starts true, is cleared by advanceScan (at once, or after 200 ms in the back-side
 * stage), and is set true again by every capture. For an ID card, scanStage moves from -1 to 1
 * once the front is captured, and the back then completes the scan; passports and visas complete
 * on the first matching frame. The result is sent once both the captured image and the
 * asynchronous face crop are ready, coordinated through a lock on the fragment.
 */
package com.fenvabex.mdr.scanner

import android.Manifest.permission.CAMERA
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Size
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import b1.ColorIds
import b1.LayoutIds
import b1.ScanStatus
import b1.ViewIds
import com.fenvabex.mdr.DocumentReaderSDK
import com.fenvabex.mdr.MDROutput
import com.fenvabex.mdr.enums.DocumentType
import com.fenvabex.mdr.enums.FeedbackStatus
import com.google.common.util.concurrent.ListenableFuture
import app.tflite.DetectionResult
import util.DebugLog
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScannerFragment : Fragment() {
    private lateinit var cameraPreview: PreviewView
    private lateinit var cvFrameBorder:  CardView
    private lateinit var ivHintImage: ImageView
    /**
     * Taken from DocumentReaderSDK in onCreate; it selects which predicted labels count as a
     * capture and how many pages there are.
     */
    private lateinit var documentType: DocumentType
    private lateinit var alphaAnimation: Animation
    /**
     * Detection of the captured front side; read only by isMismatchedAre when the back side is
     * checked.
     */
    private lateinit var frontPredictions: DetectionResult
    private lateinit var backPredictions: DetectionResult
    private lateinit var ivMaskFrame:  ImageView
    private lateinit var flContent: FrameLayout
    private lateinit var vOverlay:  FrameLayout
    /**
     * Inner rectangle of the mask overlay in cvFrameBorder coordinates, assigned after layout by
     * updateMaskOverlay and passed to every detectDocument call.
     */
    private lateinit var previewMaskRect: RectF
    private lateinit var documentProcessor: DocumentProcessor
    /**
     * Resources for the SDK locale, rebuilt by updateLocale on each onResume; all feedback strings
     * are read from it.
     */
    private lateinit var localizedResources: Resources

    /**
     * Bundle key whose presence marks an instance recreated from saved state.
     */
    private val stateKey = "instance_reload"

    private var isRestored: Boolean = false
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var timer:  Timer? = null
    /**
     * Encoded page images sent to the client in MDROutput; backImage is set only for ID cards.
     */
    private var frontImage: String? = null
    private var backImage: String? = null

    /**
     * Analyzer callbacks run on this pool, so the whole analysis path runs off the main thread and
     * must post any view changes.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)
    private val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * faceCropRunning and notifyPending are read and written under the fragment's lock by
     * faceCropListener and notifyScanStatus, so the COMPLETE result is sent by whichever of the
     * two finishes last.
     */
    private var faceCropRunning: Boolean = false
    /**
     * Holds the encoded face crop, and stays null if the crop returns no bitmap.
     */
    private var documentClass: String? = null
    private var notifyPending: Boolean = false

    /**
     * Resource id of the color currently applied to the frame; updateFrameColor compares against
     * it to skip repeated tints.
     */
    private var hintColor: Int = ColorIds.frameDefault
    /**
     * While true, the analyzer drops every frame and captureDocument does nothing; it starts true
     * so no frame is analysed before advanceScan.
     */
    private var isProcessing: Boolean = true
    /**
     * Together with analysisIntervalMs this spaces analysed frames more than 10 ms apart: a frame
     * 8 ms after the last analysed one is closed unread, one 12 ms after is analysed.
     */
    private var lastAnalysisTime = System.currentTimeMillis()
    private val analysisIntervalMs = 10

    // -1 = front side not captured yet, 1 = front side captured, scanning the back side
    private var scanStage: Int = -1
    /**
     * Last feedback text sent, so the same message is not forwarded twice in a row.
     */
    private var lastFeedback: String = ""

    /**
     * Runs when the asynchronous face crop ends; if notifyScanStatus already ran while the crop
     * was busy, notifyPending is set and this callback sends the COMPLETE result instead.
     */
    private val faceCropListener = object : FaceCropper.FaceCropCallback {
        override fun onFaceCropped(cropBitmap: Bitmap?) {
            DebugLog.log("faceCropListener-> face crop process completed.")
            // Locks the same monitor as notifyScanStatus, so clearing the flag and reading
            // notifyPending cannot interleave with its check.
            val pending = synchronized(this@ScannerFragment) {
                if (cropBitmap != null) {
                    val faceImage = ImageEncoder.encode(cropBitmap)
                    this@ScannerFragment.documentClass = faceImage
                }
                faceCropRunning = false
                notifyPending
            }
            if (pending){
                DebugLog.log("faceCropListener-> notify client is pending, sending result to client.")
                val output = MDROutput(frontImage,backImage, documentClass)
                DocumentReaderSDK.notifyClient(FeedbackStatus.COMPLETE, output, "Success")
            }
        }

    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; the result goes to onPermissionResult.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            onPermissionResult(isGranted)
        }

    // utility methods definitions..

    @Suppress("DEPRECATION")
    private fun getWindowWidth(activity: Activity): Int {
        // On API 30 and later the usable width is the window bounds minus the left and right
        // system-bar insets; older versions use the display width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            return windowMetrics.bounds.width() - insets.left - insets.right
        }

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun createImageAnalysis(): ImageAnalysis {
        DebugLog.log("invoked")
        val builder = ImageAnalysis.Builder()
        // Preview and analysis request the same resolution from CameraResolution.
        val targetResolution  =  Size(CameraResolution.resolution[0],CameraResolution.resolution[1])
        builder.apply{
            setTargetResolution(targetResolution)
            // KEEP_ONLY_LATEST drops older frames while the analyzer is busy, so slow detection
            // does not build a queue.
            setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
        }
        val imageAnalysis = builder.build()
        // Each ImageProxy must be closed before CameraX delivers another. Skipped frames are
        // closed here; analysed frames are handed to analyzeFrame still open, and
        // handleDocumentDetection closes them on each of its exits.
        val analyzer = FrameAnalyzer { imageProxy: ImageProxy ->
            if (!isProcessing && System.currentTimeMillis() - lastAnalysisTime > analysisIntervalMs) {
                lastAnalysisTime = System.currentTimeMillis()
                if (activity != null) {
                    documentProcessor.markStarted()
                    analyzeFrame(imageProxy)
                }
            } else {
                imageProxy.close()
            }
        }
        imageAnalysis.setAnalyzer(executor, analyzer)
        return imageAnalysis
    }


    private fun createPreviewUseCase(): Preview {
        DebugLog.log("invoked")
        val targetResolution  =  Size(CameraResolution.resolution[0],CameraResolution.resolution[1])
        val previewUseCase = Preview.Builder()
            .setTargetResolution(targetResolution)
            .build()
        // Frames are drawn into cameraPreview, which captureCurrentFrame also uses as its bitmap
        // source.
        previewUseCase.setSurfaceProvider(cameraPreview.surfaceProvider)
        return previewUseCase
    }

    private fun updateFrameColor(@ColorRes id: Int) {
        // Also called from the analyzer thread, so the tint is posted to the UI thread; the id
        // check avoids reposting a color already applied.
        if (this.isAdded && isVisible && hintColor != id) {
            hintColor = id;
            flContent.post{tintFrameBackground(id)};
        }
    }

    private fun unblockAnalysis() {
        isProcessing = false;
    }

    private fun captureCurrentFrame() {
        // captureDocument posts this to the UI thread, and getBitmap returns null while no preview
        // frame is available.
        val bitmap: Bitmap? = cameraPreview.getBitmap();
        if (bitmap != null) {
            showFeedbackMessage(ScanStatus.scanning);
            // Sends the preview frame with the page number from getPageCount.
            DocumentReaderSDK.notifyCapture(bitmap, getPageCount());
        } else {
            DebugLog.log("captureDocumentImage-> bitmap from camera preview is null.");
        }
    }

    private fun runFaceCrop(bitmap: Bitmap) {
        DebugLog.log("runFaceCrop-> face crop started.")
        // Set before the crop starts, so a notifyScanStatus call that follows sees the crop as
        // running.
        this.faceCropRunning = true
        val faceCropper = FaceCropper()
        faceCropper.cropFaceAsync(bitmap, this.faceCropListener)
    }

    private fun getLocalizedString(@StringRes id: Int): String {
        return localizedResources.getString(id)
    }

    private fun getPageCount(): Int {
        // Examples: an ID card with scanStage -1 gives 1 and with scanStage 1 gives 2; passports
        // and visas always give 1.
        return if (documentType == DocumentType.ID_CARD && scanStage != -1) 2 else 1;
    }

    private fun updateLocale(locale: Locale) {
        DebugLog.log("invoked")
        val baseConfig = requireContext().resources.configuration
        // Copies the current configuration with the new locale and builds separate resources from
        // it, leaving the context's own resources unchanged.
        val localeConfig = Configuration(baseConfig).apply {this.setLocale(locale)}
        localizedResources = requireContext().createConfigurationContext(localeConfig).resources
    }

    private fun scheduleHideHintImage() {
        DebugLog.log("invoked")
        // Posted because callers such as handleDocumentDetection run on the analyzer thread, and
        // views must be changed on the UI thread.
        ivHintImage.post{hideHintImage()}
    }

    private fun stopTimer() {
        DebugLog.log("invoked")
        // Cancels the pending timeout; startTimeout replaces a cancelled Timer with a new one.
        timer?.cancel()
    }

    private fun setupHintAnimation() {
        DebugLog.log("invoked")
        // Fades the hint from transparent to opaque and, with REVERSE, back again on each repeat.
        alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply{
            duration     = DocumentReaderSDK.hintAnimationDuration
            repeatCount  = 1000
            startOffset  = 1000
            repeatMode   = Animation.REVERSE
        }
    }

    private fun scheduleMaskOverlay() {
        DebugLog.log("invoked")
        // Posted so the mask is computed after layout, when cvFrameBorder has its real size.
        cameraPreview.post { updateMaskOverlay() }
    }

    private fun applyContentPadding() {
        val stroke = DocumentReaderSDK.strokeWidth;
        flContent.setPadding(stroke, stroke, stroke, stroke);
        // reset the current color so that the following update is always applied
        hintColor = Color.WHITE;
        // hintColor starts as ColorIds.frameDefault, so without the reset above this call would be
        // skipped by the same-id check.
        updateFrameColor(ColorIds.frameDefault);
    }

    // util method
    private fun updateMaskOverlay() {
        val frameWidth = cvFrameBorder.width.toFloat()
        val frameHeight = cvFrameBorder.height.toFloat()
        // The mask is inset 4% of the width and 5% of the height on each side: a 1000 x 700 frame
        // gives the rect (40, 35, 960, 665).
        val offsetX = (frameWidth * 0.04).toFloat()
        val offsetY = (frameHeight * 0.05).toFloat()
        previewMaskRect = RectF(offsetX, offsetY, frameWidth - offsetX, frameHeight - offsetY)
        val overlayWidth = frameWidth.toInt()
        val overlayHeight = frameHeight.toInt()
        val overlay = MaskOverlayDrawable(previewMaskRect, overlayWidth, overlayHeight, Color.BLACK)
        // Partial alpha on the black mask leaves the preview visible beneath it.
        overlay.alpha = 155
        ivMaskFrame.background = overlay
    }

    // util method
    private fun hideHintImage() {
        // Checking visibility first makes every call after the first do nothing.
        if (ivHintImage.visibility == View.VISIBLE) {
            ivHintImage.clearAnimation();
            ivHintImage.visibility = View.INVISIBLE;
        }
    }

    // util method
    private fun sizeContentFrame() {
        DebugLog.log("invoked")
        val activity = requireActivity()
        val windowWidth = getWindowWidth(activity)
        //get 95% of the window width and calculate 70% of the above width
        val contentWidth = (windowWidth * 0.95).toInt()
        // Example: a 1080 px window gives a 1026 x 718 content frame, centered in its parent.
        val contentHeight = (contentWidth * 0.70).toInt()
        val layoutParams = FrameLayout.LayoutParams(contentWidth, contentHeight)
        layoutParams.gravity = Gravity.CENTER
        flContent.layoutParams = layoutParams;
    }

    private fun startCamera() {
        DebugLog.log("invoked")
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The provider is bound on the main executor once the future completes, since CameraX
        // binding must run on the main thread.
        cameraProviderFuture.addListener(
            { bindCameraProvider(cameraProviderFuture) },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun startTimeout() {
        val timeOutSeconds = DocumentReaderSDK.timeoutInSec
        DebugLog.log("invoked (with timeout $timeOutSeconds secs)")
        // A timeout of 0 disables it; otherwise, for example, 30 s is scheduled as 30000 ms.
        if (timeOutSeconds == 0L) return
        timer?.cancel()
        timer = Timer()
        val delay = timeOutSeconds * 1000L
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread; TIMEOUT is reported only if the fragment is
                // still visible when it fires.
                if (isVisible) {
                    DocumentReaderSDK.notifyClient(FeedbackStatus.TIMEOUT, null, "Timeout reached.")
                } else {
                    DebugLog.log("timeout reached: but fragment is not visible")
                }
            }
        }, delay)
    }

    private fun releaseCamera() {
        DebugLog.log("invoked")
        if (activity != null) {
            // unbindAll must run on the main thread, so it is posted there.
            requireActivity().runOnUiThread { unbindCamera() }
        } else {
            DebugLog.warn("$this not attached to an activity.")
        }
    }

    private fun performHapticFeedback() {
       // FLAG_IGNORE_GLOBAL_SETTING requests the vibration even when the global haptic setting is
       // off.
       cameraPreview.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }

    // front and back side must belong to the same card generation
    private fun isMismatchedAre(): Boolean {
        var scanningFront = frontPredictions.label
        // Any front label other than ARE-New_front, and any back label other than ARE-New_back,
        // counts as ARE-Old; for example, ARE-New_front with ARE-Old_back is a mismatch.
        val actualFront = if(scanningFront == "ARE-New_front") "ARE-New" else "ARE-Old"
        var scanningBack = backPredictions.label
        val actualBack = if(scanningBack == "ARE-New_back") "ARE-New" else "ARE-Old"
        if(actualFront != actualBack) {
            return true
        }
        return false
    }

    // private logic methods

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            DebugLog.log("Camera permission granted.")
            startCamera()
            // The timeout starts only after permission is granted, so time spent in the permission
            // dialog does not count.
            startTimeout()
            // 1 = scanning the front side, 2 = scanning the back side
            DocumentReaderSDK.notifyScannerState(documentType, if (scanStage == -1) 1 else 2)
        } else {
            DebugLog.log("Camera permission denied.")
            stopTimer()
            // The timer is stopped so no later TIMEOUT follows this ERROR.
            DocumentReaderSDK.notifyClient(FeedbackStatus.ERROR, null, "Camera permission denied.")
        }
    }

    private fun bindCameraProvider(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // get does not block because the listener runs only after the future completes; it sits
        // outside the try, so a failed future propagates.
        cameraProvider = cameraProviderFuture.get()
        try {
            // Unbinding first means a repeated start replaces earlier use cases instead of adding
            // to them.
            cameraProvider?.unbindAll()
            val previewUseCase = createPreviewUseCase()
            val imageAnalysis = createImageAnalysis()
            val useCaseGroup = UseCaseGroup.Builder().addUseCase(previewUseCase).addUseCase(imageAnalysis).build()
            // Bound to the fragment's lifecycle, so CameraX also stops the camera when the
            // fragment stops.
            camera = cameraProvider?.bindToLifecycle(this, cameraSelector, useCaseGroup)
        } catch (e: Exception) {
            DebugLog.error("Use case binding failed", e)
        }
    }

    @ExperimentalGetImage
    private fun analyzeFrame(imageProxy: ImageProxy) {
        // Passes the preview size and mask rect, plus three callbacks: feedback text with a frame
        // color, a detection result, and a border drawable for vOverlay.
        documentProcessor.detectDocument(
            imageProxy,
            cameraPreview.width,
            cameraPreview.height,
            previewMaskRect,
            { message, color ->
                showFeedbackMessage(message)
                updateFrameColor(color)
            },
            { bitmap, predictedClass, predictions ->
                handleDocumentDetection(bitmap, predictedClass, imageProxy, predictions)
            },
            { borderDrawable ->
                activity?.runOnUiThread { vOverlay.background = borderDrawable }
            }
        )
    }

    private fun showFeedbackMessage(@StringRes messageId: Int) {
        val activityInstance = this.activity
        // The analyzer may call this from its pool, so the text is resolved and sent on the UI
        // thread; nothing happens once the fragment is detached.
        activityInstance?.runOnUiThread { showFeedbackOnUi(messageId) }
    }

    private fun showFeedbackOnUi(@StringRes messageId: Int) {
        val message = getLocalizedString(messageId)
        notifyFeedback(message)
    }

    private fun showHintImage() {
        DebugLog.log("invoked")
        val hintBitmapList = DocumentReaderSDK.hintImage
        if (hintBitmapList != null) {
            ivHintImage.visibility = View.VISIBLE
            ivHintImage.startAnimation(alphaAnimation)
            val currentPage = getPageCount()
            // Page 1 shows the first hint bitmap and page 2 the second, so the back stage of an ID
            // card needs at least two entries.
            val displayedImage = if (currentPage == 1) hintBitmapList[0] else hintBitmapList[1]
            ivHintImage.setImageBitmap(displayedImage)
        };
    }

    private fun tintFrameBackground(colorId: Int) {
        if (context != null && isAdded && isVisible) {
            // The layout background must be a GradientDrawable, or this cast throws.
            val drawable = flContent.background as GradientDrawable
            drawable.setColor(ContextCompat.getColor(requireContext(), colorId))
        } else {
            DebugLog.warn("$this not attached to a context.")
        }
    }

    /**
     * Only PASSPORT and ID_CARD are handled; for ID_CARD this is the back page, reported together
     * with the front image stored earlier.
     */
    private fun onCapturedPage(bitmap: Bitmap) {
        if (documentType == DocumentType.PASSPORT) {
            // Blocks analysis and releases the camera before encoding, so no further frame is
            // analysed after this capture.
            this.isProcessing = true
            releaseCamera()
            val imageString = ImageEncoder.encode(bitmap)
            this.frontImage = imageString
            DocumentReaderSDK.notifyCapture(bitmap, getPageCount())
            notifyScanStatus(this.frontImage, null)
        } else if (documentType == DocumentType.ID_CARD) {
            this.isProcessing = true
            releaseCamera()
            val imageString = ImageEncoder.encode(bitmap)
            this.backImage = imageString
            // scanStage is 1 here, so the page count is 2.
            DocumentReaderSDK.notifyCapture(bitmap, getPageCount())
            notifyScanStatus(this.frontImage, this.backImage)
        }
    }

    /**
     * Decides from the predicted label and the current stage whether the frame is a capture. Each
     * successful branch closes the ImageProxy and returns early; each rejection falls through to
     * an error message and the error frame color.
     */
    private fun handleDocumentDetection(bitmap:Bitmap,predictedClass: String,imageProxy: ImageProxy,predictions: DetectionResult) {
        DebugLog.log("invoked")
        var statusMsg: Int
        if (documentType == DocumentType.ID_CARD) {
            if (predictedClass == "ARE-New_front" ||  predictedClass == "ARE-Old_front") {
                // A first front capture stores the image and detection, moves scanStage to 1 and
                // tells the SDK the scanner is on side 2; analysis stays blocked until advanceScan
                // runs.
                if (scanStage == -1) {
                    showFeedbackMessage(ScanStatus.frontCaptured)
                    // For ID cards the face crop is taken from the front side only and not
                    // repeated at the back.
                    runFaceCrop(bitmap)
                    updateFrameColor(ColorIds.frameSuccess)
                    performHapticFeedback()
                    // Called before scanStage changes, so getPageCount still reports page 1.
                    DocumentReaderSDK.notifyCapture(bitmap, getPageCount())
                    isProcessing = true
                    scanStage = 1
                    frontImage = ImageEncoder.encode(bitmap)
                    frontPredictions = predictions
                    scheduleHideHintImage()
                    DocumentReaderSDK.notifyScannerState(
                        documentType,
                        2
                    )
                    imageProxy.close()
                    return
                } else {
                    statusMsg = ScanStatus.frontAlreadyScanned
                }
            } else if (predictedClass ==  "ARE-Old_back" || predictedClass ==  "ARE-New_back") {
                // A back side counts only after a front capture, or from the start when onCreate
                // set scanStage to 1 for readMRZPageOnly.
                if (scanStage == 1) {
                    backPredictions = predictions
                    // The readMRZPageOnly check comes first, so isMismatchedAre, which reads
                    // frontPredictions, is not called in that mode, where no front is captured.
                    if(!DocumentReaderSDK.readMRZPageOnly && isMismatchedAre()){
                        statusMsg = ScanStatus.sidesMismatch
                    }else{
                        isProcessing = true
                        performHapticFeedback()
                        onCapturedPage(bitmap)
                        imageProxy.close()
                        return
                    }

                } else {
                    statusMsg = ScanStatus.frontSideRequired
                }
            } else {
                statusMsg = ScanStatus.unknownDocument
            }
        } else if (documentType == DocumentType.PASSPORT) {
            if (predictedClass ==  "Passport") {
                isProcessing = true
                // runFaceCrop runs before onCapturedPage, so faceCropRunning is already true when
                // notifyScanStatus checks it, and the result waits for the crop.
                runFaceCrop(bitmap)
                performHapticFeedback()
                onCapturedPage(bitmap)
                imageProxy.close()
                return
            } else {
                statusMsg = ScanStatus.notPassport
            }
        } else if (documentType == DocumentType.VISA) {
            // Visas follow the passport steps inline, because onCapturedPage does not handle VISA.
            if (predictedClass ==  "Visa") {
                isProcessing = true
                runFaceCrop(bitmap)
                performHapticFeedback()
                releaseCamera()
                var imageString = ImageEncoder.encode(bitmap)
                frontImage = imageString
                DocumentReaderSDK.notifyCapture(bitmap, getPageCount())
                notifyScanStatus(frontImage, null)
                imageProxy.close()
                return
            } else {
                statusMsg = ScanStatus.notVisa
            }
        } else {
            statusMsg = ScanStatus.unknownDocument
        }
        // Rejections on consecutive frames are deduplicated in notifyFeedback, and
        // updateFrameColor skips the tint if the error color is already applied.
        showFeedbackMessage(statusMsg)
        updateFrameColor(ColorIds.frameError)
        imageProxy.close()
    }

    private fun notifyFeedback(message: String) {
        // Skips the SDK call when the text equals the previous one, for example the same rejection
        // on consecutive frames.
        if (isAdded && lastFeedback != message) {
            lastFeedback = message
            DocumentReaderSDK.notifyScannerFeedback(message)
        }
    }

    private fun notifyScanStatus(frontImage: String?, backImage: String?) {
        stopTimer()
        scheduleHideHintImage()
        // If the crop is still busy, notifyPending hands the final notification to
        // faceCropListener; the check and the flag change happen under the lock the listener uses.
        val cropRunning = synchronized(this) {
            if (this.faceCropRunning) notifyPending = true
            this.faceCropRunning
        }
        if (!cropRunning){
            // documentClass is null here if the crop finished without a bitmap.
            val output = MDROutput(frontImage, backImage, documentClass);
            DocumentReaderSDK.notifyClient(FeedbackStatus.COMPLETE, output, "Success");
        }else {
            DebugLog.log("notifyUserDocumentScanStatus-> face crop process is not finished yet!")
        }
    }

    private fun unbindCamera(){
        cameraProvider?.unbindAll()
    }

    private fun bindViews(view: View) {
        DebugLog.log("invoked")
        cameraPreview = view.requireViewById(ViewIds.mdrCameraPreview)
        cvFrameBorder = view.requireViewById(ViewIds.mdrCVFrame)
        ivHintImage = view.requireViewById(ViewIds.mdrIvHintImage)
        // The hint animation is created here, before showHintImage can start it.
        setupHintAnimation()
        vOverlay = view.requireViewById(ViewIds.mdrVOverlay)
        ivMaskFrame = view.requireViewById(ViewIds.mdrMaskFrame)
        flContent = view.requireViewById(ViewIds.flContent);
    }

    private fun initScanner() {
        DebugLog.log("invoked")
    }

    // override methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DebugLog.log("invoked")
        return inflater.inflate(LayoutIds.scanner, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Any saved state marks the next instance as restored.
        outState.putBoolean(stateKey,true);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLog.log("invoked")
        if (savedInstanceState != null) {
            isRestored = savedInstanceState.getBoolean(stateKey,false);
        }
        // Views are bound before sizing, and the mask overlay is only posted, so it is built after
        // the new frame size is laid out.
        bindViews(view);
        initScanner()
        sizeContentFrame()
        scheduleMaskOverlay();
        applyContentPadding();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        DebugLog.log("invoked")
        if (savedInstanceState != null) {
            // A restored instance skips the setup below, leaving documentType and
            // documentProcessor unset.
            isRestored = savedInstanceState.getBoolean(stateKey, false);
        }
        if (!isRestored) {
            val sdk = DocumentReaderSDK
            // documentType must be set on the SDK before the fragment is created; the !! throws
            // otherwise.
            documentType = sdk.documentType!!
            if (documentType == DocumentType.ID_CARD && sdk.readMRZPageOnly) {
                // In MRZ-only mode the front stage is skipped, so the back is the first capture
                // expected.
                scanStage = 1;
            }
            documentProcessor = DocumentProcessor(sdk.tfLiteModelManager!!);
        }
    }

    override fun onResume() {
        super.onResume();
        DebugLog.log("invoked")
        val sdk = DocumentReaderSDK
        if (sdk.documentType != null) {
            // Locale resources are rebuilt on every resume, before the permission request starts
            // the flow that reads strings.
            updateLocale(sdk.locale)
            if (!this.isRestored) {
                val permission = CAMERA;
                // Each resume of a fresh instance requests the permission again, and a grant
                // restarts camera binding and the timeout.
                permissionLauncher.launch(permission)
            } else {
                // A restored instance does not resume scanning and reports TIMEOUT instead.
                sdk.notifyClient(FeedbackStatus.TIMEOUT, null, "Timeout reached.");
            }
        } else {
            DebugLog.log("onResume-> documentType is null somehow: unknown scenario");
            sdk.notifyClient(FeedbackStatus.ERROR, null, "Invalid document configuration.");
        }
    }

    override fun onPause() {
        super.onPause()
        DebugLog.log("invoked")
    }

    override fun onStop() {
        DebugLog.log("invoked")
        // Only the timer stops here; the camera use cases follow the lifecycle they are bound to.
        stopTimer()
        super.onStop()
    }

    override fun onDestroyView() {
        DebugLog.log("invoked")
        super.onDestroyView()
    }

    override fun onDestroy() {
        DebugLog.log("invoked")
        releaseCamera()
        // shutdown rejects new analyzer tasks while letting already queued ones finish.
        executor.shutdown()
        super.onDestroy()
    }

    // interface methods
    fun captureDocument() {
        DebugLog.log("invoked")
        // Manual capture works only while analysis is unblocked, and it then blocks analysis so
        // the analyzer stops taking frames.
        if (!isProcessing) {
            isProcessing = true
            // PreviewView.getBitmap must be called on the main thread, hence the post.
            requireActivity().runOnUiThread { captureCurrentFrame() }
        } else {
            DebugLog.log("captureDocumentImage-> invoke DocumentReaderSDK.go() before capturing document.")
        }
    }

    fun advanceScan() {
        DebugLog.log("invoked")
        showHintImage();
        // In the back stage of a two-sided scan, the frame is reset to scanning and analysis
        // resumes after 200 ms; otherwise analysis resumes at once.
        if(scanStage == 1 && !DocumentReaderSDK.readMRZPageOnly){
            showFeedbackMessage(ScanStatus.scanning);
            updateFrameColor(ColorIds.frameDefault);
            val handler = Handler(Looper.getMainLooper());
            handler.postDelayed({unblockAnalysis();}, 200)
        }else{
            isProcessing = false;
        }
    }

    /**
     * The overlay that receives the border drawables produced during detection.
     */
    fun getOverlayView(): ViewGroup = vOverlay

}
