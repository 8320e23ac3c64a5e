/*
 * Shows and edits a SIM's data-blocking, daily data limit and time-of-day schedule for the account
 * passed in the launch intent. initListeners fetches the current settings through the view model.
 * Each state emitted on stateFlow goes to renderState, which redraws toggles, limit tabs and day
 * rows. User actions go through the save helpers, which send the whole setting set to
 * viewModel.setParentalControl only when a value differs from the saved one. Each event from
 * eventFlow triggers a fresh fetch. Schedule edits are kept as pending slots in the view model
 * until Confirm sends them.
 */
package com.dalnevan.uae.ui.number_management.parental_control

import android.content.Context
import android.content.Intent
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.activity.viewModels
import androidx.transition.TransitionManager
import ar.DateUtils
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityParentalControlBinding
import com.dalnevan.uae.databinding.ViewCustomizeDayItemBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.formatValue
import com.dalnevan.uae.util.formatValueWithUnit
import com.dalnevan.uae.util.unitLabel
import com.dalnevan.uae.view.TabsView
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import app.extensions.clickDebounced
import extensions.collectWithLoading
import app.extensions.setGone
import app.extensions.setVisible
import app.extensions.setVisibleOrGone
import kotlinx.coroutines.flow.receiveAsFlow
import parentalcontrol.ParentalControl
import mr.ChannelBuilderParams
import pr.RichTabView
import pr.TextTabView
import java.text.DecimalFormat
import java.util.Calendar

/**
 * Screens are built by the base activity calling initViews, initListeners and observeViewModel;
 * the handlers set up here all read the latest saved state through
 * viewModel.getCurrentParentalControl.
 */
class ParentalControlActivity : ParentalControlBaseActivity<ActivityParentalControlBinding, ParentalControlViewModel>() {

    override fun getHelpUrl(): String = HELP_URL

    /**
     * Read once, so every time picker and formatted range keeps the clock format that was set when
     * the screen first used it.
     */
    private val is24Hour by lazy { android.text.format.DateFormat.is24HourFormat(this) }
    /**
     * Seven day-row bindings are inflated once and reused on every render; bindDayItems adds them
     * to layoutCustomizeDays only while that layout is empty, so rows are never added twice.
     */
    private val dayBindings by lazy {
        buildList {
            repeat(7) { add(ViewCustomizeDayItemBinding.inflate(layoutInflater, binding.constraintRoot, false)) }
        }
    }

    override fun initViews() {
        with(binding) {
            // Block-data changes go through setControlsEnabled, which also persists the new value.
            toggleBlockData.setOnCheckChangeListener { isChecked ->
                setControlsEnabled(isChecked)
            }

            // Turning time controls off saves right away (saveTimeControl returns early if the
            // saved value already matches). Turning them on saves nothing yet and only updates the
            // Confirm button, so the save waits for btnConfirmTime.
            toggleTimeControls.setOnCheckChangeListener { isChecked ->
                setTimeControlsVisible(isChecked)
                if (!isChecked) saveTimeControl(false)
                else updateSaveButton()
            }

            // Only switching off saves here. A new limit is saved from btnConfirm after a tab is
            // picked.
            toggleDailyLimit.setOnCheckChangeListener { isChecked ->
                setDailyLimitVisible(isChecked)
                if (!isChecked) saveDailyLimitIfChanged()
            }

            // Cancel drops an unsaved pick: the saved summary is shown again, or the switch goes
            // back off if no limit is saved.
            clickDebounced(btnCancelChange) { refreshDailyLimit() }

            clickDebounced(btnConfirm) { onDailyLimitToggle() }

            clickDebounced(btnChangeLimit) { hideDailyLimitViews() }

            clickDebounced(btnConfirmTime) { saveTimeControl(true) }

            clickDebounced(btnCancelChangeTime) {
                refreshTimeControls()
                setTimeButtonVisible(false)
            }

            // Day index 0 goes with everyday mode; in that mode the index passed to the view model
            // is not a row position.
            clickDebounced(layoutEveryDay) { showTimePicker(lblSetTimeEveryday, true, 0) }

            // Tab clicks are ignored while time controls are off, so the two layouts switch only
            // while the section is visible.
            tabsTimeControls.setOnTabClickListener { _ ->
                if (!toggleTimeControls.isChecked) return@setOnTabClickListener
                TransitionManager.beginDelayedTransition(constraintRoot)
                updateSaveButton()

                if (tabsTimeControls.getSelectedIndex() == 0) {
                    layoutEveryDay.setVisible()
                    layoutCustomizeDays.setGone()
                } else {
                    layoutEveryDay.setGone()
                    layoutCustomizeDays.setVisible()
                }
            }
        }
    }

