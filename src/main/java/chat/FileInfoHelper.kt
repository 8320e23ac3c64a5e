package chat

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.util.Hashtable

/**
 * Describes a picked file for upload: "path" (a readable file; content uris are copied into the
 * cache first), "mime", "size" (Int) and "name". Null when the uri cannot be read.
 */
object FileInfoHelper {
    @JvmStatic
    fun getFileInfo(context: Context, uri: Uri): Hashtable<String, Any>? = try {
        val resolver = context.contentResolver
        var name = uri.lastPathSegment ?: "file"
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
        }
        val file = if (uri.scheme == ContentResolver.SCHEME_FILE) File(uri.path!!) else {
            val copy = File(context.cacheDir, File(name).name)
            resolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
            copy
        }
        Hashtable<String, Any>().apply {
            put("path", file.absolutePath)
            put("name", name)
            put("size", file.length().toInt())
            (resolver.getType(uri) ?: android.webkit.MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.extension.lowercase()))?.let { put("mime", it) }
        }
    } catch (e: Exception) {
        null
    }
}
