/*
 * Handles the reply to a payment-method list request for a VirginPaymentView. On success it gives
 * the list to the view, preselects a method, and refreshes the pay button and wallet rewards. On
 * failure it shows an error dialog. Both paths clear the loading flag and refresh the pay button.
 */
package com.dalnevan.uae.view

import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.util.DialogFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class PaymentMethodsCallback(private val view: VirginPaymentView): VirginCallback<ArrayList<CustomerPaymentMethod>>() {
    override fun onError(call: Call<ArrayList<CustomerPaymentMethod>>, error: ResponseBody, virginError: VirginError) {
        // On error a dialog is shown, the loading flag is cleared and the pay button refreshed.
        // Wallet rewards refresh only on success.
        DialogFactory.errorDialogFor(view.context, virginError)
        view.setLoadingPaymentMethods(false)
        view.refreshPayButton()
    }

    override fun onSuccess(
        call: Call<ArrayList<CustomerPaymentMethod>>,
        paymentMethods: ArrayList<CustomerPaymentMethod>,
        response: Response<*>
    ) {
        view.setPaymentMethods(paymentMethods)

        // A lone method is selected even if it is not flagged default. With several methods, the
        // first one with isDefault wins. If none is default, or the list is empty, the view's
        // current selection is left alone.
        if (paymentMethods.size == 1) {
            view.updatePaymentMethod(paymentMethods[0])
        } else {
            paymentMethods.firstOrNull { it.isDefault }?.let {
                view.updatePaymentMethod(it)
            }
        }

        view.setLoadingPaymentMethods(false)
        view.refreshPayButton()
        view.refreshWalletRewards()
    }
}