    override fun initListeners() {
        enableHomeUp()
        setActionBarTitle(getString(R.string.s2_27_9_ParentalControlsData_NavBar_Title))
        pushSimDetails()
        // The analytics event is logged each time the listeners are set up.
        AnalyticsTracker.logEvent2("2.27.9_Minor_DataControl")
    }

    override fun observeViewModel() {
        with(viewModel) {
            // Every emitted state redraws the whole screen, so any unsaved local choices held only
            // in views are replaced by the saved values.
            collectWithLoading(stateFlow, onSuccess = ::renderState)

            // Events carry no data used here; each one just re-fetches settings, which in turn
            // emits a new state.
            collectWithLoading(eventFlow.receiveAsFlow(), onSuccess = {
                pushSimDetails()
            })
        }
    }

    // ── MVI state rendering ──────────────────────────────────────────────────

    private fun renderState(pc: ParentalControl) {
        with(binding) {
            // 1. Toggles
            toggleBlockData.setCheckedWithCallback(pc.isBlocked)
            // Both limit switches are shown off while data is blocked, whatever their saved
            // values.
            toggleDailyLimit.setCheckedWithCallback(pc.isDailyLimitEnabled && !pc.isBlocked, true)
            toggleTimeControls.setCheckedWithCallback(pc.timeControlEnabled && !pc.isBlocked, false)

            // 2. Daily limit section
            updateDailyLimitSection(pc)

            // 3. Daily limit tabs
            bindDailyLimitTabs(pc)

            // 4. Time controls
            bindTimeModeTabs(pc)
            // Day rows show the pending drafts, while the everyday label shows the saved slots.
            bindDayItems(viewModel.getPendingSlots())
            updateEverydayLabel(viewModel.getSavedSlots())

            // 5. Confirm button
            updateSaveButton()
        }
    }

    /**
     * Called from the block-data listener, including when renderState sets the switch to the saved
     * value. saveSwitchState then finds no difference and sends nothing.
     */
    private fun setControlsEnabled(isBlockDataOn: Boolean) {
        with(binding) {
            if (isBlockDataOn) {
                // Turn the limit-related switches off, then disable their cards and hide their sections.
                toggleDailyLimit.setCheckedWithCallback(false, true)
                // The card disabling and hiding run in the block passed with the time-controls
                // switch, so they follow that switch being turned off.
                toggleTimeControls.setCheckedWithCallback(false, true) {
                    TransitionManager.beginDelayedTransition(binding.constraintRoot)

                    lblTimeControls.isEnabled = false
                    subLblTimeControls.isEnabled = false
                    toggleTimeControls.isEnabled = false

                    lblDailyLimit.isEnabled = false
                    subLblDailyLimit.isEnabled = false
                    toggleDailyLimit.isEnabled = false

                    setDailyLimitVisible(false, true)
                    setTimeControlsVisible(false, true)
                }
            } else {
                // Re-enable all limit cards on unblock.
                lblTimeControls.isEnabled = true
                subLblTimeControls.isEnabled = true
                toggleTimeControls.isEnabled = true
                lblDailyLimit.isEnabled = true
                subLblDailyLimit.isEnabled = true
                toggleDailyLimit.isEnabled = true
            }

            // Persist the toggleBlockData state change.
            saveSwitchState()
        }
    }

