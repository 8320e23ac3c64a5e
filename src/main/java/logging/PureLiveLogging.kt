/*
 * Logging options: both flags default true; journalObserver defaults null.
 */
package logging

data class PureLiveLogging(
    val allowDefaultLogging: Boolean = true,
    val allowFileLogging: Boolean = true,
    val journalObserver: JournalObserver? = null,
)
