/*
 * Builds a [1][height][width][3] byte tensor from a bitmap's red, green and blue channels,
 * dropping alpha.
 */
package app.inference

import android.graphics.Bitmap
import android.graphics.Color

class ByteImageConverter {

    fun toByteTensor(bitmap: Bitmap): Array<Array<Array<ByteArray>>> {
        val width = bitmap.width
        val height = bitmap.height

        val input = Array(1) { Array(height) { Array(width) { ByteArray(3) } } }

        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = bitmap.getPixel(x, y)

                // toByte keeps the low eight bits, so a channel value of 200 is stored as -56.
                input[0][y][x][0] = (Color.red(pixel).toByte())
                input[0][y][x][1] = (Color.green(pixel).toByte())
                input[0][y][x][2] = (Color.blue(pixel).toByte())
            }
        }

        return input
    }
}
