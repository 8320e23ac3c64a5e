/*
 * Scores a pair of bitmaps as one batch of two float tensors, returning the model's single output,
 * or 0 when the interpreter is missing or the run throws.
 */
package app.inference

import android.graphics.Bitmap
import java.util.concurrent.TimeUnit

class TwoFrameScoreModel : TfliteModel<Pair<Bitmap, Bitmap>, Float>() {

    private val imagePreprocessor = FloatImageConverter()

    override val modelAssetName: String
        get() = "steve_0006.tflite"

    /**
     * One output array is reused and overwritten by every call.
     */
    private val output = floatArrayOf(0f)

    override fun infer(data: Pair<Bitmap, Bitmap>): Float {
        return interpreterFuture[5, TimeUnit.SECONDS]?.run {

            val input = Array(2) {
                Array(data.first.height) {
                    Array(data.first.width) {
                        FloatArray(3)
                    }
                }
            }

            // Each row is replaced, so every frame keeps its own bitmap's size.
            input[0] = imagePreprocessor.toFloatTensor(data.first)[0]
            input[1] = imagePreprocessor.toFloatTensor(data.second)[0]

            try {
                run(input, output)
                output[0]
            } catch (e: Exception) {
                0f
            }
        } ?: 0f
    }
}
