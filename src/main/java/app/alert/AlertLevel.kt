package app.alert

import com.google.gson.annotations.SerializedName as c_2

enum class AlertLevel(val code: Int) {
    @c_2("Error") ERROR(1),
    @c_2("Warning") WARNING(2),
    @c_2("Info") INFO(3),
    @c_2("Success") SUCCESS(4),
    APP_UPDATE(5),
    /**
     * Int.MAX_VALUE keeps UNKNOWN's code above every other level's code.
     */
    UNKNOWN(Int.MAX_VALUE)
}
