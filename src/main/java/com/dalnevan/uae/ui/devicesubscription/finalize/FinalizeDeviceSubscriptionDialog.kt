/*
 * A bottom sheet with two buttons: cancel only closes the sheet, while confirm closes it and then
 * runs whatever callback the host has placed in onConfirm.
 */
package com.dalnevan.uae.ui.devicesubscription.finalize

import com.dalnevan.uae.databinding.FragmentDialogDeviceSubscriptionFinalizeBinding
import com.dalnevan.uae.ui.base.dialogs.ViewBindingBottomSheetDialog
import extensions.onClick

class FinalizeDeviceSubscriptionDialog : ViewBindingBottomSheetDialog<FragmentDialogDeviceSubscriptionFinalizeBinding>() {

    companion object {
        fun newInstance(): FinalizeDeviceSubscriptionDialog = FinalizeDeviceSubscriptionDialog()
    }

    override val analyticsScreenName: String
        get() = "4.13.6_SignUp_DeviceSubscriptionRedirect"

    override fun setupListeners() {
        onClick(binding.cancelButton) {
            dismissAllowingStateLoss()
        }

        onClick(binding.confirmButton) {
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
    }

    /**
     * Set by the host after creating the sheet; if it is left null, confirm only dismisses the
     * sheet.
     */
    var onConfirm: (() -> Unit)? = null

    override fun setupView() {}
}
