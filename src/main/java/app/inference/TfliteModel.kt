/*
 * Base for TFLite models: each instance starts loading its interpreter on a one-off background
 * thread at construction, and subclasses wait on interpreterFuture in infer.
 */
package app.inference

import app.logging.PureLogger
import com.calnevia.live.core.NativeLibWrapper
import org.tensorflow.lite.Interpreter
import java.util.concurrent.Callable
import java.util.concurrent.Executors

abstract class TfliteModel<I, O> {

    abstract val modelAssetName: String

    val interpreterFuture = Executors.newSingleThreadExecutor().let { executor ->
        executor.submit(Callable {
            loadInterpreter()
        }).also { executor.shutdown() }
    }

    private fun loadInterpreter(): Interpreter? {
        return runCatching {
            NativeLibWrapper.createInterpreter("$modelAssetName.enc")
        }.onFailure {
            // On failure the error is logged and the future resolves to null.
            PureLogger.instance.log("PureLiveLivenessSDK", it.message.orEmpty() + "\n" + it.stackTrace.joinToString("\n"))
        }.onSuccess {
            // Runs on the loader thread before the future completes.
            onInterpreterLoaded(it)
        }.getOrNull()
    }

    open fun onInterpreterLoaded(interpreter: Interpreter) = Unit

    abstract fun infer(data: I): O

}
