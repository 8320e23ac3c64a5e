/*
 * Handles the reply to releasing a reserved number after the EID prompt is declined. Success
 * clears the stored product and advances the flow with number, plan and product choices reset; an
 * error shows a dialog.
 */
package com.dalnevan.uae.fragment

import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.ProductStore
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserSession
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import java.util.HashMap

internal class MBPromotedBundleSelectionFragmentCancelReservationCallback constructor(private val details: NumberDetails?,private val fragment: MBPromotedBundleSelectionFragment) : VirginCallback<Void>() {
    override fun onSuccess(call: Call<Void>?, result: Void?, response: Response<*>?) {
        // Only a logged-in user gets the number details stored back in the session.
        if(UserSession.isLoggedIn()) {
            SessionManager.setNumberDetails(details)
        }
        ProductStore.saveCurrentProduct(null)
        // All existing flow params are copied and then overridden; product_id becomes null, so the
        // map allows null values.
        val context = HashMap<String, Any?>(VirginApp.getFlowSession().params)
        context["has_vip"] = false
        context["is_number_selected"] = false
        context["is_plan_selected"] = false
        context["product_id"] = null
        context["product_type_selected"] = false
        // The session changes above apply even if the activity is gone; only the flow navigation
        // is skipped.
        if(fragment.isHolderActivityAlive) {
            VirginApp.getFlowSession().proceed(fragment.activity, context)
        }
    }

    override fun onError(call: Call<Void>?,response: ResponseBody?,virginError: VirginError) {
        if(fragment.isHolderActivityAlive) {
            DialogUtils.showErrorDialog(fragment.context, virginError)
        }
    }

}
