/*
 * Presents a centered dialog whose three body points and warning are filled from string resources
 * through ViewUtils2.setTextRes. On each resume it stretches the window to the full screen width
 * and to the screen height less the theme's action bar height. Its only state is the diplomat flag
 * that newInstance stores in the arguments bundle. The primary button dismisses, reads that flag
 * and opens StoreLocatorActivity with the matching service category; the secondary button only
 * dismisses.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.StoreLocatorActivity
import com.dalnevan.uae.databinding.FragmentIdValidityBinding
import com.dalnevan.uae.model.enums.ServiceCategory
import com.dalnevan.uae.util.ViewUtils2

class IDValidityDialogFragment : BaseBindingDialogFragment<FragmentIdValidityBinding>() {

    companion object {
        private const val ARG_IS_DIPLOMAT_ID_USER = "arg_is_diplomat_id"

        /**
         * Build instances through this factory so the flag is kept in the arguments bundle. A
         * fragment made with the plain constructor has no such entry, and its primary button then
         * falls back to ID_UPDATE.
         */
        fun newInstance(isDiplomatIdUser: Boolean): IDValidityDialogFragment {
            val args = Bundle()
            args.putBoolean(ARG_IS_DIPLOMAT_ID_USER, isDiplomatIdUser)

            val fragment = IDValidityDialogFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmField
        val TAG: String = IDValidityDialogFragment::class.java.name
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIdValidityBinding get() =
        FragmentIdValidityBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.setGravity(Gravity.CENTER)

        return dialog
    }

    override fun onResume() {
        super.onResume()

        // Any exception while measuring skips setLayout, so the dialog keeps the size it already
        // had.
        try {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels

            val tv = TypedValue()
            requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
            // resolveAttribute puts the resource id of the actionBarSize dimension into tv, which
            // is then read in whole pixels. For example, a 1080 by 2340 screen with a 168 px
            // action bar gives a 1080 by 2172 dialog.
            val actionBarHeight = resources.getDimensionPixelSize(tv.resourceId)

            dialog!!.window!!.setLayout(width, height - actionBarHeight) // set dialog height maximum possible
        } catch (ex: Exception) {
            // Do nothing in case of an exception
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils2.setTextRes(
            requireActivity(),
            R.string.`s2_1_7_IDValidityPopup_Label_Body_Point1`,
            binding.point1Label
        )
        ViewUtils2.setTextRes(
            requireActivity(),
            R.string.`s2_1_7_IDValidityPopup_Label_Body_Point2`,
            binding.point2Label
        )
        ViewUtils2.setTextRes(
            requireActivity(),
            R.string.`s2_1_7_IDValidityPopup_Label_Body_Point3`,
            binding.point3Label
        )
        ViewUtils2.setTextRes(
            requireActivity(),
            R.string.`s2_1_7_IDValidityPopup_Label_Warning`,
            binding.warningLabel
        )

        binding.primaryButton.setOnClickListener {
            dismiss()

            val isDiplomatIdUser = arguments?.getBoolean(ARG_IS_DIPLOMAT_ID_USER) ?: false

            val intent = Intent(requireActivity(), StoreLocatorActivity::class.java)

            // Bundle.getBoolean reads a missing key as false, so only an explicit true selects
            // DIPLOMATIC. StoreLocatorActivity receives the category's value, not the enum, under
            // EXTRA_STORE_TYPE.
            val serviceCategory = if (isDiplomatIdUser) ServiceCategory.DIPLOMATIC else ServiceCategory.ID_UPDATE
            intent.putExtra("EXTRA_STORE_TYPE", serviceCategory.value)
            startActivity(intent)
        }

        binding.secondaryButton.setOnClickListener {
            dismiss()
        }
    }

}
