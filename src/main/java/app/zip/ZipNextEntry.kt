/*
 * Advances the ZIP stream to its next entry, returning null at the end.
 */
package app.zip

import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

internal class ZipNextEntry(val stream: ZipInputStream) : () -> ZipEntry? {
    override fun invoke(): ZipEntry? {
        return stream.nextEntry
    }
}
