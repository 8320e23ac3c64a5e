/*
 * Helpers on Context that find the hosting activity, look up colors and drawables through
 * ContextCompat, read an app-private file into memory, and measure the screen width in pixels;
 * they share no state and can be called in any order.
 */
package app.extensions

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream

/** Returns the [AppCompatActivity] wrapped by this context, or null if there is none.
 **/
fun Context.findActivity(): AppCompatActivity? {
    var context = this
    // Unwraps through baseContext until it reaches an AppCompatActivity; the loop stops with null
    // at the first context that is not a ContextWrapper.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun Context.getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getColorStateList(@ColorRes colorRes: Int): ColorStateList? {
    return ContextCompat.getColorStateList(this, colorRes)
}

fun Context.getDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}

fun Context.readFileBytes(filename: String): ByteArray {
    val os = ByteArrayOutputStream()
    try {
        val fin = this.openFileInput(filename)
        val BUFF_SIZE = 4096
        val buff = ByteArray(BUFF_SIZE)
        var read = 0
        // Copies in 4096-byte chunks until read returns -1, so a 10000-byte file takes reads of
        // 4096, 4096 and 1808 bytes.
        while ((fin.read(buff, 0, BUFF_SIZE).also { read = it }) != -1) {
            os.write(buff, 0, read)
        }
        fin.close()
    } catch (e: Exception) {
        // A missing or unreadable file is only logged, and the caller gets the bytes copied so
        // far, which may be an empty array.
        e.printStackTrace()
    }
    return os.toByteArray()
}

val Context.screenWidth: Int
    get() = try {
        val displayMetrics = DisplayMetrics()
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // A null display leaves the DisplayMetrics unfilled, so widthPixels reads 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(displayMetrics)
        }
        displayMetrics.widthPixels
    } catch (e: Exception) {
        // Any exception during the lookup also yields a width of 0.
        0
    }
