/*
 * Handles the outcome of a call that has no response body. An error shows a dialog built from the
 * VirginError, but only while the fragment's holder activity is alive. On success, it removes
 * details from NumberStore when the session is logged in and clears the initial reserved number.
 * It then starts the tracker flow and resumes it on the fragment's activity with the selection
 * fields reset.
 */
package com.dalnevan.uae.ui.mb.plan_selection

import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.util.ConfigStrings
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.SessionManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class SubmitCallback(
    private val details: NumberDetails?,
    private val fragment: MBPlanSelectionFragment,
) : VirginCallback<Void>() {

    override fun onError(call: Call<Void>?, body: ResponseBody?, virginError: VirginError) {
        // The error dialog is shown only when isHolderActivityAlive returns true.
        if (fragment.isHolderActivityAlive) {
            DialogFactory.errorDialogFor(fragment.context, virginError)
        }
    }

    override fun onSuccess(call: Call<Void>?, result: Void?, response: Response<*>?) {
        if (SessionManager.isLoggedIn()) {
            NumberStore.removeNumber(details)
        }
        NumberStore.setInitialReservedNumber(null)

        // A new HashMap copies the session params, so the resets below leave the session's own map
        // unchanged.
        val eventParams = HashMap<String, Any?>(VirginApp.getFlowSession().params)
        eventParams["has_vip"] = false
        eventParams["is_number_selected"] = false
        eventParams["is_plan_selected"] = false
        eventParams["product_id"] = null
        eventParams["product_type_selected"] = false

        VirginApp.startFlow(ConfigStrings.getTrackerName()).resume(fragment.activity, eventParams)
    }

}
