/*
 * Shows the popup confirming that renewal consent was enabled. It fills the localized message with
 * the dotted renewal date and the plan's formatted total price, then leaves display to
 * DialogFactory with a single close button.
 */
package com.dalnevan.uae.util

import com.dalnevan.uae.util.FormatUtils as DateFormatter

import android.content.Context
import com.dalnevan.uae.R
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.Price
import java.util.Date

object RenewalDialogs {

    @JvmStatic
    fun showRenewalConsentDialog(
        context: Context,
        renewalDate: Date?,
        price: Price,
        onConfirm: (() -> Unit)?,
    ): AppDialog? {
        val formattedDate = DateFormatter.formatDateDotted(renewalDate)
        val message = context.getString(
            R.string.s12_12_3_UpdatePlan_Confirm_EnableRenewalConsentSuccessPopup_Label_Text,
            formattedDate,
            price.totalPriceFormatted,
        )
        // Whatever DialogFactory returns is passed back unchanged, so callers must handle a null
        // AppDialog.
        return DialogFactory.showDialogWithCallback(
            context = context,
            title = context.getString(
                R.string.s12_12_3_UpdatePlan_Confirm_EnableRenewalConsentSuccessPopup_Label_Title,
            ),
            body = message,
            positive = context.getString(
                R.string.s12_12_3_UpdatePlan_Confirm_EnableRenewalConsentSuccessPopup_Button_Close,
            ),
            listener = object : AppDialog.ClickListener {
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    // The dialog is dismissed before onConfirm runs, so the callback sees it
                    // already closing. A null onConfirm just closes the dialog.
                    onConfirm?.invoke()
                }
            },
            isCancelable = true,
        )
    }
}
