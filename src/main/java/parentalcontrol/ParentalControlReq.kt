package parentalcontrol

import com.google.gson.annotations.SerializedName as SerializedName2

/**
 * Top-level keys are snake_case, while week-day and time keys are PascalCase, as the annotations
 * below declare.
 */
data class ParentalControlReq(
    @SerializedName2("account_number")
    val accountNumber: String?,
    @SerializedName2("daily_limit")
    val dailyLimit: Long?,
    @SerializedName2("daily_limit_enabled")
    val dailyLimitEnabled: Boolean,
    @SerializedName2("data_blocked")
    val dataBlocked: Boolean,
    @SerializedName2("service_type")
    val serviceType: Int,
    @SerializedName2("time_control_enabled")
    val timeControlEnabled: Boolean,
    @SerializedName2("time_control_customized")
    val timeControlCustomized: Boolean,
    @SerializedName2("week_days")
    val weekDay: List<WeekDay>?,
) {
    /**
     * Day is nullable here, though ParentalControl.WeekDay requires it.
     */
    data class WeekDay(
        @SerializedName2("Day") var day: Int?,
        @SerializedName2("IsEnabled") var isEnabled: Boolean,
        @SerializedName2("Time") var time: Time?
    )

    data class Time(
        @SerializedName2("Start") val start: String?,
        @SerializedName2("End") val end: String?
    )
}
