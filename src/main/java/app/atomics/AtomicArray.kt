/*
 * Fixed-size array of untraced AtomicRef slots, each starting at null.
 */
package app.atomics

class AtomicArray<T>(size: Int) {
    private val array = Array(size) { RefFactory.create<T>(null) }

    fun get(index: Int): AtomicRef<T> = array[index]
}
