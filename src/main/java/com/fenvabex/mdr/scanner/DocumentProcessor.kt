/*
 * Turns camera frames into status updates and, when conditions are met, into an upright, cropped
 * and classified document image, using a chain of TFLite models on a background coroutine.
 * detectDocument segments each frame for four corners, maps them into window coordinates and
 * scores them against the on-screen mask. When the mask score is 0 and the corners are stable, it
 * waits until CameraResolution.minIntervalMs has passed since lastRunTime, then alignAndClassify
 * deskews and uprights the crop and classifyCropped picks a label, runs a label-specific detector
 * and validates the result. The shared state is lastRunTime and idle: most outcomes other than a
 * delivered result reset lastRunTime, which restarts the wait.
 */
package com.fenvabex.mdr.scanner

import android.graphics.Bitmap
import android.graphics.RectF
import android.media.Image
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import org.opencv.core.Point
import org.opencv.core.Size
import b1.ColorIds
import b1.ScanStatus
import app.tflite.DetectionConfig
import app.tflite.DetectionResult
import app.tflite.TFLiteModelManager
import app.tflite.YoloUtils
import util.ImageConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

class DocumentProcessor(private val tfLiteModelManager: TFLiteModelManager) {

    /**
     * Work runs on Dispatchers.Default, so uiCallback, resultCallback and the state below are used
     * from background threads, not the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Time of the last reset; alignment waits until minIntervalMs has passed since this value.
     */
    private var lastRunTime = 0L
    /**
     * True before the first markStarted call and again after a result is delivered, so the next
     * markStarted restarts the timer.
     */
    private var idle = true

    /**
     * Only the first call after an idle period stamps the timer; repeated calls leave it
     * unchanged.
     */
    fun markStarted() {
        if (idle) {
            lastRunTime = System.currentTimeMillis()
            idle = false
        }
    }

