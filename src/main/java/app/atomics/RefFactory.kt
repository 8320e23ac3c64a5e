package app.atomics

/**
 * Untraced refs share TraceSink.NoTrace, which AtomicRef skips by identity check.
 */
object RefFactory {
    /**
     * Создаёт [AtomicRef] с начальным значением [value].
     */
    fun <T> create(value: T?): AtomicRef<T> = createTraced(value, TraceSink.NoTrace)

    /**
     * Создаёт [AtomicRef] с начальным значением [value] и [trace].
     */
    fun <T> createTraced(value: T?, trace: TraceSink): AtomicRef<T> = AtomicRef(value, trace)

}
