/*
 * Builds an AtomicArray of the given size, every slot null.
 */
package app.atomics

object AtomicArrayFactory {

    fun <T> createArray(size: Int): AtomicArray<T> {
        return AtomicArray(size)
    }
}
