/*
 * When the dialog is confirmed, closes it, switches the checkout toggle from the deselected to the
 * selected option and relabels the confirm button. It then logs signup payment info from the
 * fragment's plans, product, number and payment choices.
 */
package com.dalnevan.uae.ui.mb.checkout

import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentMobileBroadbandCheckoutBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.ui.number_booking.number_confirmation.logSignupPaymentInfo

class DialogConfirmListener(private val binding: FragmentMobileBroadbandCheckoutBinding,
                            private val fragment: MBCheckoutFragment) :
    AppDialog.AppDialogListener {
    override fun onDialogConfirmed(dialog: AppDialog) {
        dialog.dismiss()
        binding.deselectedOptionButton.isChecked = false
        binding.selectedOptionButton.isChecked = true
        binding.confirmButton.text = fragment.getString(R.string.btn_confirm_pipe)
        // The fragment's fields are read at confirm time, so the log holds whatever selection is
        // current then.
        logSignupPaymentInfo(fragment.context, fragment.packagePlans, fragment.isBundlePlan,
            fragment.selectedProduct,fragment.numberDetails, fragment.selectedPaymentOption, fragment.selectedPaymentMethod)
    }
}
