package parentalcontrol

import com.dalnevan.uae.model.enums.PlanType
import com.google.gson.annotations.SerializedName as SerializedName2

data class ParentalControlsResp(
    @SerializedName2("service_types")
    var serviceTypes: List<ServiceType>
) {
    /**
     * DailyLimit is nullable but TimeControl is not. The "ServiceType" key fills planType.
     */
    data class ServiceType(
        @SerializedName2("DailyLimit") var dailyLimit: DailyLimit?,
        @SerializedName2("IsBlocked") var isBlocked: Boolean,
        @SerializedName2("ServiceType") var planType: PlanType,
        @SerializedName2("TimeControl") var timeControl: TimeControl
    )

    data class DailyLimit(
        @SerializedName2("IsEnabled") var isEnabled: Boolean,
        @SerializedName2("Limit") var limit: Long,
        @SerializedName2("AvailableOptions") var availableOptions: List<Long>,
        @SerializedName2("Consumed") var consumed: Long,
    )

    /**
     * The key says "Customized" while the property says "Customize"; only the annotation ties
     * them.
     */
    data class TimeControl(
        @SerializedName2("IsEnabled") var isEnabled: Boolean,
        @SerializedName2("IsTimeCustomizedForEveryDay") var isTimeCustomizeForEveryDay: Boolean,
        @SerializedName2("WeekDays") var weekDays: List<WeekDay>
    )

    data class WeekDay(
        @SerializedName2("Day") var day: Int,
        @SerializedName2("IsEnabled") var isEnabled: Boolean,
        @SerializedName2("Time") var time: Time?
    )

    /**
     * Start and End are nullable here, but ParentalControl.Time needs non-null strings, so
     * converting must supply a value.
     */
    data class Time(
        @SerializedName2("Start") var start: String?,
        @SerializedName2("End") var end: String?
    )
}
