/*
 * Reads the current ZIP entry's remaining bytes into memory and decodes them as a Bitmap, or null
 * if undecodable.
 */
package app.zip

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

internal class ZipEntryBitmapDecoder(val stream: ZipInputStream) : (ZipEntry) -> Bitmap? {
    override fun invoke(entry: ZipEntry): Bitmap? {
        return BitmapFactory.decodeStream(ByteArrayInputStream(stream.readBytes()))
    }
}
