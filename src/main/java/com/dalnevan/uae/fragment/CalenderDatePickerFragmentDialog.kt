/*
 * Shows a centered calendar dialog that allows dates from tomorrow through thirty days ahead. Each
 * picked date is forwarded to a DateSelectedListener, and the select button then reports
 * confirmation through the same listener and closes the dialog. On each resume, the window width
 * is set from the screen width, and two screen-view events are logged.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import com.dalnevan.uae.databinding.FragmentDialogCalendarDatePickerBinding
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DateProvider
import com.dalnevan.uae.util.DimensionUtils
import java.util.Calendar

// The default lets the system recreate the dialog after a restore; it then has no listener and
// closes.
class CalenderDatePickerFragmentDialog(var dateSelectedListener: DateSelectedListener? = null) :
    BaseBindingDialogFragment<FragmentDialogCalendarDatePickerBinding>(){

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogCalendarDatePickerBinding
        get() = FragmentDialogCalendarDatePickerBinding::inflate


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Replaces the base bottom gravity after super, so the rest of the base window setup is
        // kept.
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Any exception while sizing is swallowed, leaving the window at its earlier size.
        try{
            val metrics = DisplayMetrics()
            if (activity != null) {
                requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
                // The width is the screen width minus twice the dpToPx value of 32; for example,
                // if that value is 96 on a 1080 px screen, the width is 1080 − 192 = 888 px, while
                // the height wraps the content.
                val width: Int = metrics.widthPixels - 2 * DimensionUtils.dpToPx(32F,activity).toInt()
                dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }catch (ignored: java.lang.Exception){
        }

        AnalyticsTracker.trackScreenView("18.1.j_Camera_access_disabled")
        AnalyticsTracker.trackScreenView("permission_camera_access_disabled")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no listener, as after a system restore, the dialog closes at once instead of
        // offering a choice that nobody receives.
        if (dateSelectedListener == null) {
            dismiss()
            return
        }
        val calendar = Calendar.getInstance()
        // The range is based on DateProvider's date, not the device clock.
        val today = DateProvider.getInstance().getDate()
        calendar.time = today
        // minDate is one day after today, so today itself cannot be picked.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        binding.calendarView.minDate = calendar.timeInMillis
        // 29 more days put maxDate 30 days after today; for example, today the 1st gives a range
        // from the 2nd to the 31st of a 31-day month.
        calendar.add(Calendar.DAY_OF_YEAR, 29)
        binding.calendarView.maxDate = calendar.timeInMillis
        // Each change forwards year, zero-based month and day as CalendarView reports them, then
        // enables the select button.
        binding.calendarView.setOnDateChangeListener { view, year, month, dayOfMonth ->
            dateSelectedListener?.onDateChanged(view,year,month,dayOfMonth)
            binding.selectDate.isEnabled = true
        }

        // Confirm only notifies the listener, so the listener must keep the date it received in
        // onDateChanged.
        binding.selectDate.setOnClickListener {
            dateSelectedListener?.onConfirm()
            dismiss()
        }
    }

    interface DateSelectedListener {

        fun onDateChanged(p0: CalendarView?, year: Int, month: Int, dayOfMonth: Int)

        fun onConfirm()
    }

    companion object {

        @JvmField
        val TAG: String = CalenderDatePickerFragmentDialog::class.java.name
    }
}
