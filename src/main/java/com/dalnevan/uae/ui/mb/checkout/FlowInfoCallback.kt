/*
 * Handles the FlowInfo network result for the checkout fragment. On error it shows a confirmation
 * dialog with the error's display message. On success it stores the FlowInfo in FeatureFlags2 and
 * opens the next screen. Both paths do nothing unless the holder activity is alive and the
 * fragment's view has been created.
 */
package com.dalnevan.uae.ui.mb.checkout

import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.FlowInfo
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class FlowInfoCallback(private val fragment: MBCheckoutFragment) : VirginCallback<FlowInfo?>() {
    override fun onError(
        call: Call<FlowInfo?>?,
        errorBody: ResponseBody?,
        virginError: VirginError
    ) {
        if (fragment.isHolderActivityAlive) {
            if (fragment.isViewCreated) DialogUtils.showConfirmationDialog(
                fragment.activity,
                fragment.getString(R.string.label_error),
                virginError.getDisplayMessage(fragment.resources)
            )
        }
    }

    override fun onSuccess(call: Call<FlowInfo?>?, flowInfo: FlowInfo?, response: Response<*>?) {
        if (fragment.isHolderActivityAlive) {
            if (fragment.isViewCreated) {
                // Set first, so the flow info is in place before openNextScreen is called.
                FeatureFlags2.setFlowInfo(flowInfo)
                FeatureFlags2.openNextScreen(fragment.activity)
            }
        }
    }
}
