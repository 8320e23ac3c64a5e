/*
 * Shows the one-button success popup after auto-renewal consent is enabled, filling its text with
 * the renewal date in dotted format and the formatted total of the next recurring amount.
 */
package com.dalnevan.uae.util

import android.content.Context
import com.dalnevan.uae.R
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.Price
import java.util.Date

object RenewalConsentDialogs {

    @JvmStatic
    fun showRenewalConsentSuccessDialog(context: Context, renewalDate: Date?, nextRecurringAmount : Price, onClose: (() -> Unit)?) =
        DialogUtils.showAppDialog(context,
            context.getString(R.string.s12_12_3_UpdatePlan_Confirm_EnableRenewalConsentSuccessPopup_Label_Title),
            context.getString(R.string.s12_12_3_UpdatePlan_Confirm_EnableRenewalConsentSuccessPopup_Label_Text, FormatUtils.formatDateDotted(renewalDate), nextRecurringAmount.totalPriceFormatted),
            context.getString(R.string.s12_12_3_UpdatePlan_Confirm_EnableRenewalConsentSuccessPopup_Button_Close),
            object : AppDialog.AppDialogListener {
                // The dialog is dismissed before the optional onClose callback runs; with a null
                // onClose the button only dismisses.
                override fun onButtonClicked(dialog: AppDialog) {
                    dialog.dismiss()
                    onClose?.invoke()
                }
            }
        )
}
