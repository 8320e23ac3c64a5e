/*
 * Shows a centred dialog about an online-exclusive plan offer. newInstance stores a commitment
 * duration in the fragment arguments, and onViewCreated reads it back to choose the body text.
 * onViewCreated then turns two string resources, passed through m_2.k0, into two columns of
 * striped text rows. onResume widens the window after it is shown, and the continue button
 * dismisses the dialog.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import co.m_2
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentDialogPlanOfferOnlineExclusivePlanInfoBinding
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.TextLinkUtils

class OnlineExclusiveOfferDialogFragment :
    BaseBindingDialogFragment<FragmentDialogPlanOfferOnlineExclusivePlanInfoBinding>() {

    companion object {
        @JvmField
        val TAG: String = OnlineExclusiveOfferDialogFragment::class.java.name
        /**
         * Bundle key shared by newInstance, which writes it, and onViewCreated, which reads it.
         */
        const val EXTRA_COMMITMENT_DURATION = "EXTRA_COMMITMENT_DURATION"

        @JvmStatic
        fun newInstance(commitmentDuration: Int): OnlineExclusiveOfferDialogFragment =
            OnlineExclusiveOfferDialogFragment().also {
                val args = Bundle()
                args.putInt(EXTRA_COMMITMENT_DURATION, commitmentDuration)
                it.arguments = args
            }
    }

    /**
     * A value of -1 means no duration was supplied, and it matches no branch in onViewCreated.
     */
    private var commitmentDuration = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        if (dialog.window != null)
            dialog.window!!.setGravity(Gravity.CENTER)

        return dialog
    }

    /**
     * The width is set here rather than in onCreateDialog because the dialog window is laid out by
     * this point. The width is the screen width minus a 16dp margin on each side: if dpToPx
     * returns 48 on a 1080 px screen, the width is 1080 - 96 = 984.
     */
    override fun onResume() {
        super.onResume()
        try {
            val displayMetrics = DisplayMetrics()
            if (activity != null) {
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels - (DimensionUtils.dpToPx(
                    16f,
                    activity
                )).toInt() * 2
                // The height fills the parent. Any exception in this block is caught and ignored,
                // so the window keeps its earlier size.
                if (dialog!!.window != null) {
                    dialog!!.window!!.setLayout(
                        width,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    );
                }
            }
        } catch (ex: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default -1 applies when the key is absent, but the !! throws if the arguments bundle
        // itself is null.
        commitmentDuration = arguments?.getInt(EXTRA_COMMITMENT_DURATION, -1)!!
        // Only durations of 1, 6 or 12 set the body label. Any other value leaves the label as the
        // layout defines it.
        when (commitmentDuration) {
            1 -> TextLinkUtils.setLinkedText(
                context,
                getString(R.string.s12_5_1_Plan_DataUpgradePopupInfo_Label_Body_1_Month),
                binding.bodyLabel
            )
            6 -> TextLinkUtils.setLinkedText(
                context,
                getString(R.string.s12_5_1_Plan_DataUpgradePopupInfo_Label_Body_6_Months),
                binding.bodyLabel
            )
            12 -> TextLinkUtils.setLinkedText(
                context,
                getString(R.string.s12_5_1_Plan_DataUpgradePopupInfo_Label_Body_12_Months),
                binding.bodyLabel
            )
        }

        // The two lists supply the columns before and after the upgrade, read from separate string
        // resources.
        val planDataList = m_2.k0(getString(R.string.s12_5_1_Plan_DataUpgradePopup_Label_Before_Values))
        val planDataWithUpgradeList = m_2.k0(getString(R.string.s12_5_1_Plan_DataUpgradePopup_Label_After_Values))

        // Each entry becomes one TextView appended to the before-upgrade container, in list order.
        for ((index, data) in planDataList.withIndex()) {
            val dataRow = TextView(context)
            dataRow.textSize = 15f
            dataRow.typeface = ResourcesCompat.getFont(dataRow.context, R.font.tajawal_extra_bold)
            dataRow.setTextColor(ContextCompat.getColor(dataRow.context, R.color.DARK_GRAY))
            // Even positions are white and odd ones faded purple, so rows alternate in colour.
            // The position comes from the loop index, so repeated values still alternate.
            dataRow.setBackgroundColor(
                if (index % 2 ==  0)
                    ContextCompat.getColor(dataRow.context, R.color.WHITE)
                else
                    ContextCompat.getColor(dataRow.context, R.color.EXTRA_FADED_PURPLE)
            )
            dataRow.gravity = Gravity.CENTER
            dataRow.text = data
            // setPadding takes pixels, so the 8 px vertical padding does not scale with screen
            // density.
            dataRow.setPadding(0, 8, 0, 8)
            binding.planDataList.addView(dataRow)
        }

        // This loop styles rows the same way as the first one but adds them to the after-upgrade
        // container, and it builds them from the activity as context. The two columns line up row
        // by row only if both lists have the same length.
        for ((index, data) in planDataWithUpgradeList.withIndex()) {
            val dataRow = TextView(activity)
            dataRow.textSize = 15f
            dataRow.typeface = ResourcesCompat.getFont(dataRow.context, R.font.tajawal_extra_bold)
            dataRow.setTextColor(ContextCompat.getColor(dataRow.context, R.color.DARK_GRAY))
            dataRow.setBackgroundColor(
                if (index % 2 ==  0)
                    ContextCompat.getColor(dataRow.context, R.color.WHITE)
                else
                    ContextCompat.getColor(dataRow.context, R.color.EXTRA_FADED_PURPLE)
            )
            dataRow.gravity = Gravity.CENTER
            dataRow.text = data
            dataRow.setPadding(0, 8, 0, 8)
            binding.planDataWithUpgradeList.addView(dataRow)
        }

        // The continue button only closes the dialog and sends no result back.
        binding.continueButton.setOnClickListener {
            onGotItClick()
        }
    }

    private fun onGotItClick() {
        dismiss()
    }

    /**
     * Gives the base class the generated binding's inflate function, which it uses to build the
     * view.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogPlanOfferOnlineExclusivePlanInfoBinding
        get() = FragmentDialogPlanOfferOnlineExclusivePlanInfoBinding::inflate
}
