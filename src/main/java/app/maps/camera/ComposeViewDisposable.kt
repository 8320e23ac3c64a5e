/*
 * Functional Closeable whose close just calls dispose, so it works in use blocks.
 */
package app.maps.camera

import java.io.Closeable

fun interface ComposeViewDisposable : Closeable {
    fun dispose()

    override fun close() {
        dispose()
    }
}
