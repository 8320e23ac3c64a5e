/*
 * mimeTypeOf maps the path's extension to a MIME type, fileSize reads the length on a single-use
 * executor and waits for it, and runWithStackTrace hands a block to one of two calls picked by
 * SendbirdChat.J().
 */
package app.util2

import android.webkit.MimeTypeMap
import java.io.File
import java.util.concurrent.Callable
import logging.Logger2

fun File.mimeTypeOf(): String {
    val file = MimeTypeMap.getFileExtensionFromUrl(absolutePath)
    val mime = MimeTypeMap.getSingleton()
    // Unknown or missing extensions give an empty string, never null.
    val type = mime.getMimeTypeFromExtension(file) ?: ""
    return type
}

fun <T> T?.runWithStackTrace(block: (T) -> Unit) {
    // Captured before the block is handed off, so a rethrown exception also carries the caller's
    // frames.
    val parentStackTrace = Thread.currentThread().stackTrace
    if (this != null) {
        if (com.sendbird.android.SendbirdChat.J()) {
            com.sendbird.android.SendbirdChat.L().l().p().e {
                try {
                    block(this)
                } catch (exception: Throwable) {
                    exception.stackTrace +=
                        parentStackTrace
                    throw exception
                }
            }
        } else {
            com.sendbird.android.auth.internal.utils.b_2.f(block) { runnable ->
                try {
                    runnable(this)
                } catch (exception: Throwable) {
                    exception.stackTrace += parentStackTrace
                    throw exception
                }
            }
        }
    }
}

fun File.fileSize(): Int {
    val executor = com.sendbird.android.auth.internal.utils.s_2.d("fi-sz")
    var length: Int
    try {
        // Any failure, interruption included, is logged and yields 0.
        length = executor.submit(Callable { fileLength() }).get()
    } catch (e: Exception) {
        Logger2.log("Failed to calculate the file size", e)
        length = 0
    } finally {
        executor.shutdown()
    }
    return length
}

private fun File.fileLength(): Int {
    // toInt keeps only the low 32 bits, so lengths above Int.MAX_VALUE do not come back intact.
    return length().toInt()
}
