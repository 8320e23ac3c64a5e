/*
 * Interface combining Closeable and Flushable with a write of a byte count from a source and a
 * timeout accessor. Close, write and flush may each throw IOException.
 */
package okio

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface z0_2 : Closeable, Flushable {

    @Throws(IOException::class)
    override fun close()
    @Throws(IOException::class)
    fun write(source: e_2, byteCount: Long)
    @Throws(IOException::class)
    override fun flush()
    fun timeout(): c1_2
}
