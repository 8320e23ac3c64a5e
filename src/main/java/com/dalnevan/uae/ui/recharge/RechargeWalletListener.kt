/*
 * Turns the wallet recharge screen's user events into view model actions and dialogs. Typing, back
 * and cancel just dispatch actions. Picking a price opens a payment selection dialog preset with
 * the saved methods and the default method, and the user's choice is dispatched as a payment
 * method change. Submitting asks for confirmation first. Only a confirmed submit goes on, either
 * to OTP verification when the business config requires MFA, or straight to submitRecharge.
 */
package com.dalnevan.uae.ui.recharge

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import alerts.ErrorDialogs
import app.navigation2.Navigator2
import com.dalnevan.uae.R
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.fragment.PaymentSelectionDialog
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.ServiceType
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.CreditCardStore
import layout.Orientation2
import payment.preferences.PaymentCardPreferencesUiState

/**
 * Listener for RechargeActivity that handles wallet recharge events:
 *  - Amount entry
 *  - Back/cancel
 *  - Payment method selection for a price
 *  - Confirmation, MFA authentication + final submission.
 */
class RechargeWalletListener(
    private val viewModel: RechargeActivityViewModel,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val submitRecharge: () -> Any,
    private val activity: RechargeActivity,
    private val state: State<PaymentCardPreferencesUiState>
) : RechargeActivity.RechargeActivityCallbacks {

    override fun onNumberEntered(newAmount: String) {
        viewModel.dispatch(RechargeState.UpdateAmount(newAmount))
    }

    /**
     * Back maps to the Cancel action, while onCancel below maps to Retry.
     */
    override fun onBack() {
        viewModel.dispatch(RechargeState.Cancel)
    }

    override fun onCancel() {
        viewModel.dispatch(RechargeState.Retry)
    }

    override fun onPlanSelected(price: Price) {
        // Card details are read from the store each time a plan is picked, so the dialog reflects
        // what is stored at that moment.
        val details = CreditCardStore.getCreditCardDetails()
        // The state's method list is copied into a new ArrayList for the dialog, and the fourth
        // argument is left null.
        val paymentSelectionDialog = PaymentSelectionDialog.newInstance(
            ArrayList(state.value.paymentMethods),
            price,
            details,
            null
        )
        // The dialog opens with the current default method already selected.
        paymentSelectionDialog.selectedPaymentMethod = state.value.defaultPaymentMethod
        paymentSelectionDialog.setPaymentSelection { customerPaymentMethod, extra ->
            selectPaymentMethod(viewModel, customerPaymentMethod, extra)
        }
        paymentSelectionDialog.show(activity.supportFragmentManager, PaymentSelectionDialog::class.java.simpleName)
    }

    override fun onSubmit() {
        // The confirm button runs authenticateThenSubmit. The cancel button gets no action here.
        // The two buttons are laid out side by side.
        ErrorDialogs.showBulletedDialog(
            context,
            context.getString(R.string.s7_1_3_Payment_RechargeWallet_ConfirmPopup_Label_Title),
            context.getString(R.string.s7_1_3_Payment_RechargeWallet_ConfirmPopup_Label_Body),
            context.getString(R.string.s7_1_3_Payment_RechargeWallet_ConfirmPopup_Button_Confirm),
            { authenticateThenSubmit(context, launcher, submitRecharge) },
            context.getString(R.string.s7_1_3_Payment_RechargeWallet_ConfirmPopup_Button_Cancel),
            orientation = Orientation2.Horizontal
        )
    }

    private fun selectPaymentMethod(
        viewModel: RechargeActivityViewModel,
        method: CustomerPaymentMethod?,
        extra: Any?
    ) {
        // A null selection makes the !! throw, so the dialog has to pass a method. The extra value
        // is ignored.
        viewModel.dispatch(RechargeState.ChangePaymentMethod(method!!))
    }

    private fun authenticateThenSubmit(
        context: Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        submitRecharge: () -> Any
    ) {
        // The MFA flag is read at submit time, so a config change applies on the next submit. With
        // MFA on, only the OTP screen is opened through the launcher, and submitRecharge is not
        // called here.
        if (BusinessConfigManager.getInstance().config.isMfaRequired) {
            // Navigate to OTP screen with callback
            Navigator2.openOtpVerification(
                context,
                OtpPurpose.MFA_PAYMENT,
                serviceType = ServiceType.RECHARGE_WALLET.value,
                "",
                launcher
            )

        } else {
            // Direct submission without MFA
            submitRecharge()
        }
    }
}
