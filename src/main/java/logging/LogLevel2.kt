package logging

import com.sendbird.android.d_2

/**
 * order rises with severity. NONE uses Int.MAX_VALUE so that it sorts above every real level.
 */
enum class LogLevel2(val order: Int) {
    INTERNAL(0), DEV(1),
    VERBOSE(2),
    DEBUG(3), INFO(4), WARN(5), ERROR(6),
    NONE(Int.MAX_VALUE);

    companion object {
        /**
         * Never yields INTERNAL or DEV.
         */
        fun fromExternalLevel(level: d_2): LogLevel2 = when (level) {
            d_2.VERBOSE -> VERBOSE
            d_2.DEBUG -> DEBUG
            d_2.INFO -> INFO
            d_2.WARN -> WARN
            d_2.ERROR -> ERROR
            d_2.NONE -> NONE
        }
    }

    fun toExternalLevel(): d_2 {
        return when(this) {
            // INTERNAL and DEV have no external counterpart, so a round trip through
            // fromExternalLevel returns VERBOSE.
            INTERNAL, DEV, VERBOSE -> d_2.VERBOSE
            DEBUG -> d_2.DEBUG
            INFO -> d_2.INFO
            WARN -> d_2.WARN
            ERROR -> d_2.ERROR
            NONE -> d_2.NONE
        }
    }
}
