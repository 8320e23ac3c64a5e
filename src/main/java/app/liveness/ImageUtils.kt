/*
 * Prepares bitmaps for face processing: scaleAndCenter draws a source into a new bitmap so it
 * fills it with a uniform scale, and alignFace warps an image so three normalized landmarks land
 * on a fixed template before shrinking it to 112x112. Both methods draw into freshly allocated
 * bitmaps, and alignFace recycles its intermediates before returning.
 */
package app.liveness

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import kotlin.math.max

object ImageUtils {
    // Scales the source so it covers the output bitmap and centers it there
    fun scaleAndCenter(source: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val srcWidth = source.width
        val srcHeight = source.height
        val widthScale = targetHeight / srcWidth.toFloat()
        val heightScale = targetWidth / srcHeight.toFloat()
        // Taking the larger ratio makes the scaled image at least as large as the output on both
        // axes, so no empty border remains and the excess is cropped; a 100x50 source into 200x200
        // gives ratios 2 and 4, so it is scaled by 4 to 400x200.
        val scale = max(widthScale, heightScale)
        val scaledWidth = srcWidth * scale
        val scaledHeight = srcHeight * scale
        // Offsets turn negative when the scaled image overflows, which centers the crop: (200 -
        // 400) / 2 = -100 in the example above.
        val left = (targetHeight - scaledWidth) / 2f
        val top = (targetWidth - scaledHeight) / 2f
        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
        // The non-null assertion throws if the source bitmap reports no config.
        val dest = createBitmap(targetHeight, targetWidth, config = source.config!!)
        val canvas = Canvas(dest)
        canvas.drawBitmap(source, null, targetRect, null)
        return dest
    }

    // Aligns the face to a 112x112 landmark template using three facial landmarks
    fun alignFace(srcImage: Bitmap, facialLandmarks: Array<DoubleArray>): Bitmap {

        val width = (srcImage.width).toFloat()
        val height = (srcImage.height).toFloat()
        // Side of the square working canvas, equal to the longer image side, e.g. 640 for a
        // 640x480 image.
        val resize_size = max(width, height).toDouble().toInt()

        val landmarkTemplate = arrayOf(
            doubleArrayOf(38.2946, 51.6963),
            doubleArrayOf(73.5318, 51.5014),
            doubleArrayOf(56.0252, 71.7366)
        )
        val imgWidth = 112

        // resize src_template
        for (i in 0..2) {
            for (col in 0..1)

                // Maps the template from 112-pixel space onto the square canvas, e.g. 38.2946 /
                // 112 * 640 ≈ 218.83 for a 640-pixel side.
                landmarkTemplate[i][col] = landmarkTemplate[i][col] / imgWidth.toDouble() * resize_size.toDouble()
        }


        val paddedImage = createBitmap(resize_size, resize_size)

        // pad the source image to a square
        var canvas = Canvas(paddedImage)
        // Drawing at the top-left keeps original pixel coordinates valid inside the square.
        canvas.drawBitmap(srcImage, 0f, 0f, null)

        // Calculate the transformation matrix
        val transformedImage = createBitmap(resize_size, resize_size)
        canvas = Canvas(transformedImage)
        // Landmarks are read as fractions of width and height; at least three rows of two values
        // are needed.
        val srcPoints = floatArrayOf(
            (facialLandmarks[0][0].toFloat() * width), (facialLandmarks[0][1].toFloat() * height),
            (facialLandmarks[1][0].toFloat() * width), (facialLandmarks[1][1].toFloat() * height),
            (facialLandmarks[2][0].toFloat() * width), (facialLandmarks[2][1].toFloat() * height)
        )
        val dstPoints = floatArrayOf(
            landmarkTemplate[0][0].toFloat(), landmarkTemplate[0][1].toFloat(),
            landmarkTemplate[1][0].toFloat(), landmarkTemplate[1][1].toFloat(),
            landmarkTemplate[2][0].toFloat(), landmarkTemplate[2][1].toFloat()
        )
        val M = Matrix()
        // Three point pairs define an affine transform that moves each landmark onto its template
        // position.
        M.setPolyToPoly(srcPoints, 0, dstPoints, 0, srcPoints.size shr 1)
        canvas.drawBitmap(paddedImage, M, null)

        // return scaled
        val aligned = transformedImage.scale(112, 112, false)
        paddedImage.recycle()
        transformedImage.recycle()
        return aligned
    }
}