    /**
     * Showing reveals the limit tabs and their buttons. Hiding also hides the usage bar and the
     * limit-reached label.
     */
    private fun setDailyLimitVisible(visible: Boolean, animate: Boolean = false) {
        if (animate) {
        } else {
            TransitionManager.beginDelayedTransition(binding.constraintRoot)
        }

        with(binding) {
            if (visible) {
                limitLayout.setVisible()
                containerChangeButton.setVisible()
            } else {
                limitLayout.setGone()
                containerChangeButton.setGone()
                groupBar.setGone()
                lblDailyLimitReached.setGone()
            }
        }
    }

    /**
     * Hiding resets the mode tab to Everyday and throws away pending schedule edits, so reopening
     * the section starts from the saved slots.
     */
    private fun setTimeControlsVisible(visible: Boolean, animate: Boolean = false) {
        if (animate) {
        } else {
            TransitionManager.beginDelayedTransition(binding.constraintRoot)
        }

        with(binding) {
            if (visible) {
                groupTimeSetup.setVisible()
                if (tabsTimeControls.getSelectedIndex() == 0) {
                    layoutEveryDay.setVisible()
                    layoutCustomizeDays.setGone()
                } else {
                    layoutEveryDay.setGone()
                    layoutCustomizeDays.setVisible()
                }
            } else {
                groupTimeSetup.setGone()
                tabsTimeControls.setSelectedIndex(0)
                refreshTimeControls()
                setTimeButtonVisible(false)
            }
        }
    }

    /**
     * With saveCustomData false this only persists a changed on/off state. With true it always
     * sends, and the selected tab (index 1 means customized) goes out as isPending. The other
     * values are copied from the saved state.
     */
    private fun saveTimeControl(saveCustomData: Boolean) {
        val sim = simDetails ?: return
        val accountNumber = sim.accountNumber ?: return

        val pc = viewModel.getCurrentParentalControl() ?: return
        with(binding) {
            // Saving custom data goes ahead even if the toggle value hasn't changed.
            if (!saveCustomData && pc.timeControlEnabled == toggleTimeControls.isChecked) return

            viewModel.setParentalControl(
                msisdn = accountNumber,
                accountId = pc.dailyLimit,
                isVoiceRestricted = pc.isDailyLimitEnabled,
                isSmsRestricted = pc.isBlocked,
                isDataRestricted = toggleTimeControls.isChecked,
                isPending = tabsTimeControls.getSelectedIndex() == 1,
            )
        }

    }

    /**
     * Order matters: reloadSlots must run before the getters so the rows and label read the
     * restored drafts.
     */
    private fun refreshTimeControls() {
        // Reset local drafts back to last saved state
        viewModel.reloadSlots()

        // Bind and update text labels
        bindDayItems(viewModel.getPendingSlots())
        updateEverydayLabel(viewModel.getSavedSlots())
    }

    private fun refreshDailyLimit() {
        val pc = viewModel.getCurrentParentalControl() ?: return
        with(binding) {
            // An enabled limit redraws its summary, which also hides the tab picker. Otherwise the
            // switch is turned back off.
            if (pc.isDailyLimitEnabled == true) {
                updateDailyLimitSection(pc)
            } else {
                toggleDailyLimit.setCheckedWithCallback(false, false)
            }
        }
    }

    /**
     * Used by the Change button: shows the tab picker and its buttons in place of the usage
     * summary.
     */
    private fun hideDailyLimitViews() {
        setDailyLimitVisible(true)
        with(binding) {
            groupBar.setGone()
            lblDailyLimitReached.setGone()
        }
    }

    /**
     * The refresh runs only when the picked limit already matches the saved one. After a new value
     * is sent, the screen waits for the next state instead.
     */
    private fun onDailyLimitToggle() {
        val saved = saveDailyLimitIfChanged()
        if (!saved) return
        refreshDailyLimit()
    }

