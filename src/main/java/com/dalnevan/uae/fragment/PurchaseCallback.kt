/*
 * Handles a purchase call's result: success clears stored number state and restarts a flow with
 * the selection flags reset, while failure may show an error dialog.
 */
package com.dalnevan.uae.fragment

import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.util.ConfigStrings
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.SessionManager
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class PurchaseCallback internal constructor(private val details: NumberDetails, private val fragment: MBPromotedBundleSelectionFragment) : VirginCallback<Void>() {
    override fun onSuccess(call: Call<Void>?, body: Void?, response: Response<*>?) {
        // Only a logged-in session removes the number from the store; the reserved number is
        // cleared either way.
        if (SessionManager.isLoggedIn()) {
            NumberStore.removeNumber(details)
        }
        NumberStore.setInitialReservedNumber(null)
        // Copying the params into a new HashMap leaves the session's own map untouched by the
        // resets below.
        HashMap<String, Any?>(VirginApp.getFlowSession().params)
                .apply {
                    // Flags become false and product_id null, so the new flow starts with nothing
                    // selected.
                    put("has_vip"              , false)
                    put("is_number_selected"   , false)
                    put("is_plan_selected"     , false)
                    put("product_id"           , null )
                    put("product_type_selected", false)
                }
                .let { VirginApp.startFlow(ConfigStrings.getBlankB()).resume(fragment.activity, it) }
    }

    override fun onError(call: Call<Void>?, body: ResponseBody?, virginError: VirginError) {
        if (!fragment.isHolderActivityAlive) DialogFactory.errorDialogFor(fragment.context, virginError)
    }
}
