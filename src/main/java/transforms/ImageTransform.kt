/*
 * A Picasso transformation that redraws an image as a rounded rectangle on a new transparent
 * bitmap of the same size.
 */
package transforms

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Rounds the corners of a loaded image by [radius] pixels, inset by [margin] pixels. */
class ImageTransform(private val radius: Int, private val margin: Int) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        // The margin insets all four sides, so a 100x80 image with margin 4 gives a rect from
        // (4,4) to (96,76) and a transparent border.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat())
        Canvas(output).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        // Picasso expects the source to be recycled once a new bitmap is returned.
        if (output != source) source.recycle()
        return output
    }

    /**
     * The key includes both parameters, so cached results for different radii or margins stay
     * apart.
     */
    override fun key(): String = "rounded(radius=$radius, margin=$margin)"
}