    /**
     * Does nothing unless the limit is enabled and data is not blocked. In that case it swaps the
     * picker for the usage bar.
     */
    private fun updateDailyLimitSection(pc: ParentalControl) {
        with(binding) {
            if (pc.isDailyLimitEnabled && !pc.isBlocked) {
                TransitionManager.beginDelayedTransition(constraintRoot)
                limitLayout.setGone()
                containerChangeButton.setGone()
                groupBar.setVisible()

                lblAmountDaily.text = pc.dailyLimit.formatValueWithUnit(
                    pc.planType,
                    showUnitLabel = true
                )

                val remaining = pc.dailyLimit - pc.dailyConsumed
                lblLeft.text = getString(
                    R.string.s2_27_9_ParentalControlsData_DailyLimitSection_Label_Remaining,
                    remaining.formatValueWithUnit(
                        pc.planType,
                        showUnitLabel = false
                    )
                )
                // The reached label appears only when the remaining amount is exactly zero.
                lblDailyLimitReached.setVisibleOrGone(remaining == 0L)
                // The bar shows the remaining share. For example, a limit of 500 with 125 used
                // gives 100 - 12500/500 = 75. A zero limit gives 0 and avoids dividing by zero.
                val percentage = if (pc.dailyLimit == 0L) 0 else (100 - pc.dailyConsumed * 100 / pc.dailyLimit).toInt()
                progressData.progress = percentage
            }
        }
    }

    /**
     * The two mode tabs are created on the first render only; the selection is set again on every
     * render.
     */
    private fun bindTimeModeTabs(pc: ParentalControl) {
        // Bind tabs
        // Only populate tabs once
        if (binding.tabsTimeControls.isEmpty()) {
            val tabs = listOf(
                TabsView.ViewTab(TextTabView(this).apply { setup(getString(R.string.s2_27_9_ParentalControlsData_TimeControlsSection_Switch_Everyday)) }),
                TabsView.ViewTab(TextTabView(this).apply { setup(getString(R.string.s2_27_9_ParentalControlsData_TimeControlsSection_Switch_Customized)) }),
            )
            binding.tabsTimeControls.setTabs(tabs)
        }
        updateTimeModeTabs()
    }

    /**
     * A true isTimeCustomizeEveryDay selects tab 1 (Customized). False, or no loaded state,
     * selects tab 0 (Everyday). This replaces any tab the user picked.
     */
    private fun updateTimeModeTabs() {
        // Bind selection
        val pc = viewModel.getCurrentParentalControl()
        if (pc?.isTimeCustomizeEveryDay == true) {
            binding.tabsTimeControls.setSelectedIndex(1)
        } else {
            binding.tabsTimeControls.setSelectedIndex(0)
        }
    }

    /**
     * An empty list leaves the rows untouched. The first pass wires at most seven rows, matching
     * the size of dayBindings.
     */
    private fun bindDayItems(dayItems: List<ParentalControl.WeekDay>) {
        if (dayItems.isEmpty()) return

        if (binding.layoutCustomizeDays.childCount == 0) {
            dayItems.take(7).forEachIndexed { index, dayItem ->
                val item = dayBindings[index]
                with(item) {
                    checboxDay.text = getDayName(dayItem.day)

                    // The listener reads the live checked state, enables the row's time label to
                    // match, writes it to the pending slot at the same index and rechecks the
                    // Confirm button.
                    checboxDay.setOnCheckedChangeListener { buttonView, isChecked ->
                        lblSetTime.setEnabled(buttonView.isChecked)
                        viewModel.setSlotEnabled(index, buttonView.isChecked)
                        updateSaveButton()
                    }

                    // Time can be picked only for a checked day, and the picker writes back into
                    // the tapped label.
                    lblSetTime.setOnClickListener { view ->
                        if (checboxDay.isChecked) {
                            showTimePicker(view as TextView, false, index)
                        }
                    }
                }
                binding.layoutCustomizeDays.addView(item.root)
            }
        }

        // setChecked fires the row listener when the state changes, so rebinding also writes the
        // value back through setSlotEnabled and updateSaveButton.
        dayItems.forEachIndexed { index, dayItem ->
            dayBindings[index].checboxDay.setChecked(dayItem.isEnabled)

            // A slot without a time shows the "set time" prompt instead of a range.
            if (dayItem.time == null) {
                dayBindings[index].lblSetTime.text = getString(R.string.s2_27_9_ParentalControlsData_TimeControlsSection_Label_SetTime)
            } else {
                dayBindings[index].lblSetTime.text = formatTimeRange(dayItem.time?.start, dayItem.time?.end)
            }
        }
    }

