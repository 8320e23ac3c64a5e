/*
 * Holds two optional attempt counts, and toString prints them under the name
 * PureLiveAttemptsSettings.
 */
package app.settings

internal data class AttemptsSettings(
    val singleCount: Int?,
    val commonCount: Int?
) {
    override fun toString(): String {
        return "PureLiveAttemptsSettings(singleCount=$singleCount, commonCount=$commonCount)"
    }
}
