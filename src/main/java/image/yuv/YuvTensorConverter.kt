/*
 * Converts camera frames to float TensorImages. The first process call only creates RenderScript
 * and the YUV-to-RGB intrinsic. Later calls pick a power-of-two downsampling, convert into a
 * cached bitmap, then rotate and resize through an ImageProcessor. Allocations, the bitmap and the
 * scratch buffer sit behind the instance lock that close also takes. The closed flag is checked
 * before and inside that lock, and a ClosedException inside process becomes a null result. The
 * flag is never reset, so after close every call returns null.
 */
package image.yuv

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.util.Size
import app.settings2.AppConfig
import org.tensorflow.lite.DataType
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.ops.Rot90Op
import org.tensorflow.lite.support.image.TensorImage

/**
 * Turns an ImageFrame into a TensorImage through RenderScript YUV-to-RGB conversion, reusing allocations,
 * the bitmap and a scratch buffer while frame sizes stay the same.
 */
class YuvTensorConverter(
    config: AppConfig,
    private val context: Context
) {
    class ClosedException : Exception()

    enum class Rotation(val degrees: Int) {
        R90(90), R0(0), R270(270)
    }

    private var closed = false
    private lateinit var renderScript: RenderScript
    private lateinit var scriptYuvToRgb: ScriptIntrinsicYuvToRGB
    private var outputBitmapPair: Pair<Allocation, Bitmap>? = null
    private var inputAllocation: Allocation? = null
    private var scratchBuffer: ByteArray? = null

    /**
     * Repeated calls do nothing. The script is destroyed only when renderScript exists, because
     * both are assigned in the same block.
     */
    fun close() =
        synchronized(this) {
             if (!closed) {
                closed = true
                inputAllocation?.destroy()
                inputAllocation = null

                outputBitmapPair?.let {
                    it.first.destroy()
                    it.second.recycle()
                }
                outputBitmapPair = null

                if (::renderScript.isInitialized) {
                    scriptYuvToRgb.destroy()
                    renderScript.destroy()
                }
            }
        }

    fun process(image: ImageFrame, targetSize: Size, orientation: Rotation): TensorImage? {
        try {
            if (!::renderScript.isInitialized) {
                // The first call only sets up RenderScript and yields no image
                renderScript = RenderScript.create(context)
                    .also {
                        scriptYuvToRgb = ScriptIntrinsicYuvToRGB.create(it, Element.U8_4(it))
                    }
                return null
            }
            // Find maximum power of 2 for downsampling
            val maxDecimation = maxOf(image.width, image.height) / maxOf(targetSize.width, targetSize.height)
            val decimation = sequence {
                // A ratio of 0 gives highestOneBit 0 and 32 trailing zeros, outside 0..30, so the
                // sequence is empty and decimation falls back to 0.
                var i = Integer.numberOfTrailingZeros(Integer.highestOneBit(maxDecimation))
                    .takeIf { it in 0..30 }
                while (i != null) {
                    yield(i)
                    // Candidates decrement the exponent, so 3 is followed by 2 and 1 and the
                    // sequence stops before 0.
                    i = (i - 1).takeIf { it > 0 }
                }
            }.firstOrNull { i ->
                image.width % (1 shl (i + 2)) == 0 && image.height % (1 shl (i + 1)) == 0
            } ?: 0

            // The divisibility test keeps the shifted width a multiple of 4 and the shifted height
            // a multiple of 2, so the half-size chroma rows divide evenly.
            val inputSize = Size(image.width shr decimation, image.height shr decimation)

            // Read outside the lock, so the lazy copy never holds it; close can run meanwhile,
            // which is why closed is checked both here and inside.
            val croppedImage = image.data
            if (closed) throw ClosedException()
            val rgbBitmap = synchronized(this) {
                if (closed) throw ClosedException()
                // Initialize the input allocation
                val inputElemCount = inputSize.width * inputSize.height * 3 / 2
                // One U8 element per byte; reused only while its x dimension equals the NV12 byte
                // count of inputSize.
                val inAlloc = inputAllocation
                    .takeIf { it?.type?.x == inputElemCount }
                    ?: run {
                        inputAllocation?.destroy()
                        return@run Allocation.createSized(renderScript, Element.U8(renderScript), inputElemCount)
                            .also {
                                inputAllocation = it
                            }
                    }
                if (decimation == 0) {
                    inAlloc.copyFrom(croppedImage)
                } else {
                    // Downsample into the scratch buffer
                    val downsampledImage =
                        scratchBuffer
                            .takeIf { it?.size == inputSize.height * inputSize.width * 3 / 2 }
                            ?: ByteArray(inputSize.height * inputSize.width * 3 / 2)
                                .also {
                                    scratchBuffer = it
                                }
                    downsampleNV12(
                        croppedImage,
                        downsampledImage,
                        image.width,
                        image.height,
                        decimation
                    )
                    inAlloc.copyFrom(downsampledImage)
                }

                // Rebuilt only when the dimensions change, with the old allocation destroyed and
                // the old bitmap recycled first.
                val outAllocAndBitmap = outputBitmapPair
                    .takeIf { it?.second?.width == inputSize.width && it?.second?.height == inputSize.height }
                    ?: run {
                        outputBitmapPair?.first?.destroy()
                        outputBitmapPair?.second?.recycle()
                        return@run Bitmap.createBitmap(
                            inputSize.width,
                            inputSize.height,
                            Bitmap.Config.ARGB_8888
                        ).let {
                            Pair(Allocation.createFromBitmap(renderScript, it), it)
                        }.also {
                            outputBitmapPair = it
                        }
                    }

                val outAlloc = outAllocAndBitmap.first
                val outBitmap = outAllocAndBitmap.second

                // Perform the conversion
                synchronized(scriptYuvToRgb) {
                    // Locking the script object as well keeps setInput and forEach paired on the
                    // same input.
                    scriptYuvToRgb.setInput(inAlloc)
                    scriptYuvToRgb.forEach(outAlloc)
                }

                // Calls of equal size get the same bitmap, so the next process call overwrites
                // these pixels.
                outAlloc.copyTo(outBitmap)
                outBitmap
            }

            // Post processing: rotate the bitmap and resize
            val imageProcessor = ImageProcessor.Builder().apply {
                when (orientation) {
                    // Rot90Op turns counter-clockwise by 90 * k degrees, so -1 turns 90 degrees
                    // clockwise and -3 turns 270 degrees clockwise; R0 adds no rotation.
                    Rotation.R90 -> add(Rot90Op(-1))
                    Rotation.R270 -> add(Rot90Op(-3))
                    else -> Unit
                }
            }
                .add(ResizeOp(targetSize.height, targetSize.width))
                .build()

            val tensorImage = TensorImage(DataType.FLOAT32).let {
                it.load(rgbBitmap)
                imageProcessor.process(it)
            }
            return tensorImage
        } catch (_: ClosedException) {
            return null
        }
    }
}
