/*
 * Handles the result of a balance-details request for a VirginPaymentView. On failure it shows an
 * error dialog built from the parsed error. On success it stores the returned details on the view,
 * clears the loading state, then refreshes the pay button and wallet rewards.
 */
package com.dalnevan.uae.view

import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.BalanceDetails
import com.dalnevan.uae.util.DialogFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class BalanceDetailsCallback internal constructor(internal val view: VirginPaymentView) : VirginCallback<BalanceDetails>() {
    /**
     * The dialog uses the view's context, and the loading flag stays unchanged on this path.
     */
    override fun onError(call: Call<BalanceDetails>, error: ResponseBody, virginError: VirginError) {
        DialogFactory.errorDialogFor(view.context, virginError)
    }

    override fun onSuccess(call: Call<BalanceDetails>, balanceDetailsResponse: BalanceDetails, response: Response<*>?) {
        VirginPaymentView.setBalanceDetails(view, balanceDetailsResponse)
        VirginPaymentView.setLoadingBalance(view, false)
        VirginPaymentView.refreshPayButton(view)
        VirginPaymentView.refreshWalletRewards(view)
    }
}
