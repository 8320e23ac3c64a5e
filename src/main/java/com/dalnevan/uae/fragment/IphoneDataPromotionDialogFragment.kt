/*
 * Shows a centered promotional dialog whose four bulletin views are filled with localized strings
 * through applyText, and whose continue button closes it through clickWithDelay. Each resume sets
 * the window width to the system display width minus a margin on both sides, with the height
 * wrapping the content. It keeps no arguments or other state, so newInstance only calls the
 * constructor.
 */
package com.dalnevan.uae.fragment

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentIphoneDataPromotionDialogBinding
import com.dalnevan.uae.util.DimensionUtils
import extensions.applyText
import extensions.clickWithDelay

class IphoneDataPromotionDialogFragment :
    BaseBindingDialogFragment<FragmentIphoneDataPromotionDialogBinding>() {

    companion object {
        fun newInstance(): IphoneDataPromotionDialogFragment {
            return IphoneDataPromotionDialogFragment()
        }

        val TAG: String = IphoneDataPromotionDialogFragment::class.java.name
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIphoneDataPromotionDialogBinding get() =
        FragmentIphoneDataPromotionDialogBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.setGravity(Gravity.CENTER)

        return dialog
    }

    override fun onResume() {
        super.onResume()

        // Width is the system display width minus twice the margin from dpToPx; for example, 1080
        // px with a 72 px margin gives 936 px. Resources.getSystem() reports the whole display,
        // not the activity window.
        val margin = DimensionUtils.dpToPx(24f, requireContext()).toInt()
        val width = Resources.getSystem().displayMetrics.widthPixels - margin * 2
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    private fun setupView() {
        clickWithDelay(binding.continueButton) {
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved, a case where dismiss would throw.
            dismissAllowingStateLoss()
        }

        binding.apply {
            iphonePromotionDialogBulletinOne.applyText(getString(R.string.s10_21_IPhoneUnlimitedData_IPhoneUnlimitedDataPopup_Label_point1))
            iphonePromotionDialogBulletinTwo.applyText(getString(R.string.s10_21_IPhoneUnlimitedData_IPhoneUnlimitedDataPopup_Label_point2))
            iphonePromotionDialogBulletinThree.applyText(getString(R.string.s10_21_IPhoneUnlimitedData_IPhoneUnlimitedDataPopup_Label_point3))
            iphonePromotionDialogBulletinFour.applyText(getString(R.string.s10_21_IPhoneUnlimitedData_IPhoneUnlimitedDataPopup_Label_point4))
        }
    }
}
