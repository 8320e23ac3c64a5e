/*
 * Models a parental-controls response parsed by Gson, with one ServiceType entry for each plan
 * type. Each entry pairs a PlanType with an optional daily limit, a blocked flag and a
 * time-control schedule.
 */
package parentalcontrol

import com.dalnevan.uae.model.enums.PlanType
import com.google.gson.annotations.SerializedName

data class ParentalControlsResp(
    @SerializedName("service_types")
    var serviceTypes: List<ServiceType>
) {
    /**
     * A missing DailyLimit object parses to null. Gson fills fields by reflection, so non-null
     * types such as timeControl can still hold null when their key is absent.
     */
    data class ServiceType(
        @SerializedName("DailyLimit") var dailyLimit: DailyLimit?,
        @SerializedName("IsBlocked") var isBlocked: Boolean,
        @SerializedName("ServiceType") var planType: PlanType,
        @SerializedName("TimeControl") var timeControl: TimeControl
    )

    data class DailyLimit(
        @SerializedName("IsEnabled") var isEnabled: Boolean,
        @SerializedName("Limit") var limit: Long,
        @SerializedName("AvailableOptions") var availableOptions: List<Long>,
        @SerializedName("Consumed") var consumed: Long,
    )

    data class TimeControl(
        @SerializedName("IsEnabled") var isEnabled: Boolean,
        @SerializedName("IsTimeCustomizedForEveryDay") var isTimeCustomizeForEveryDay: Boolean,
        @SerializedName("WeekDays") var weekDays: List<WeekDay>
    )

    data class WeekDay(
        @SerializedName("Day") var day: Int,
        @SerializedName("IsEnabled") var isEnabled: Boolean,
        @SerializedName("Time") var time: Time?
    )

    /**
     * Start and End can be null here, but ParentalControl.Time requires non-null strings.
     */
    data class Time(
        @SerializedName("Start") var start: String?,
        @SerializedName("End") var end: String?
    )
}
