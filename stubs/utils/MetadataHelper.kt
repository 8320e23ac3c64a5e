// Stand-in for the face-liveness SDK's MetadataHelper (absent from the tree): saves face images to the private
// faceDir folder and turns points and numbers into the forms the XMP data needs.
package utils

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.PointF
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

class MetadataHelper private constructor() {
    fun saveFace(bitmap: Bitmap, name: String, context: Context) {
        val directory = ContextWrapper(context).getDir("faceDir", Context.MODE_PRIVATE)
        FileOutputStream(File(directory, "$name.jpg")).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    fun pointToJson(point: PointF?): JSONObject {
        val json = JSONObject()
        if (point != null) {
            json.put("x", point.x.toDouble())
            json.put("y", point.y.toDouble())
        }
        return json
    }

    companion object {
        private val instance = MetadataHelper()

        @JvmStatic
        fun getInstance(): MetadataHelper = instance

        @JvmStatic
        fun longToBytes(value: Long): ByteArray = ByteBuffer.allocate(java.lang.Long.BYTES).putLong(value).array()
    }
}
