/*
 * Lists alert target screens, each keyed by an integer code. findByCode throws
 * NoSuchElementException for an unmatched code, so UNKNOWN is returned only for Int.MAX_VALUE.
 */
package app.alert.model

enum class AlertScreen(
    val code: Int,
) {
    UPDATE_ID(1),
    UPDATE_ID_FOR_MNP_REJECTION(2),
    VERIFY_ID(3),
    UPDATE_PLAN(4),
    UPDATE_APP(5),
    MNP_TIMELINE(6),
    BIOMETRY_ID_UPDATE(7),
    UNKNOWN(Int.MAX_VALUE)
    ;

    companion object {
        fun findByCode(code: Int): AlertScreen = values().first { it.code == code }
    }
}
