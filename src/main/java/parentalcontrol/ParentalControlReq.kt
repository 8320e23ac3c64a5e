/*
 * Defines the parental-control request body for Gson. Top-level properties go out under snake_case
 * keys, while the nested week-day and time objects use PascalCase keys.
 */
package parentalcontrol

import com.google.gson.annotations.SerializedName

data class ParentalControlReq(
    @SerializedName("account_number")
    val accountNumber: String?,
    @SerializedName("daily_limit")
    val dailyLimit: Long?,
    @SerializedName("daily_limit_enabled")
    val dailyLimitEnabled: Boolean,
    @SerializedName("data_blocked")
    val dataBlocked: Boolean,
    @SerializedName("service_type")
    val serviceType: Int,
    @SerializedName("time_control_enabled")
    val timeControlEnabled: Boolean,
    @SerializedName("time_control_customized")
    val timeControlCustomized: Boolean,
    @SerializedName("week_days")
    val weekDay: List<WeekDay>?,
) {
    data class WeekDay(
        @SerializedName("Day") var day: Int?,
        @SerializedName("IsEnabled") var isEnabled: Boolean,
        @SerializedName("Time") var time: Time?
    )

    data class Time(
        @SerializedName("Start") val start: String?,
        @SerializedName("End") val end: String?
    )
}
