/*
 * Holds a Long that only grows; reads and advances share one lock.
 */
package app.util2

class MonotonicLong(private var value: Long) {

    private val lock = Any()

    private val initial: Long = value

    fun getValue(): Long {
        return synchronized(lock) {
            value
        }
    }

    fun advanceTo(value: Long): Boolean {
        synchronized(lock) {
            // Equal values are rejected too: at 5, advanceTo(5) returns false.
            if (this.value >= value) {
                return false
            }

            this.value = value

            return true
        }
    }
}
