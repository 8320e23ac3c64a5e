/*
 * Static wrappers over ContextCompat, callable from Java as plain static methods, that resolve
 * colour and drawable resources against the given context.
 */
package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Colours and drawables of a context's theme. */
object ContextDrawableUtils {
    @JvmStatic
    fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * Nullable because ContextCompat declares a nullable drawable.
     */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
}
