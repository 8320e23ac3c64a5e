package formatting

import java.util.Locale

/** A call's length in milliseconds as minutes and seconds, e.g. 95000 gives "01:35". */
object DurationFormatter {
    fun format(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
