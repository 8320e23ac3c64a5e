package app.tflite

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.util.Log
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
 * A TensorFlow Lite classifier model wrapper.
 *
 * This class handles loading and running TensorFlow Lite models for classification tasks.
 *
 * @property modelName The name of the TensorFlow Lite model file.
 * @property assetManager The Android AssetManager to load the model from assets.
 * @property numThreads The number of threads to use for inference.
 */
class TFLiteClassifier(
    private val modelName: String,
    private val assetManager: AssetManager,
    private val numThreads: Int
) {

    /**
     * Read by classify, so calling classify before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interpreter: Interpreter // TensorFlow Lite Interpreter
    private val tag = "TFLiteClassModel" // Logging tag
    private lateinit var output: Array<FloatArray> // Output tensor
    /**
     * Each channel becomes (x - 0) / 255, so a pixel value of 128 becomes about 0.502 and 255
     * becomes 1.0.
     */
    private val preprocessor = ImageProcessor.Builder()
        .add(NormalizeOp(0.0f, 255.0f)) // Normalize input from [0,255] to [0,1]
        .add(CastOp(DataType.FLOAT32)) // Convert input to Float32
        .build()
    private lateinit var inputTensor: TensorImage // Input tensor

    /**
     * Loads the TensorFlow Lite model file from the assets directory.
     *
     * @param assets The AssetManager instance.
     * @param modelFilename The file name of the TFLite model.
     * @return A MappedByteBuffer containing the model data.
     */
    @Throws(IOException::class)
    private fun loadModelFile(assets: AssetManager, modelFilename: String): MappedByteBuffer {
        // The descriptor covers the whole package file, so the model is mapped from startOffset
        // for declaredLength bytes, not from the file start.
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
     * Initializes the TensorFlow Lite classifier by loading the model and setting up the interpreter.
     *
     * @throws IOException If the model file cannot be read.
     * @throws RuntimeException If the model fails to load.
     */
    @Throws(IOException::class)
    fun initialize() {
        // This call is outside the try, so a read failure reaches the caller as IOException rather
        // than RuntimeException.
        val modelBuffer = loadModelFile(assetManager, modelName)
        try {
            val options = Interpreter.Options().apply {
                setNumThreads(numThreads)
            }
            interpreter = Interpreter(modelBuffer, options)

            val outputTensorShape = interpreter.getOutputTensor(0).shape()
            Log.i(tag, "OUTPUT_TENSOR_SHAPE 0: ${outputTensorShape.contentToString()}")
            // One batch row sized by dimension 1 of output tensor 0; an output shape of [1, 3]
            // gives one FloatArray of 3.
            output = Array(1) {
                FloatArray(outputTensorShape[1])
            } // Initialize output tensor

            Log.i(tag, "TFLite Classifier INITIALIZED")

        } catch (e: Exception) {
            Log.e(tag, "TFLite failed to load model with error: ${e.message}")
            // Any failure creating the interpreter or reading its shape is rethrown unchecked, so
            // callers catching only IOException will not catch it.
            throw RuntimeException(e)
        }
    }

    /**
     * Performs classification on the given Bitmap image.
     *
     * @param bitmap The input image as a Bitmap.
     * @return A FloatArray containing class probabilities.
     */
    fun classify(bitmap: Bitmap): FloatArray {
        // A new TensorImage is built per call; the field keeps only the latest one.
        inputTensor = TensorImage(DataType.FLOAT32) // Initialize input tensor
        inputTensor.load(bitmap)
        val inputBuffer = preprocessor.process(inputTensor).buffer // Preprocess input

        // Results are written into the same output array on every call, so the returned FloatArray
        // is overwritten by the next classify.
        interpreter.run(inputBuffer, output) // Run model inference

        return output[0] // Return classification output
    }
}
