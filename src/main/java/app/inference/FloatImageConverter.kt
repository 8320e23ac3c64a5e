/*
 * Builds a [1][height][width][3] float tensor from a bitmap: one batch entry with each pixel's
 * red, green and blue channels and no alpha.
 */
package app.inference

import android.graphics.Bitmap
import android.graphics.Color

class FloatImageConverter {

    fun toFloatTensor(bitmap: Bitmap): Array<Array<Array<FloatArray>>> {
        val width = bitmap.width
        val height = bitmap.height

        val input = Array(1) { Array(height) { Array(width) { FloatArray(3) } } }

        for (y in 0 until height) {
            for (x in 0 until width) {
                // getPixel reads one pixel per call, so cost grows with width times height.
                val pixel = bitmap.getPixel(x, y)

                // Store the raw RGB channel values in the input array
                input[0][y][x][0] = (Color.red(pixel).toFloat())
                input[0][y][x][1] = (Color.green(pixel).toFloat())
                input[0][y][x][2] = (Color.blue(pixel).toFloat())
            }
        }

        return input
    }
}
