/*
 * Holds the parental-control schedule for one number and edits and submits it. Fetched data goes
 * into a state flow, and each slot list is copied into two working lists: pending slots, edited
 * one day at a time, and saved slots, edited all together. The check methods compare these lists
 * with the loaded data. setParentalControl sends one of the lists and reports the result through
 * the event channel. Slots can only be edited after a fetch has filled both lists.
 */
package com.dalnevan.uae.ui.number_management.parental_control

import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.model.enums.PlanType
import parentalcontrol.ParentalControlReq as FeedbackRequest
import parentalcontrol.ParentalControlReq.WeekDay as RequestSlot
import parentalcontrol.ParentalControlReq.Time as RequestTimeRange
import parentalcontrol.ParentalControl
import parentalcontrol.ParentalControl.WeekDay as ParentalControlSlot
import parentalcontrol.ParentalControl.Time as SlotTimeRange
import resource.Resource2
import resource.dataOrNull
import parentalcontrol.usecase.GetParentalControlUseCase
import parentalcontrol.usecase.SetParentalControlUseCase
import ui.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import extensions.forwardToState
import extensions.forwardToChannel

class ParentalControlViewModel(
    private val getParentalControlUseCase: GetParentalControlUseCase,
    private val setParentalControlUseCase: SetParentalControlUseCase
) : BaseViewModel() {

    private val state = MutableStateFlow<Resource2<ParentalControl>>(Resource2.ResourceLoading)
    val stateFlow: StateFlow<Resource2<ParentalControl>> = state.asStateFlow()
    val eventFlow = Channel<Resource2<Unit>>()

    /**
     * Both lists stay empty until a fetch returns data. setSlotTime expects them to have the same
     * length.
     */
    private var pendingSlots: List<ParentalControlSlot> = emptyList()
    private var savedSlots: List<ParentalControlSlot> = emptyList()

    private fun loadSlots(parentalControl: ParentalControl?) {
        if (parentalControl == null) return

        // Each list gets its own new ParentalControlSlot objects, so setting isEnabled on a
        // pending slot never changes the saved list's slot.
        pendingSlots =
            parentalControl.weekDays.map { ParentalControlSlot(it.day, it.isEnabled, it.time?.copy()) }
        savedSlots =
            parentalControl.weekDays.map { ParentalControlSlot(it.day, it.isEnabled, it.time?.copy()) }
    }

    fun fetchParentalControl(msisdn: String?) {
        if (msisdn == null) return
        viewModelScope.launch {
            // onEach fills the slot lists before each emission reaches state. Loading or error
            // emissions have no data, so the lists keep their earlier contents.
            getParentalControlUseCase(msisdn, PlanType.DATA).onEach { loadSlots(it.dataOrNull) }.forwardToState(state)
        }
    }

    fun getCurrentParentalControl() = state.value.dataOrNull

    fun getPendingSlots() = pendingSlots
    fun getSavedSlots() = savedSlots

    fun hasValidSlots(saved: Boolean): Boolean {
        return if (saved) {
            // All saved slots must share the first slot's time range
            val firstTimeRange = savedSlots.firstOrNull()?.time
            // An empty saved list passes, because all() is true when there are no items.
            savedSlots.all {
                firstTimeRange != null && it.time == firstTimeRange
            }
        } else {
            // Check if at least one enabled slot has a time range set
            pendingSlots.any { it.time != null && it.isEnabled }
        }
    }

    fun hasUnsavedChanges(saved: Boolean): Boolean {
        return if (saved) {
            val firstTimeRange = savedSlots.firstOrNull()?.time
            // If the saved slots do not all share one time range, this returns false before any
            // comparison is made.
            if (!savedSlots.all { slot ->
                    slot.time == firstTimeRange
                }) {
                return false
            }
            // Uses list equality, so the answer depends on how ParentalControlSlot defines equals.
            return savedSlots != state.value.dataOrNull?.weekDays
        } else {
            pendingSlots.forEachIndexed { i, slot ->
                val originalSlot = state.value.dataOrNull?.weekDays?.getOrNull(i) ?: return false
                // && binds before ||, so a slot counts as changed when it is still enabled with a
                // different time, newly enabled with a time set, or newly disabled.
                if ((slot.isEnabled && originalSlot.isEnabled
                            && slot.time != originalSlot.time) ||
                    (slot.isEnabled && !originalSlot.isEnabled)
                    && slot.time != null || (!slot.isEnabled && originalSlot.isEnabled)
                ) {
                    return true
                }
            }
            return false
        }
    }

    fun reloadSlots() {
        // Rebuilds both lists from the loaded data, which throws away any edits not yet sent.
        loadSlots(state.value.dataOrNull)
    }

    fun setParentalControl(
        msisdn: String?,
        accountId: Long,
        isVoiceRestricted: Boolean,
        isSmsRestricted: Boolean,
        isDataRestricted: Boolean,
        isPending: Boolean
    ) {
        if (msisdn == null) return

        // isPending picks which list is sent and also fills timeControlCustomized.
        val slotsToSave = if (isPending) pendingSlots else savedSlots

        viewModelScope.launch {
            setParentalControlUseCase(
                FeedbackRequest(
                    accountNumber = msisdn,
                    dailyLimit = accountId,
                    dailyLimitEnabled = isVoiceRestricted,
                    dataBlocked = isSmsRestricted,
                    serviceType = state.value.dataOrNull?.planType?.value ?: -1,
                    timeControlEnabled = isDataRestricted,
                    timeControlCustomized = isPending,
                    weekDay = slotsToSave.map { slot ->
                        val isSlotAdded =
                            if (isPending) slot.time != null && slot.isEnabled else slot.time != null
                        // In pending mode a slot is sent as enabled only if it has a time and is
                        // enabled. A disabled slot at 08:00–10:00 is sent disabled with no time.
                        // In saved mode every day is sent enabled, with a time only if one is set.
                        RequestSlot(
                            slot.day,
                            if (isPending) isSlotAdded else true,
                            if (isSlotAdded) {
                                RequestTimeRange(
                                    start = slot.time?.start,
                                    end = slot.time?.end
                                )
                            } else {
                                null
                            }
                        )
                    }
                )
            ).forwardToChannel(eventFlow)
        }
    }

    fun setSlotEnabled(index: Int, isEnabled: Boolean) {
        // Only pending slots change. An index out of range is ignored.
        pendingSlots.getOrNull(index)?.apply {
            this.isEnabled = isEnabled
        }
    }

    fun setSlotTime(startTime: String, endTime: String, editAll: Boolean, index: Int) {
        if (editAll) {
            // Every saved slot gets the new range and is enabled. The same range goes to the
            // pending slot at the same index, and pendingSlots[i] throws if the pending list is
            // shorter.
            savedSlots.forEachIndexed { i, slot ->
                if (slot.time == null) {
                    slot.apply {
                        time = SlotTimeRange(startTime, endTime)
                        isEnabled = true
                    }
                    pendingSlots[i].apply {
                        time = SlotTimeRange(startTime, endTime)
                    }
                } else {
                    slot.apply {
                        isEnabled = true
                        time?.start = startTime
                        time?.end = endTime
                    }
                    pendingSlots[i].apply {
                        time?.start = startTime
                        time?.end = endTime
                    }
                }
            }
        } else {
            // Changes one pending slot and leaves its isEnabled flag alone. An index out of range
            // is ignored.
            pendingSlots.getOrNull(index)?.let { slot ->
                if (slot.time == null) {
                    slot.time = SlotTimeRange(startTime, endTime)
                } else {
                    slot.time?.start = startTime
                    slot.time?.end = endTime
                }
            }
        }
    }
}
