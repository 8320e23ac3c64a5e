/*
 * Builds a string of the given length from 62 letters and digits.
 */
package app.util2

fun randomAlphanumeric(length: Int = 10): String {
    val allowedChars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    return generateSequence {
        allowedChars.random()
    }.take(length).joinToString("")
}
