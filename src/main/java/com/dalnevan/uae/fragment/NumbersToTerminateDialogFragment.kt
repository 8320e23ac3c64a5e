/*
 * Shows a centered dialog that lists, one row per SIM, the numbers the user is about to terminate,
 * with Continue and Cancel buttons. createFragment packs the primary number and two SIM lists into
 * the argument bundle, and onViewCreated reads them back and builds the rows in code. Continue
 * calls the InteractionListener and then dismisses; Cancel only dismisses. The listener is kept in
 * a plain field rather than in the arguments, so callers attach it with setInteractionListener
 * after creating the fragment.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.DialogNumbersToTerminateBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.util.pxToDp
import app.extensions.setLeftDrawable

class NumbersToTerminateDialogFragment : BaseBindingDialogFragment<DialogNumbersToTerminateBinding>() {


    companion object {
        @JvmStatic
        val ARGS_UNSELECTED_NUMBERS = "ARGS_UNSELECTED_NUMBERS"
        val ARGS_SELECTED_NUMBERS = "ARGS_SELECTED_NUMBERS"
        val ARGS_PRIMARY_NUMBER = "ARGS_PRIMARY_NUMBER"

        fun createFragment(primaryNumber: SIMDetails?, unselectedNumbersList: ArrayList<SIMDetails>?, selectedNumbersList: ArrayList<SIMDetails>?): NumbersToTerminateDialogFragment {
            val bundle = Bundle()
            bundle.putParcelableArrayList(ARGS_UNSELECTED_NUMBERS, unselectedNumbersList)
            bundle.putParcelableArrayList(ARGS_SELECTED_NUMBERS, selectedNumbersList)
            bundle.putParcelableArrayList(ARGS_SELECTED_NUMBERS, selectedNumbersList)
            bundle.putParcelable(ARGS_PRIMARY_NUMBER, primaryNumber)
            val fragment = NumbersToTerminateDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Stays null until setInteractionListener is called; it is not saved in the arguments, so a
     * fragment instance recreated by the framework starts without a listener.
     */
    private var interactionListener: InteractionListener? = null


    /**
     * Hands the base class the generated binding's inflate reference, which matches the (inflater,
     * parent, attachToParent) function type it declares.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogNumbersToTerminateBinding get() {
        return DialogNumbersToTerminateBinding::inflate
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window

        // Centers the dialog window on screen; the `!!` assumes the dialog returned by super
        // already has a window.
        window!!.setGravity(Gravity.CENTER)

        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val unselectedNumbersList = arguments?.getParcelableArrayList<SIMDetails>(ARGS_UNSELECTED_NUMBERS)

        val selectedNumbers = arguments?.getParcelableArrayList<SIMDetails>(ARGS_SELECTED_NUMBERS)

        val primaryNumber = arguments?.getParcelable<SIMDetails>(ARGS_PRIMARY_NUMBER)

        // Clears whatever the inflated layout placed in the container, so it holds only the rows
        // built below.
        binding.numbersContainer.removeAllViews()
        // The unselected list must be in the arguments, because `!!` throws a NullPointerException
        // otherwise. Each SIMDetails becomes one horizontal row: the short number in bold red with
        // a trash-can icon, followed by the name in smaller gray text.
        unselectedNumbersList!!.forEach { temp: SIMDetails ->
            val linearLayout = LinearLayout(activity)
            linearLayout.orientation = LinearLayout.HORIZONTAL
            val textView = TextView(activity)

            textView.text = temp.mobileNumber2.getShortNumberWithSpacing()
            textView.setTextColor(ResourcesCompat.getColor(resources, R.color.RED, null))
            textView.setLeftDrawable(R.drawable.ic_trash_can_red)
            textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.tajawal_bold)
            textView.textSize = 18.0f
            textView.compoundDrawablePadding = pxToDp(6)

            val textView2 = TextView(activity)


            textView2.typeface = ResourcesCompat.getFont(requireContext(), R.font.tajawal_regular)
            textView2.textSize = 13.0f
            textView2.setTextColor(ResourcesCompat.getColor(resources, R.color.DARK_GRAY, null))
            // The separator is part of the text, so a name "Home" shows as " | Home"; a null name
            // is rendered as " | null" by the string template.
            textView2.text = " | ${temp.name}"

            linearLayout.addView(textView)
            linearLayout.addView(textView2)
            binding.numbersContainer.addView(linearLayout)
        }


        binding.continueButton.setOnClickListener { startUserDetailsVerificationActivity(primaryNumber, selectedNumbers) }

        binding.cancelButton.setOnClickListener { dismiss() }
    }


    /**
     * Notifies the listener before dismissing; with no listener set, Continue ends up doing the
     * same as Cancel.
     */
    private fun startUserDetailsVerificationActivity(primaryNumber: SIMDetails?, selectedNumbers: ArrayList<SIMDetails>?) {
        interactionListener?.onContinue()
        dismiss()
    }

    /**
     * Returns this so the call can be chained onto createFragment(...).
     */
    fun setInteractionListener(callback: InteractionListener?): NumbersToTerminateDialogFragment {
        interactionListener = callback
        return this
    }

    interface InteractionListener {
        fun onContinue()
    }


}
