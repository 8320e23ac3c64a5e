/*
 * Shows a bottom-sheet date picker that starts at an optional date and passes the chosen date to a
 * callback. The layout receives this fragment through data binding, so it can call
 * onDateSelected() or onDismiss(). The date is converted between Joda LocalDate, whose months run
 * from 1 to 12, and DatePicker, whose months run from 0 to 11.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalnevan.uae.databinding.DatePickerDialogFragmentBinding
import org.joda.time.LocalDate

@StabilityInferred(parameters = 0)
class DatePickerDialogFragment(
    private val date: LocalDate?,
    private val onDateSelected: (date: LocalDate) -> Unit
) : BottomSheetDialogFragment() {

    private lateinit var binding: DatePickerDialogFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DatePickerDialogFragmentBinding.inflate(inflater, container, false)

        binding.setFragment(this)

        // With a null date, the picker keeps its own default date. Example: 15 March gives
        // monthOfYear 3, so the picker gets month 2.
        date?.let {
            binding.datePicker.updateDate(it.year, it.monthOfYear - 1, it.dayOfMonth)
        }

        return binding.root
    }

    /**
     * Reads the picker's current value, adds 1 to the month to get the Joda month, passes it to
     * the constructor callback, and then closes the sheet.
     */
    fun onDateSelected() {
        onDateSelected(
            LocalDate(
                binding.datePicker.year,
                binding.datePicker.month + 1,
                binding.datePicker.dayOfMonth
            )
        )
        dismiss()
    }

    fun onDismiss() {
        dismiss()
    }

    companion object {
        @JvmField
        val TAG: String = DatePickerDialogFragment::class.java.name
    }
}
