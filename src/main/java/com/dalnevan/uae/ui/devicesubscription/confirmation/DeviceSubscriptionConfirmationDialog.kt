/*
 * Bottom sheet that asks the user to confirm a device subscription step. newInstance stores the
 * no-scanning flag in the fragment arguments, and setupView reads it to swap in the alternate
 * texts. The confirm button closes the sheet and then runs the caller's callback.
 */
package com.dalnevan.uae.ui.devicesubscription.confirmation

import android.view.Gravity
import androidx.core.os.bundleOf
import app.extensions.setGone
import extensions.clickWithDelay
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentDialogDeviceSubscriptionConfirmationBinding
import com.dalnevan.uae.ui.base.dialogs.ViewBindingBottomSheetDialog

class DeviceSubscriptionConfirmationDialog : ViewBindingBottomSheetDialog<FragmentDialogDeviceSubscriptionConfirmationBinding>() {

    /**
     * Set by the caller after creation. While it is null, confirm only closes the sheet.
     */
    var onConfirm: (() -> Unit)? = null

    override val analyticsScreenName: String? get() = "4.13.4_SignUp_DeviceSubscriptionScanID"

    override fun setupView() {
        // Without ID scanning the device image is hidden and the body and button texts are replaced
        if (arguments?.getBoolean(ARG_NO_SCANNING_MODE, false) == true) {
            binding.deviceImage.setGone()
            binding.bodyLabel.gravity = Gravity.CENTER
            binding.bodyLabel.text = getString(R.string.s4_13_4_Plan_ZaamConfirmationChildPopup_Label_Body)
            binding.confirmButton.text = getString(R.string.s4_13_4_Plan_ZaamConfirmationChildPopup_Button_Continue)
        }
    }

    override fun setupListeners() {
        clickWithDelay(binding.cancelButton) {
            dismissAllowingStateLoss()
        }
        clickWithDelay(binding.confirmButton) {
            // The sheet is dismissed before the callback runs. The state-loss variant does not
            // throw if the host state is already saved.
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
    }

    companion object {
        /**
         * A bare constructor leaves the arguments null, which setupView treats as scanning mode.
         */
        fun newInstance(noScanningMode: Boolean) = DeviceSubscriptionConfirmationDialog().apply {
            arguments = bundleOf(
                ARG_NO_SCANNING_MODE to noScanningMode
            )
        }
        const val ARG_NO_SCANNING_MODE = "ARG_NO_SCANNING_MODE"
    }
}
