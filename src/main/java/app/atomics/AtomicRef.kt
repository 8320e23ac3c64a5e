/*
 * Wraps one volatile reference that is changed through a field updater. The registry's interceptor
 * is told before every write and after each completed write. Each write is logged to its TraceSink
 * unless that sink is NoTrace.
 */
package app.atomics

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicRef<T>(initial: T?, private val trace: TraceSink) {
    // имя поля используется в VALUE_UPDATER
    @Volatile
    private var a: T? = initial

    @Suppress("NOTHING_TO_INLINE")
    fun compareAndSet(expect: T?, update: T?): Boolean {
        InterceptorRegistry.interceptor.onSet(this)

        // Succeeds only when the current value is the same reference as expect; a failed swap
        // skips both the trace and the listener.
        val x = VALUE_UPDATER.compareAndSet(this, expect, update)
        if (x) {
            if (trace !== TraceSink.NoTrace) trace.log("CAS($expect, $update)")
            InterceptorRegistry.interceptor.onCompareAndSet(this, expect, update)
        }
        return x
    }

    @Suppress("NOTHING_TO_INLINE")
    fun getAndSet(update: T?): T? {
        InterceptorRegistry.interceptor.onSet(this)

        @Suppress("UNCHECKED_CAST")
        val x = VALUE_UPDATER.getAndSet(this, update) as T
        if (trace !== TraceSink.NoTrace) trace.log("getAndSet($update):${x}")
        InterceptorRegistry.interceptor.onCompareAndSet(this, x, update)
        return x
    }

    fun get(): T? = a

    fun set(newValue: T?) {
        InterceptorRegistry.interceptor.onSet(this)

        this.a = newValue
        if (trace !== TraceSink.NoTrace) trace.log("set($newValue)")
        InterceptorRegistry.interceptor.onGetAndSet(this, newValue)
    }

    override fun toString() = a.toString()

    private companion object {
        // Reflection binds to the field named a, which must keep that name and stay volatile, or
        // building this updater fails.
        val VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            AtomicRef::class.java,
            Any::class.java,
            "a"
        )
    }
}
