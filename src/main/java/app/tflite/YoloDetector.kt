package app.tflite

import android.content.res.AssetManager
import android.graphics.Bitmap
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.common.ops.CastOp
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage

/**
 * A YOLO-based object detector using TensorFlow Lite.
 *
 * This class handles loading YOLO models, running inference,
 * and processing detection results with Non-Max Suppression (NMS).
 *
 * @property modelName The name of the TensorFlow Lite model file.
 * @property inputSize The expected input image size.
 * @property numClasses The number of object classes detected by the model.
 * @property assetManager The Android AssetManager to load the model from assets.
 * @property confThreshold Confidence threshold for detection filtering.
 * @property iouThreshold IoU threshold for Non-Max Suppression.
 * @property numThreads The number of threads to use for inference.
 */
class YoloDetector(
    private val modelName: String,
    private val inputSize: Int,
    private val numClasses: Int,
    private val assetManager: AssetManager,
    private val confThreshold: Float,
    private val iouThreshold: Float,
    private val numThreads: Int
) {

    private lateinit var interpreter: Interpreter
    /**
     * Keys are output tensor indices; the values are the same arrays as output0 and output1, so
     * the interpreter fills those directly.
     */
    private lateinit var outputMap: Map<Int, Any> // Stores multiple outputs
    private lateinit var output0: Array<Array<FloatArray>>
    private lateinit var output1: Array<Array<Array<FloatArray>>>

    private lateinit var inputTensor: TensorImage
    private val preprocessor = ImageProcessor.Builder()
        .add(NormalizeOp(0.0f, 255.0f))
        .add(CastOp(DataType.FLOAT32))
        .build()

    private var frameCount = 0
    private var lastFpsTimestamp = System.currentTimeMillis()

    /**
     * Loads the TensorFlow Lite YOLO model from assets.
     *
     * @param assets The AssetManager instance.
     * @param modelFilename The file name of the TFLite model.
     * @return A MappedByteBuffer containing the model data.
     */
    @Throws(IOException::class)
    private fun loadModelFile(assets: AssetManager, modelFilename: String): MappedByteBuffer {
        return assets.openFd(modelFilename).use { fileDescriptor ->
            FileInputStream(fileDescriptor.fileDescriptor).use { inputStream ->
                val fileChannel = inputStream.channel
                val startOffset = fileDescriptor.startOffset
                val declaredLength = fileDescriptor.declaredLength
                fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
            }
        }
    }

    /**
     * Detects objects in an input image using the YOLO model.
     *
     * @param bitmap The input image as a Bitmap.
     * @param originalShape The original image shape.
     * @return A structured detection result.
     */
    fun detect(bitmap: Bitmap, originalShape: IntArray): DetectionResult {
        // No resize step runs here, so the bitmap reaches the model at its own size.
        inputTensor = TensorImage(DataType.FLOAT32)
        inputTensor.load(bitmap)
        val inputBuffer = preprocessor.process(inputTensor).buffer
        val inputs = arrayOf(inputBuffer)

        // Writes into output0 and output1 in place; both are reused across calls and overwritten
        // on each one.
        interpreter.runForMultipleInputsOutputs(inputs, outputMap) // Run inference

        // Count processed frames
        frameCount++

        // Reset the frame counter and timestamp every 10 frames
        if (frameCount % 10 == 0) {
            // frameCount runs from 1 to 9 and returns to 0 on every tenth frame, when
            // lastFpsTimestamp is refreshed.
            frameCount = 0
            lastFpsTimestamp = System.currentTimeMillis()
        }

        // Only batch index 0 of each output is used.
        val box = output0[0] // Bounding box output
        val segmo = output1[0] // Second model output (first batch index)

        return nms(
            box,
            segmo,
            inputSize,
            originalShape,
            numClasses,
            confThreshold,
            iouThreshold
        )
    }

    /**
     * Initializes the YOLO detector, loading the model and setting up output buffers.
     *
     * @throws IOException If the model file cannot be read.
     * @throws RuntimeException If the model fails to load.
     */
    @Throws(IOException::class)
    fun initialize() {
        // Outside the try, so a failure to read the model file reaches the caller as IOException,
        // not RuntimeException.
        val modelBuffer = loadModelFile(assetManager, modelName)
        try {
            val options = Interpreter.Options().apply {
                setNumThreads(numThreads) // Set number of threads
            }
            try {
                interpreter = Interpreter(modelBuffer, options)
            } catch (e: Exception) {
                // Retry once with freshly created options
                val options = Interpreter.Options().apply {
                    setNumThreads(numThreads)
                }
                // If this second attempt also throws, the outer catch wraps that exception in
                // RuntimeException; the first exception is dropped.
                interpreter = Interpreter(modelBuffer, options)
            }

            // Read output tensor shapes dynamically
            val outputTensorShape0 = interpreter.getOutputTensor(0).shape()
            // The model needs at least two output tensors; a missing index throws here and is
            // rethrown as RuntimeException.
            val outputTensorShape1 = interpreter.getOutputTensor(1).shape()

            // Initialize output buffers
            output0 = Array(1) { Array(outputTensorShape0[1]) { FloatArray(outputTensorShape0[2]) } }
            // Buffers drop nothing but the batch axis size, fixed at 1; an output 1 shape of [1,
            // 2, 3, 4] gives 2 x 3 arrays of 4 floats.
            output1 = Array(1) { Array(outputTensorShape1[1]) { Array(outputTensorShape1[2]) { FloatArray(outputTensorShape1[3]) } } }

            // Map outputs dynamically
            outputMap = mapOf(
                0 to output0,
                1 to output1
            )

        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
