/*
 * Holds the parental-control settings for one plan type: a daily limit with its allowed options
 * and amount consumed, a blocked flag, and weekday time windows. Every field except planType has a
 * default.
 */
package parentalcontrol

import com.dalnevan.uae.model.enums.PlanType

data class ParentalControl(
    val isDailyLimitEnabled: Boolean = false,

    val dailyLimit: Long = 0L,

    val availableDailyOptions: List<Long> = emptyList(),

    val dailyConsumed: Long = 0L,
    val isBlocked: Boolean = false,
    val planType: PlanType,
    val timeControlEnabled: Boolean = false,
    val isTimeCustomizeEveryDay: Boolean = false,
    val weekDays: List<WeekDay> = emptyList()
) {

    data class WeekDay(
        var day: Int,
        var isEnabled: Boolean,
        var time: Time?
    )

    /**
     * Start and end are plain strings, and nothing here checks their format or that start comes
     * before end.
     */
    data class Time(
        var start: String,
        var end: String
    )

}
