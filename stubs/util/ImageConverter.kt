// Stand-in for the document-reader SDK's ImageConverter (absent from the tree): camera RGBA frame to bitmap, and
// bitmap to OpenCV matrix.
package util

import android.graphics.Bitmap
import android.media.Image
import org.opencv.android.Utils
import org.opencv.core.Mat

object ImageConverter {
    /** The frame must be RGBA_8888, as the scanner's analysis asks for. */
    @JvmStatic
    fun imageToBitmap(image: Image): Bitmap {
        val plane = image.planes[0]
        val rowPixels = plane.rowStride / plane.pixelStride
        val bitmap = Bitmap.createBitmap(rowPixels, image.height, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(plane.buffer)
        return Bitmap.createBitmap(bitmap, 0, 0, image.width, image.height)
    }

    @JvmStatic
    fun bitmapToMat(bitmap: Bitmap): Mat = Mat().also { Utils.bitmapToMat(bitmap, it) }
}
