package ar

import java.text.SimpleDateFormat
import java.util.Locale

/** Times of day ("HH:mm", as the time pickers give them) for display and for the API. */
object DateUtils {
    private fun parse(time: String?) = time?.let { runCatching { SimpleDateFormat("HH:mm", Locale.US).parse(it) }.getOrNull() }

    /** [time] as the user reads it: unchanged on a 24-hour clock, else like "9:30 PM". */
    @JvmStatic
    fun formatTime(time: String?, is24Hour: Boolean): String {
        val parsed = parse(time) ?: return time.orEmpty()
        return SimpleDateFormat(if (is24Hour) "HH:mm" else "h:mm a", Locale.getDefault()).format(parsed)
    }

    /** [time] as the API takes it, "HH:mm:ss"; unchanged when it is not a time. */
    @JvmStatic
    fun toApiTime(time: String?): String = parse(time)?.let { SimpleDateFormat("HH:mm:ss", Locale.US).format(it) } ?: time.orEmpty()
}
