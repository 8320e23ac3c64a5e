package com.fenvabex.mdr.scanner

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

class ImageEncoder {
    companion object {
        fun encode(bm: Bitmap): String {
            val targetSizeBytes = 350 * 1024
            val baos = ByteArrayOutputStream()
            var quality = 100

            // Each pass compresses at quality 100, 95, 90, and so on, and stops once the output is
            // no more than 350 KiB (358,400 bytes) or quality 0 has been tried.
            do {
                baos.reset()
                bm.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                quality -= 5
            } while (baos.size() > targetSizeBytes && quality >= 0)

            val b = baos.toByteArray()
            return Base64.encodeToString(b, Base64.NO_WRAP)
        }
    }
}
