/*
 * Callback for a FlowInfo request made for the confirmation fragment. On success it stores the
 * flow info in FeatureFlags2 and then asks FeatureFlags2 to open the next screen. On error it
 * shows an error dialog with the error's display message.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation

import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.FlowInfo
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

private class PlanInfoCallback(
    private val fragment: NumberBookingConfirmationFragment
) : VirginCallback<FlowInfo>() {
    
    override fun onSuccess(call: Call<FlowInfo>?, model: FlowInfo?, response: Response<*>?) {
        // Both handlers do nothing once the activity is gone or the fragment's view isn't created.
        if (!fragment.isHolderActivityAlive || !fragment.isViewCreated) return
        
        FeatureFlags2.setFlowInfo(model)
        FeatureFlags2.openNextScreen(fragment.activity)
    }

    override fun onError(call: Call<FlowInfo>?, error: ResponseBody?, virginError: VirginError) {
        if (!fragment.isHolderActivityAlive || !fragment.isViewCreated) return

        DialogUtils.showConfirmationDialog(
            fragment.activity,
            fragment.getString(R.string.label_error),
            virginError.getDisplayMessage(fragment.resources)
        )
    }
}
