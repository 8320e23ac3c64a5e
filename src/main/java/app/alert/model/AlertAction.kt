/*
 * Maps integer codes to alert actions; findByCode throws NoSuchElementException when no entry has
 * the code.
 */
package app.alert.model

enum class AlertAction(
    val code: Int,
) {
    DISMISS(1),
    SHOW(2),
    UNKNOWN(Int.MAX_VALUE)
    ;

    companion object {
        fun findByCode(code: Int): AlertAction = values().first { it.code == code }
    }
}