    @ExperimentalGetImage
    fun detectDocument(
        imageProxy: ImageProxy,
        windowWidth: Int,
        windowHeight: Int,
        maskRect: RectF,
        uiCallback: (statusId: Int, colorId: Int) -> Unit,
        resultCallback: ((Bitmap, String, DetectionResult) -> Unit),
        debugCallback: (LineDrawable) -> Unit
    ) {

        scope.launch {

            // Throws if the proxy carries no underlying Image.
            val image : Image = imageProxy.image!!

            val originalBitmap = ImageConverter.imageToBitmap(image)
            // The frame is forced to a 1440x1440 square regardless of aspect ratio, so the
            // 90-degree rotation below keeps both dimensions at 1440.
            val scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, 1440, 1440, true)
            val originalMat = ImageConverter.bitmapToMat(scaledBitmap)
            Core.rotate(originalMat, originalMat, Core.ROTATE_90_CLOCKWISE)

            val detection = YoloUtils.documentDetect(originalMat, tfLiteModelManager.segmentationModel, 416)

            // A result Mat with four rows means four corner points were found; any other count
            // reports NO_DOCUMENT.
            if (detection.size().height == 4.0) {  // four corner points found

                val boxPoints = YoloUtils.orderPoints(detection.toArray())

                val oldSize = intArrayOf(originalMat.cols(), originalMat.rows())
                val newWidth = windowWidth
                // Because the Mat is square, newHeight equals windowWidth; with a 1080x1920
                // window, newHeight is 1080 and paddingHeight is (1080 - 1920) / 2 = -420.
                val newHeight = originalMat.rows() * windowWidth / originalMat.cols()
                val newSize = intArrayOf(newWidth, newHeight)
                val paddingHeight = (newHeight - windowHeight) / 2

                val scaledBoxPoints = YoloUtils.scaleBoxPoints(
                    boxPoints, oldSize, newSize, paddingHeight
                )

                if (YoloUtils.isValidQuad(scaledBoxPoints)) {

                    // A result of 1 gives CAPTURE_READY and any other nonzero result gives
                    // ADJUST_POSITION; only 0 falls through to the stability check.
                    val detectionResult = YoloUtils.maskMatchLevel(scaledBoxPoints, maskRect, 0.3)
                    if (detectionResult != 0) {
                        lastRunTime = System.currentTimeMillis()
                        val statusId: Int = if (
                            detectionResult == 1
                        ) ScanStatus.CAPTURE_READY else ScanStatus.ADJUST_POSITION
                        uiCallback(statusId, ColorIds.GREEN)
                        imageProxy.close()
                    } else if (YoloUtils.isStable(boxPoints, 10.0)) {

                        // Stability is judged on the unscaled corner points from the square image,
                        // with a tolerance of 10.0.
                        uiCallback(ScanStatus.HOLD_STILL, ColorIds.YELLOW)
                        val currentTime = System.currentTimeMillis()

                        // Alignment runs only once the timer has gone undisturbed for
                        // minIntervalMs.
                        if ((currentTime - lastRunTime) >= CameraResolution.minIntervalMs) {
                            alignAndClassify(originalMat, boxPoints, imageProxy, uiCallback, resultCallback)
                        } else {
                            imageProxy.close()
                        }

                    } else {

                        // Resetting here makes any unstable frame restart the wait before
                        // alignment.
                        lastRunTime = System.currentTimeMillis()

                        uiCallback(ScanStatus.NOT_DETECTED, ColorIds.GREEN)
                        imageProxy.close()
                    }

                } else {

                    lastRunTime = System.currentTimeMillis()

                    uiCallback(ScanStatus.TOO_FAR, ColorIds.GREEN)
                    imageProxy.close()

                }
            } else {

                // This branch leaves lastRunTime unchanged, unlike the other failure branches.
                uiCallback(ScanStatus.NO_DOCUMENT, ColorIds.RED)
                imageProxy.close()

            }
        }
    }

    private fun alignAndClassify(
        originalMat: Mat,
        boxPoints: Array<Point>,
        imageProxy: ImageProxy,
        uiCallback: (statusId: Int, colorId: Int) -> Unit,
        resultCallback: ((Bitmap, String, DetectionResult) -> Unit)
    ) {

        // The Mat is cloned, so alignment leaves originalMat unchanged.
        val alignedDoc = YoloUtils.alignDocument(
            originalMat.clone(), boxPoints, DetectionConfig.docTargetDims()
        )

        val orientationIndex = YoloUtils.classify(
            alignedDoc, tfLiteModelManager.orientationModel, 320
        )

        // The label at the highest-scoring index is taken; "inverted" is rotated 180 degrees in
        // place, and other labels are used as they are.
        val orientation = DetectionConfig.orientationLabels()[YoloUtils.argMax(orientationIndex)]
        if (orientation == "inverted") {
            Core.rotate(alignedDoc, alignedDoc, Core.ROTATE_180)
        }

        classifyCropped(
            alignedDoc, imageProxy, uiCallback, resultCallback
        )

    }

    /**
     * Passports are resized in place to passportSize and run through categoryModel with the
     * passport config; every other label uses mrzModel with the default config, both at input size
     * 640.
     */
    private fun detectWithModel(label: String, alignedDocument: Mat) =
         if (label == "Passport") {
            Imgproc.resize(
                alignedDocument,
                alignedDocument,
                Size(
                    DetectionConfig.passportSize()[0],
                    DetectionConfig.passportSize()[1]
                )
            )
            YoloUtils.detect(
                alignedDocument,
                tfLiteModelManager.categoryModel,
                640,
                DetectionConfig.passportDetectionConfig()
            )
        } else {
            YoloUtils.detect(
                alignedDocument,
                tfLiteModelManager.mrzModel,
                640,
                DetectionConfig.defaultDetectionConfig()
            )
         }

    private fun classifyCropped(
        croppedDoc: Mat,
        imageProxy: ImageProxy,
        uiCallback: (statusId: Int, colorId: Int) -> Unit,
        resultCallback: ((Bitmap, String, DetectionResult) -> Unit)
    ) {

        // The label is taken at the highest-scoring index, but it is acted on only when that score
        // is at least 0.85.
        val classification = YoloUtils.classify(croppedDoc, tfLiteModelManager.typeModel, 416)
        val confidence = YoloUtils.maxConfidence(classification)
        val label = DetectionConfig.classLabels()[YoloUtils.argMax(classification)]

        val statusId: Int
        val colorId: Int
        if (confidence >= 0.85f) {

            val detection = detectWithModel(label, croppedDoc)
            detection.label = label

            // Flagged detections reject every label except "Passport".
            if (detection.isFlagged && label != "Passport") {

                statusId = ScanStatus.WRONG_DOCUMENT_TYPE
                colorId = ColorIds.GREEN
                lastRunTime = System.currentTimeMillis()

            } else if (detection.isComplete()) {

                if (DocumentChecker.validateDocument(croppedDoc, detection, label, 0.8f) == 0) {

                    // The RGB_565 bitmap matches the Mat's size, which is already resized for
                    // passports.
                    val bitmap = Bitmap.createBitmap(
                        croppedDoc.cols(), croppedDoc.rows(), Bitmap.Config.RGB_565)
                    Utils.matToBitmap(croppedDoc, bitmap)
                    resultCallback(bitmap, label, detection)
                    // Returns early, so the status update and close at the end are not reached on
                    // this path.
                    idle = true
                    return

                } else {

                    statusId = ScanStatus.INVALID_DOCUMENT
                    colorId = ColorIds.GREEN
                    lastRunTime = System.currentTimeMillis()

                }
            } else {
                statusId = ScanStatus.NOT_READY
                colorId = ColorIds.GREEN
                lastRunTime = System.currentTimeMillis()
            }
        } else {
            // Low classification confidence is reported like a frame with no document.
            statusId = ScanStatus.NO_DOCUMENT
            colorId = ColorIds.RED
            lastRunTime = System.currentTimeMillis()
        }
        uiCallback(statusId, colorId)
        imageProxy.close()

    }

}
