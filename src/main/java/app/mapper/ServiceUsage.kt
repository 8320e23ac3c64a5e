package app.mapper

import com.dalnevan.uae.model.enums.ServiceType
import parentalcontrol.CustomerInfo
import parentalcontrol.ParentalControl

/**
 * Returns a ParentalControl with only serviceType set when no service of that type exists;
 * schedule fields then fall back to disabled, zero and empty.
 */
fun CustomerInfo.toServiceUsage(serviceType: ServiceType): ParentalControl {
    val service = this.services.firstOrNull { it.type == serviceType } ?: return ParentalControl(serviceType = serviceType)

    val schedule = service.schedule
    val slotConfig = service.slotConfig

    // When no slot has a time range, every slot counts as allowed
    val allUnscheduled = slotConfig.slots.all { it.timeRange == null }

    return ParentalControl(
        isScheduled = schedule?.enabled ?: false,
        duration = schedule?.duration ?: 0,
        daysOfWeek = schedule?.days?.toList() ?: emptyList(),
        dailyLimit = schedule?.limit ?: 0,
        isActive = service.isActive,
        serviceType = serviceType,
        upgradeFeeApplied = slotConfig.isDefault,
        isModified = slotConfig.isOverridden,
        slots = slotConfig.slots.map { slot ->
            ParentalControl.ParentalControlSlot(
                slotName = slot.id,
                isAllowed = if (allUnscheduled) true else slot.isEnabled,
                range = if (slot.timeRange?.start != null && slot.timeRange.end != null) {
                    ParentalControl.SlotTimeRange(slot.timeRange.start, slot.timeRange.end)
                } else null
            )
        }
    )
}