    /**
     * Shows the saved everyday range, taken from the first saved slot, only when the saved mode is
     * everyday. In customized mode, with no state, or with no time, it shows the "set time"
     * prompt.
     */
    private fun updateEverydayLabel(customDays: List<ParentalControl.WeekDay>) {
        with(binding) {
            val pc = viewModel.getCurrentParentalControl()
            if (pc == null || pc.isTimeCustomizeEveryDay) {
                lblSetTimeEveryday.text = getString(R.string.s2_27_9_ParentalControlsData_TimeControlsSection_Label_SetTime)
                return
            }

            if (customDays.isEmpty() || customDays.first().time == null) {
                lblSetTimeEveryday.text = getString(R.string.s2_27_9_ParentalControlsData_TimeControlsSection_Label_SetTime)
            } else {
                lblSetTimeEveryday.text = formatTimeRange(customDays.first().time?.start, customDays.first().time?.end)
            }
        }
    }

    /**
     * Tabs are cleared and rebuilt on each render from availableDailyOptions. Each view is tagged
     * with its amount.
     */
    private fun bindDailyLimitTabs(pc: ParentalControl) {
        with(binding) {
            limitLayout.clearTabs()
            // Each tab has two lines: the formatted amount at 25 dp and its unit label at 13 dp,
            // since AbsoluteSizeSpan with dip true reads the size in dp.
            val tabs = pc.availableDailyOptions.map { amount ->
                val builder = ChannelBuilderParams()
                    .withSpan(AbsoluteSizeSpan(25, true))
                    .withText(
                        amount.formatValue(
                            pc.planType,
                            showUnits = true
                        )
                    )
                    .newLine()
                    .withSpan(AbsoluteSizeSpan(13, true))
                    .withText(
                        amount.unitLabel(
                            pc.planType,
                            showUnits = true
                        )
                    )
                val view = RichTabView(this@ParentalControlActivity).apply { tag = amount }

                view.setup(builder.build())
                TabsView.ViewTab(view)
            }

            limitLayout.setTabs(tabs)

            // A zero limit leaves the selection as it is. binarySearch expects
            // availableDailyOptions sorted ascending; a saved limit not in the list gives a
            // negative index and no tab is selected.
            if (pc.dailyLimit != 0L) {
                val index = pc.availableDailyOptions.binarySearch(pc.dailyLimit)
                if (index >= 0) {
                    limitLayout.setSelectedIndex(index)
                }
            }
        }
    }

    /**
     * Returns true only when the selected tab and switch already match the saved limit. After
     * sending a change it returns false, even though the request was issued.
     */
    private fun saveDailyLimitIfChanged(): Boolean {
        with(binding) {
            val sim = simDetails ?: return false
            val accountNumber = sim.accountNumber ?: return false

            val pc = viewModel.getCurrentParentalControl() ?: return false
            val selectedLimit = getSelectedLimit()
            val isEnabled = toggleDailyLimit.isChecked

            // The unchanged case returns early without a request.
            if (pc.dailyLimit == selectedLimit && pc.isDailyLimitEnabled == isEnabled)
                return true

            viewModel.setParentalControl(
                msisdn = accountNumber,
                accountId = selectedLimit,
                isVoiceRestricted = isEnabled,
                isSmsRestricted = pc.isBlocked,
                isDataRestricted = pc.timeControlEnabled,
                isPending = pc.isTimeCustomizeEveryDay,
            )
            return false
        }
    }

