/*
 * A coroutine exception handler that forwards exceptions to the thread's uncaught-exception
 * pre-handler, only on API levels O and O_MR1. It finds the pre-handler by reflection and caches
 * it after the first lookup.
 */
package mainthread

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Holds `this` until the reflective lookup has run, then the cached result (possibly null)
    @Volatile
    private var _preHandler: Any? = this
    /**
     * The lookup runs at most once per successful caching; a null result is cached as well,
     * because the field then no longer holds this.
     */
    private val preHandler: Method? get(): Method? {
        val obj = _preHandler
        if (obj !== this) return obj as Method?
        val handler = try {
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
        }
        catch (e: Throwable) { null }
        _preHandler = handler
        return handler
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Returns before touching the getter on other levels, so the reflective lookup never runs
        // there.
        if (Build.VERSION.SDK_INT !in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            return
        }
        (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)
            ?.uncaughtException(Thread.currentThread(), exception)
    }
}
