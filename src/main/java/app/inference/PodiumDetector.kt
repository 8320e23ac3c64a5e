/*
 * Runs a TFLite model on an image and returns its named outputs as tensors. The output description
 * from PodiumRulesManager and the interpreter both load on background threads at construction.
 * detect resizes a bitmap to the model's input size as a float image and hands it to infer. infer
 * waits up to five seconds for each, fills one buffer per output and keeps only outputs that
 * convert to a non-null Tensor. Any failure yields an empty map.
 */
package app.inference

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import podium2.PodiumRulesManager
import tensor.Tensor
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs the podium model and returns its non-null outputs keyed by name.
 */
internal class PodiumDetector(private val context: Context) : TfliteModel<TensorImage, Map<String, Tensor>>() {

    override val modelAssetName: String
        get() = "podium.tflite"

    /**
     * Width 240 and height 320 apply until the loaded interpreter replaces them with its own input
     * shape.
     */
    var inputSize = Size(240, 320)

    private val outputInfoFuture = Executors.newSingleThreadExecutor().let { executor ->
        executor.submit(Callable {
            PodiumRulesManager.instance.readRuleIndex(context)
        }).also { executor.shutdown() }
    }

    override fun onInterpreterLoaded(interpreter: Interpreter) {
        super.onInterpreterLoaded(interpreter)

        val inputInfo = interpreter.getInputTensor(0)
        val inputShape = inputInfo.shape()

        // Shape is [batch, height, width, ...], so index 2 becomes the width.
        inputSize = Size(inputShape[2], inputShape[1])
    }

    fun detect(data: Bitmap): Map<String, Tensor> {
        val imageProcessor = ImageProcessor.Builder()
            .add(ResizeOp(inputSize.height, inputSize.width, ResizeOp.ResizeMethod.BILINEAR))
            .build()

        val tfImage = TensorImage(DataType.FLOAT32).apply {
            load(data)
        }

        val transformedImage = imageProcessor.process(tfImage)

        return infer(transformedImage)
    }

    override fun infer(data: TensorImage): Map<String, Tensor> {
        return runCatching {
            // A timeout or other exception is caught by runCatching and also ends in an empty map.
            val outputInfo = outputInfoFuture[5, TimeUnit.SECONDS] ?: return emptyMap()
            val interpreter = interpreterFuture[5, TimeUnit.SECONDS] ?: return emptyMap()

            val outputs = outputInfo.values.associate { it.index to it.allocateBuffer() }

            // Only height is compared; an image with a matching height passes through unresized.
            val input = if (data.height == inputSize.height) data else {
                TensorImage.createFrom(data, data.dataType).let {
                    ImageProcessor.Builder()
                        .add(ResizeOp(inputSize.height, inputSize.width, ResizeOp.ResizeMethod.BILINEAR))
                        .build()
                        .process(it)
                }
            }

            val inputBuffer = input.tensorBuffer.buffer

            interpreter.runForMultipleInputsOutputs(arrayOf(inputBuffer), outputs)

            val result = buildList {
                outputInfo.forEach {
                    val key = it.key
                    // The buffer is present because outputs was built from the same entries'
                    // indexes.
                    val output = outputs[it.value.index]!!

                    val tensor = it.value.toTensor(output)

                    if (tensor != null) {
                        add(key to tensor)
                    }
                }
            }.toMap()

            return result
        }.getOrDefault(emptyMap())
    }

}