    /**
     * Enables and shows the Confirm button based on:
     * - Validation: whether the schedule for the selected mode is valid.
     * - Changes: whether saving is allowed and whether the selected mode differs from the saved one.
     */
    private fun updateSaveButton() {
        // Tab 0 is Everyday. modeChanged is true when the selected tab differs from the saved
        // mode. For example, saved customized (true) with Everyday selected (true) gives true.
        val isEveryDay = binding.tabsTimeControls.getSelectedIndex() == 0
        val pc = viewModel.getCurrentParentalControl()
        val modeChanged = pc?.isTimeCustomizeEveryDay == isEveryDay
        val saveAllowed = viewModel.hasUnsavedChanges(isEveryDay)
        val scheduleValid = viewModel.hasValidSlots(isEveryDay)

        if (isEveryDay) {
            binding.btnConfirmTime.isEnabled = saveAllowed && scheduleValid
            // Show the button when switching modes even if the schedule isn't valid yet.
            val shouldShow = modeChanged || saveAllowed
            setTimeButtonVisible(shouldShow)
        } else {
            // In customized mode a mode switch alone enables and shows the button only once the
            // schedule is valid; changed slots show it even while invalid.
            binding.btnConfirmTime.isEnabled = (saveAllowed && scheduleValid) || (modeChanged && scheduleValid)
            val shouldShow = (modeChanged && scheduleValid) || saveAllowed
            setTimeButtonVisible(shouldShow)
        }
    }

    /**
     * Shows or hides the Confirm/Cancel container for the time schedule.
     */
    private fun setTimeButtonVisible(visible: Boolean, animate: Boolean = false) {
        if (animate) {
        } else {
            TransitionManager.beginDelayedTransition(binding.constraintRoot)
        }
        binding.containerChangeTimeButton.setVisibleOrGone(visible)
    }

    /**
     * Persists the toggleBlockData state when it differs from the saved one.
     */
    private fun saveSwitchState() {
        // Each guard returns silently when the SIM, its account number or the loaded state is
        // missing.
        val sim = simDetails ?: return
        val accountNumber = sim.accountNumber ?: return
        val pc = viewModel.getCurrentParentalControl() ?: return
        val currentIsBlocked = binding.toggleBlockData.isChecked

        // Sends nothing when the switch matches the saved value, so redraws from renderState do
        // not trigger a save. The other values are copied from the saved state.
        if (pc.isBlocked == currentIsBlocked) return
        viewModel.setParentalControl(
            msisdn = accountNumber,
            accountId = pc.dailyLimit,
            isVoiceRestricted = pc.isDailyLimitEnabled,
            isSmsRestricted = currentIsBlocked,
            isDataRestricted = pc.timeControlEnabled,
            isPending = pc.isTimeCustomizeEveryDay,
        )
    }

    private fun pushSimDetails() {
        // The account number may be null here; the view model receives it as is.
        viewModel.fetchParentalControl(simDetails?.accountNumber)
    }

    private fun getSelectedLimit(): Long {
        return with(binding) {
            // Maps the selected tab position into the current options; returns 0 when no state is
            // loaded or the index is out of range.
            val index = limitLayout.getSelectedIndex()
            val list = viewModel.getCurrentParentalControl()?.availableDailyOptions
            list?.getOrNull(index) ?: 0L
        }
    }

    private fun saveTimeRange(
        startTime: String?,
        endTime: String?,
        isEverydayMode: Boolean,
        dayIndex: Int
    ) {
        // Times go through DateUtils.toApiTime before they are stored as pending values; the label
        // has already been set by the picker.
        viewModel.setSlotTime(
            DateUtils.toApiTime(startTime),
            DateUtils.toApiTime(endTime),
            isEverydayMode,
            dayIndex
        )
        // In everyday mode the day rows are rebound so they show the pending slots as they stand
        // after the change.
        if (isEverydayMode) {
            bindDayItems(viewModel.getPendingSlots())
        }
    }

