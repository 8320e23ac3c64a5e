package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

/**
 * The [MainDispatcher] for the Android main thread, or null if it could not be created.
 */
@JvmField
val Main: MainDispatcher? = try {
    // Any failure, such as having no main looper, leaves Main null instead of throwing during
    // initialization.
    HandlerDispatcher(createHandler(Looper.getMainLooper(), true))
}
catch (e: Throwable) { null }

@Volatile
private var choreographer: Choreographer? = null

@VisibleForTesting
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        // API 28+ has Handler.createAsync; older versions reach the async constructor by
        // reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            // Fallback if the async constructor is not found
            return Handler(looper)
        }
        // The trailing true makes the handler async.
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}

/**
 * Creates an instance of [MainDispatcher] that is based on the given handler.
 */
fun createDispatcher(handler: Handler, name: String?): MainDispatcher = HandlerDispatcher(handler, name)
