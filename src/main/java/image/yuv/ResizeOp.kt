/*
 * Resizes an RGB TensorImage in place to a fixed width and height, and maps points in the resized
 * image back to input coordinates.
 */
package image.yuv

import android.graphics.Bitmap
import android.graphics.PointF
import app.liveness.ImageUtils
import org.tensorflow.lite.support.common.internal.SupportPreconditions
import org.tensorflow.lite.support.image.ColorSpaceType
import org.tensorflow.lite.support.image.ImageOperator
import org.tensorflow.lite.support.image.TensorImage

class ResizeOp(
    private val height: Int,
    private val width: Int
) : ImageOperator {

    override fun apply(image: TensorImage): TensorImage {
        SupportPreconditions.checkArgument(
            image.colorSpaceType == ColorSpaceType.RGB,
            "Only RGB images are supported in ResizeOp, but not " + image.colorSpaceType.name
        )
        // Inputs smaller than the target on either side go to ImageUtils.scaleAndCenter; others
        // are scaled with filtering straight to width by height, whatever their aspect ratio.
        val bitmap =
            if (image.bitmap.height < height || image.bitmap.width < width) {
                ImageUtils.scaleAndCenter(image.bitmap, height, width)
            } else {
                Bitmap.createScaledBitmap(image.bitmap, width, height, true)
            }
        image.load(bitmap)
        return image
    }

    override fun getOutputImageWidth(inputImageHeight: Int, inputImageWidth: Int) = width

    override fun getOutputImageHeight(inputImageHeight: Int, inputImageWidth: Int) = height

    /**
     * Scales by input over output size: with input width 448 and width 224, x = 112 maps to 224.
     */
    override fun inverseTransform(point: PointF, inputImageHeight: Int, inputImageWidth: Int) =
        PointF(point.x * inputImageWidth / width, point.y * inputImageHeight / height)
}
