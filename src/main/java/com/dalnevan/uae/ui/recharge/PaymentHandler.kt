/*
 * Answers the steps of the checkout payment sequence for the recharge screen. It builds and runs
 * the payment request, shows a closing dialog once the transaction is done, opens card
 * verification through the shared launcher, and turns failures into recharge error actions on the
 * view model. Amount and payment method are read from the shared state each time a step runs, not
 * when the handler is built.
 */
package com.dalnevan.uae.ui.recharge

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import alerts.ErrorDialogs
import app.navigation2.Navigator2
import checkout.PaymentHandler as PaymentProcessor
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.PayForServices
import kotlin.jvm.internal.Ref

/**
 * Callback handler for payment processing within RechargeActivity.
 * Implements the PaymentCallback interface to handle the payment sequence.
 */
class PaymentHandler(
    private val context: Context,
    private val state: State<RechargeActivityViewModel.RechargeUiStatus>,
    private val viewModel: RechargeActivityViewModel,
    private val activity: RechargeActivity,
    private val amountRef: Ref.ObjectRef<String>,
    private val launcherRef: Ref.ObjectRef<ManagedActivityResultLauncher<Intent, ActivityResult>>
) : PaymentProcessor.PaymentCallback {
    override fun handleOrderDetails(order: PayForServices?) {
        // Not used in RechargeActivity's payment flow
    }

    override fun performTransaction(transactionRef: String?, isWallet: Boolean) {
        val number = amountRef.element
        val amount = state.value.amount.toDouble()
        // This requires a default payment method in the preferences state. If it is null, the !!
        // throws before any request is built or executed.
        RechargeActivity.createPaymentRequest(
            activity,
            transactionRef,
            isWallet,
            number,
            amount,
            state.value.paymentPreferencesUiState.defaultPaymentMethod?.type!!,
            this
        ).execute()
    }

    override fun performPostTransactionAction() {
        ErrorDialogs.showComposeContent(context, { CloseScreenAction(state, viewModel, activity) })
    }

    override fun startCardVerificationActivity() {
        Navigator2.openCardVerification(context, launcherRef.element)
    }

    override fun onFailure(error: VirginError) {
        error?.let {
            viewModel.dispatch(RechargeState.RechargeError(it))
        }
    }
}
