/*
 * Null-handling, conditional-run and Base64 helpers written as stateless extension functions, so
 * they can be called in any order.
 */
package app.extensions

import android.util.Base64

inline fun Int?.orZero(): Int {
    return this ?: 0
}

inline fun <T> T?.orElse(then: () -> T) = this ?: then()

inline fun <T> T?.isNotNull() = this != null

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return this.isNullOrEmpty().not()
}

inline fun runIf(condition: Boolean, block: () -> Unit) {
    if (condition) block.invoke()
}

fun String.encodeStringBase64(): String {
    // Encodes the UTF-8 bytes with NO_WRAP, so there are no line breaks; "hi" becomes "aGk=".
    return Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}

fun ByteArray.encodeBytesBase64(): String {
    return Base64.encodeToString(this, Base64.NO_WRAP)
}

fun String?.parseIntOrZero(): Int {
    // Null, non-numeric text such as "12a", and values outside the Int range all yield 0.
    return this?.toIntOrNull() ?: 0
}

/** Runs [block] only when this is true. */
inline fun Boolean.ifTrue(block: () -> Unit) {
    if (this) block()
}
