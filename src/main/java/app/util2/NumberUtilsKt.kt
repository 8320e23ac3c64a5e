/*
 * Counts toString characters, so a minus sign or decimal point counts too.
 */
package app.util2

private fun digitCount(value: Number): Int {
    return value.toString().length
}

val Number.isThirteenDigits: Boolean
    get() {
        return digitCount(this) == 13
    }
