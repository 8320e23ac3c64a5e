/*
 * Scores a face bitmap with a TFLite model fed a byte tensor, returning the first output float, or
 * 1 if the interpreter or bitmap is null.
 */
package app.inference

import android.graphics.Bitmap
import app.liveness.ImageUtils
import java.nio.FloatBuffer
import java.util.concurrent.TimeUnit

class ImageScoreModel : TfliteModel<Bitmap?, Float>() {

    private val converter = ByteImageConverter()

    override val modelAssetName: String
        get() = "alita_4t3_android_v11.tflite"

    override fun infer(data: Bitmap?): Float {
        val interpreter = interpreterFuture[5, TimeUnit.SECONDS] ?: return 1f

        // Input shape is read as [batch, height, width, channels], so index 2 is width and index 1
        // is height.
        val inputWidth = interpreter.getInputTensor(0).shape()[2]
        val inputHeight = interpreter.getInputTensor(0).shape()[1]

        val faceBitmap = data ?: return 1f

        val response = FloatBuffer.allocate(4)

        // Bitmaps no larger than the input are stretched to it exactly, without filtering.
        val scaledFaceBitmap = if (faceBitmap.height <= inputHeight && faceBitmap.width <= inputWidth) {
            Bitmap.createScaledBitmap(faceBitmap, inputWidth, inputHeight, false)
        } else {
            ImageUtils.scaleAndCenter(faceBitmap, inputHeight, inputWidth)
        }

        interpreter.run(converter.toByteTensor(scaledFaceBitmap), response)

        return response.get(0)
    }
}
