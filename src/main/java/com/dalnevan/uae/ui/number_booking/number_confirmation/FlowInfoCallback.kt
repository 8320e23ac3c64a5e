/*
 * Handles the reply to a FlowInfo request made for NumberBookingConfirmationFragment. A failure
 * shows an error dialog with the error's display message. A success stores the returned flow info
 * and starts the current flow from the fragment's activity. Both paths do nothing once the holder
 * activity or the fragment's view is gone.
 */
package com.dalnevan.uae.ui.number_booking.number_confirmation

import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.FlowInfo
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FlowManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

internal class FlowInfoCallback(fragment: NumberBookingConfirmationFragment) :
	VirginCallback<FlowInfo>() {
	private val fragment: NumberBookingConfirmationFragment

	init {
		this.fragment = fragment
	}

	override fun onError(call: Call<FlowInfo>?, errorBody: ResponseBody?, error: VirginError) {
		if (!fragment.isHolderActivityAlive) return
		if (!fragment.isViewCreated) return
		DialogFactory.showSimpleDialog(
			fragment.activity,
			fragment.getString(R.string.label_error),
			error.getDisplayMessage(fragment.resources)
		)
	}

	override fun onSuccess(call: Call<FlowInfo>?, result: FlowInfo?, response: Response<*>?) {
		if (!fragment.isHolderActivityAlive || !fragment.isViewCreated) return
		// The flow info is saved before the flow starts, because startCurrentFlow is given only
		// the activity.
		FlowManager.saveFlowInfo(result)
		FlowManager.startCurrentFlow(fragment.activity)
	}
}
