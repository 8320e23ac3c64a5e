/*
 * Selects the first service entry whose planType equals serviceType and copies its daily-limit
 * values, using false, 0 or an empty list for each missing part and sorting the options ascending.
 * When nothing matches, only service is set.
 */
package app.mapping

import com.dalnevan.uae.model.enums.PlanType
import parentalcontrol.ParentalControl
import parentalcontrol.ParentalControlsResp as ParentalControlsResponse

/**
 * Maps this [ParentalControlsResponse] to a [ParentalControl] UI model for [serviceType].
 * If the requested service is absent from the response, a default model is returned.
 */
fun ParentalControlsResponse.toServiceAvailability(
    serviceType: PlanType
) = this
    .serviceTypes
    .firstOrNull { it.planType == serviceType }
    ?.let { service ->
        val allNull = service.timeControl.weekDays.all { weekDay -> weekDay.time == null }

        // isApiCallEnabled takes the service's isBlocked value unchanged.
        ParentalControl(
            isDailyLimitEnabled = service.dailyLimit?.isEnabled ?: false,
            limit = service.dailyLimit?.limit ?: 0,
            availableOptions = service.dailyLimit?.availableOptions?.sorted() ?: emptyList(),
            consumed = service.dailyLimit?.consumed ?: 0,
            isApiCallEnabled = service.isBlocked,
            service = serviceType,
            isTimeCustomizingEnabled = service.timeControl.isTimeControlEnabled,
            isTimeCustomizingDailyEnabled = service.timeControl.isTimeCustomizeEveryDay,
            weekdays = service.timeControl.weekDays.map {
                // If no weekday carries a time, every day is marked enabled; otherwise each day
                // keeps its own flag.
                ParentalControl.WeekDay(
                    day = it.day,
                    isEnabled = if (allNull) true else it.isEnabled,
                    range = if (it.time?.start != null && it.time?.end != null) {
                        // A range is built only when both bounds are present, which the !!
                        // assertions rely on; a day missing either bound gets a null range.
                        ParentalControl.TimeRange(
                            start = it.time?.start!!,
                            stop = it.time?.end!!
                        )
                    } else null
                )
            }
        )
    } ?: ParentalControl(
        service = serviceType
    )
