/*
 * Builds a ParentalControl for one ServiceType from CustomerInfo. It picks the first matching
 * entry in serviceTypes, then copies its daily-limit values and time-slot settings.
 */
package app.mapper

import com.dalnevan.uae.model.enums.PlanType as ServiceType
import parentalcontrol.ParentalControlsResp as CustomerInfo
import parentalcontrol.ParentalControl

fun CustomerInfo.toServiceUsage(serviceType: ServiceType): ParentalControl {
    // If no entry has this planType, the result sets only planType and leaves every other field at
    // its constructor default.
    val service = this.serviceTypes.firstOrNull { it.planType == serviceType } ?: return ParentalControl(planType = serviceType)

    val schedule = service.dailyLimit
    val slotConfig = service.timeControl

    // When no slot has a time range, every slot counts as allowed
    val allUnscheduled = slotConfig.weekDays.all { it.time == null }

    // A null dailyLimit gives false, 0, an empty list and 0 for the four daily fields. For
    // example, three slots with null time all come out enabled. If any slot has a time, each slot
    // keeps its own isEnabled.
    return ParentalControl(
        isDailyLimitEnabled = schedule?.isEnabled ?: false,
        dailyLimit = schedule?.limit ?: 0,
        availableDailyOptions = schedule?.availableOptions?.toList() ?: emptyList(),
        dailyConsumed = schedule?.consumed ?: 0,
        isBlocked = service.isBlocked,
        planType = serviceType,
        timeControlEnabled = slotConfig.isEnabled,
        isTimeCustomizeEveryDay = slotConfig.isTimeCustomizeForEveryDay,
        weekDays = slotConfig.weekDays.map { slot ->
            ParentalControl.WeekDay(
                day = slot.day,
                isEnabled = if (allUnscheduled) true else slot.isEnabled,
                time = if (slot.time?.start != null && slot.time?.end != null) {
                    // Reached only when both start and end were non-null in the condition above. A
                    // slot with only one end set gets time = null.
                    ParentalControl.Time(slot.time?.start!!, slot.time?.end!!)
                } else null
            )
        }
    )
}