    /**
     * Two dialogs run in sequence: picking a start time opens a second dialog for the end time.
     * The range is stored and shown only after both are confirmed.
     */
    private fun showTimePicker(tv: TextView, isEverydayMode: Boolean, dayIndex: Int) {
        // startTime is captured by the inner callback, so the end dialog sees the start chosen in
        // the first one.
        var startTime = ""
        var endTime: String
        // The "00" pattern pads hours and minutes to two digits; for example 9:5 becomes "09:05".
        val df = DecimalFormat("00")
        val timepickerdialog = TimePickerDialog.newInstance({ _, hourOfDay, minute, _ ->
            startTime = "${df.format(hourOfDay)}:${df.format(minute)}"

            // The end picker starts one hour after the chosen start hour and at the current
            // minute.
            val endTimePicker = TimePickerDialog.newInstance(
                { _, endHour, endMinute, _ ->
                    endTime = "${df.format(endHour)}:${df.format(endMinute)}"
                    tv.text = formatTimeRange(startTime, endTime)
                    saveTimeRange(startTime, endTime, isEverydayMode, dayIndex)
                    updateSaveButton()
                },
                hourOfDay + 1,
                Calendar.getInstance().get(Calendar.MINUTE),
                is24Hour
            )
            // Minute choices are limited to steps of 30, with hours in steps of 1.
            endTimePicker.setTimeInterval(1, 30, 60)
            endTimePicker.setOkText("Done")
            endTimePicker.show(supportFragmentManager, "TimePickerDialog")
        }, is24Hour)

        // The first dialog has no preset time argument, and its OK label reads "Next" because it
        // leads into the end picker.
        timepickerdialog.setTimeInterval(1, 30, 60)
        timepickerdialog.setOkText("Next")
        timepickerdialog.show(supportFragmentManager, "TimePickerDialog")
    }

    /**
     * Both ends go through DateUtils.formatTime with the cached clock format and are joined as
     * "start - end".
     */
    private fun formatTimeRange(start: String?, end: String?): String {
        return String.format(
            "%s - %s",
            DateUtils.formatTime(start, is24Hour),
            DateUtils.formatTime(end, is24Hour)
        )
    }

    /**
     * Day numbers 1 to 7 map to Monday through Sunday; any other number gives an empty label.
     */
    private fun getDayName(day: Int): String {
        return when (day) {
            1 -> getString(R.string.s2_27_9_ParentalControlsData_TimeControlsSection_Label_Monday)
            2 -> getString(R.string.s2_27_9_ParentalControlsData_TimeControlsSection_Label_Tuesday)
            3 -> getString(R.string.s2_27_9_ParentalControlsData_TimeControlsSection_Label_Wednesday)
            4 -> getString(R.string.s2_27_9_ParentalControlsData_TimeControlsSection_Label_Thursday)
            5 -> getString(R.string.s2_27_9_ParentalControlsData_TimeControlsSection_Label_Friday)
            6 -> getString(R.string.s2_27_9_ParentalControlsData_TimeControlsSection_Label_Saturday)
            7 -> getString(R.string.s2_27_9_ParentalControlsData_TimeControlsSection_Label_Sunday)
            else -> ""
        }
    }

    /**
     * The view model is scoped to this activity and so survives configuration changes.
     */
    val viewModel: ParentalControlViewModel by viewModels()

    /**
     * Read lazily from the launch intent; the typed getParcelableExtra is used on API 33 and
     * above, and a cast on older versions. A missing or wrong-typed extra gives null, and the save
     * helpers then do nothing.
     */
    val simDetails: SIMDetails? by lazy {
        intent?.run {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(EXTRA_SIM_DETAILS, SIMDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra(EXTRA_SIM_DETAILS) as? SIMDetails
            }
        }
    }

    companion object Launcher {
        private const val EXTRA_SIM_DETAILS = "EXTRA_SIM_DETAILS"
        private const val HELP_URL = "manual-recharge"

        /**
         * Builds the launch intent, putting the SIM details under the key that simDetails reads.
         */
        fun createIntent(context: Context, simDetails: SIMDetails): Intent = Intent(context, ParentalControlActivity::class.java).putExtra(EXTRA_SIM_DETAILS, simDetails)
    }
}
