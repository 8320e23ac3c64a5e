package com.fenvabex.mdr.scanner

import android.graphics.Bitmap
import android.graphics.PointF
import android.media.FaceDetector
import android.os.Handler
import android.os.Looper
import util.DebugLog
import java.util.concurrent.Executors
import kotlin.math.max

/**
 * Face Extraction from Document - Detect and crop face from document images.
 *
 * Uses Android's FaceDetector to find a single face and crops a region
 * proportional to the detected eye distance.
 */
class FaceCropper {

    /**
     * One worker thread runs crops one at a time, so writes to croppedFace never overlap.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    interface FaceCropCallback {
        fun onFaceCropped(faceBitmap: Bitmap?)
    }

    private var callback: FaceCropCallback? = null
    private var croppedFace: Bitmap? = null

    fun cropFaceAsync(documentBitmap: Bitmap, callback: FaceCropCallback) {
        // FaceDetector only accepts RGB_565 bitmaps. The worker also gets its own copy instead of
        // the caller's bitmap.
        val copy = documentBitmap.copy(Bitmap.Config.RGB_565, false)
        this.callback = callback
        executor.execute {
            croppedFace = null
            cropFace(copy)
            val face = croppedFace
            mainHandler.post {
                // Runs on the main thread after cropFace finishes. croppedFace is cleared before
                // each crop and only written when a crop succeeds.
                callback.onFaceCropped(face)
            }
        }
    }

    private fun cropFace(bitmap: Bitmap) {
        // Ensure even dimensions (FaceDetector requirement)
        val scaled = scaleToEven(bitmap)

        // Detect a single face
        val detector = FaceDetector(scaled.width, scaled.height, 1)
        // findFaces fills at most as many slots as the array has, so one slot means one face; the
        // slot stays null if none is found.
        val faces = arrayOfNulls<FaceDetector.Face>(1)
        detector.findFaces(scaled, faces)

        faces[0]?.let { face ->
            var sideLen = (face.eyesDistance() / 0.25).toFloat()
            val facePos = PointF()
            face.getMidPoint(facePos)

            // Compute top-left corner of crop region
            var startX = max((facePos.x - (sideLen / 2)).toInt(), 0)
            var startY =
                max((facePos.y - ((0.6 * sideLen).toInt() + 1)).toInt(), 0)

            var cropHeight = (sideLen / 0.75).toFloat()

            // Ensure the crop region fits within the image bounds
            if (startX + sideLen > scaled.width) sideLen = scaled.width.toFloat()
            if (startY + cropHeight > scaled.height) cropHeight = scaled.height.toFloat()

            var endY = startY + cropHeight
            if (endY > scaled.height) cropHeight -= (endY - scaled.height)

            // If the width was reset to the full image width, this trims it back to the space
            // right of startX. For example, width 300, startX 200 and side 160 becomes 300, then
            // 100.
            var endX = startX + sideLen
            if (endX > scaled.width) sideLen -= (endX - scaled.width)

            // createBitmap throws for a zero or out-of-range size; that is logged and croppedFace
            // keeps its value.
            try {
                croppedFace = Bitmap.createBitmap(
                    scaled, startX, startY,
                    sideLen.toInt(), cropHeight.toInt()
                )
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
                DebugLog.e("cropFace-> ${ex.message}")
            }
        } ?: DebugLog.e("cropFace-> no face detected from document")
    }

    private fun scaleToEven(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // Odd sizes lose one pixel by scaling, not cropping.
        val newWidth = if (width % 2 == 1) width - 1 else width
        val newHeight = if (height % 2 == 1) height - 1 else height
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }
}
