/*
 * Exposes one app-wide ByteBuffer pool built by b_2 from DEFAULT_SIZE and MAX_POOL_SIZE as a
 * static field.
 */
package bufferpool

import io.ktor.utils.io.pool.b_2
import io.ktor.utils.io.pool.g_2
import java.nio.ByteBuffer

private const val DEFAULT_SIZE = 2048
private const val MAX_POOL_SIZE = 4098

/**
 * Shared pool of byte buffers.
 */
object BufferPool {

    @JvmStatic
    val pool: g_2<ByteBuffer> = b_2(DEFAULT_SIZE, MAX_POOL_SIZE)
}
