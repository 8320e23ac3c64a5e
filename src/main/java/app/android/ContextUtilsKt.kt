package app.android

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.RectF
import android.util.Base64
import android.util.Size
import java.util.Locale

/**
 * 单位转化相关
 */
fun dpToPx(dp: Float, context: Context): Float {
    val displayMetrics = context.resources.displayMetrics
    return dp * displayMetrics.density
}

fun Int.dpToPx(context: Context): Float {
    return dpToPx(this.toFloat(), context)
}

fun pxToDp(context: Context): Float {
    return 16 / context.resources.displayMetrics.density
}

/**
 * 切换语言-国际化适配
 */
fun Context.withLocale(locale: Locale?): Context {
    return locale?.let {
        val configuration = Configuration(resources.configuration);
        configuration.setLocale(locale)
        createConfigurationContext(configuration)
    } ?: this
}

fun RectF.mirrorHorizontally(centreX: Int): RectF {
    return RectF(
        (2 * centreX) - right,
        top,
        (2 * centreX) - left,
        bottom
    )
}

fun RectF.mapToBounds(source: Size, bounds: Rect): RectF {
    val mapped = RectF(this)
    mapped.left = mapped.left * (bounds.right - bounds.left) / source.width + bounds.left
    mapped.top = mapped.top * (bounds.bottom - bounds.top) / source.height + bounds.top
    mapped.right = mapped.right * (bounds.right - bounds.left) / source.width + bounds.left
    mapped.bottom = mapped.bottom * (bounds.bottom - bounds.top) / source.height + bounds.top
    return mapped
}

fun String.decodePemKey(): String {
    val keyContent = base64Decode().decodeToString()
        .substringAfter('\n')
        .removeSurrounding(
            "", "\n-----END PUBLIC KEY-----"
        )
    return keyContent
}

infix fun Regex.matches(text: String) = matches(text)
fun String.base64Decode() = Base64.decode(this, Base64.DEFAULT)
