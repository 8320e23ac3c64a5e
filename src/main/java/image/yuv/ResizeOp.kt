package image.yuv

import android.graphics.Bitmap
import app.liveness.ImageUtils
import ww.h_2

/**
 * Takes the height before the width.
 */
class ResizeOp(
    private val height: Int,
    private val width: Int
) : ww.e_2 {

    override fun apply(image: h_2): h_2 {
        uw.a_2.b(
            image.d() == ww.b_2.RGB,
            "Only RGB images are supported in ResizeOp, but not " + image.d().name
        )
        // An image smaller than the target in either dimension goes to scaleAndCenter. Otherwise
        // it is stretched to width x height without keeping the aspect ratio.
        val bitmap =
            if (image.b().height < height || image.b().width < width) {
                ImageUtils.scaleAndCenter(image.b(), height, width)
            } else {
                Bitmap.createScaledBitmap(image.b(), width, height, true)
            }
        image.h(bitmap)
        return image
    }
}
