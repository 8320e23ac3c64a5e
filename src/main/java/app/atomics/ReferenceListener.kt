package app.atomics

/**
 * All hooks do nothing by default and run synchronously on the thread performing the write.
 */
open class ReferenceListener {
    /** Вызывается перед каждой операцией с [AtomicRef]. */
    open fun <T> onSet(ref: AtomicRef<T>) {}

    /** Вызывается после успешного compareAndSet и после getAndSet.
     *
     * @param ref – ссылка на [AtomicRef].
     * @param oldValue – предыдущее значение в [AtomicRef].
     * @param newValue – новое значение для [AtomicRef].
     * */
    open fun <T> onCompareAndSet(ref: AtomicRef<T>, oldValue: T?, newValue: T?) {}

    /** Вызывается после операции set.
     *
     * @param ref – ссылка на [AtomicRef].
     * @param value – новое значение для [AtomicRef].
     * */
    open fun <T> onGetAndSet(ref: AtomicRef<T>, value: T?) {}
}
