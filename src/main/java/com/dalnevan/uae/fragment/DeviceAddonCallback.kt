/*
 * Handles the reply to the device add-on save call started by the crossroads fragment. On success
 * it stores preference flags keyed by the booked mobile number and advances the flow session with
 * matching no-add-on flags. On error it shows an error dialog while the host activity lives.
 */
package com.dalnevan.uae.fragment

import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.PrefsHelper2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class DeviceAddonCallback(
	private val details: NumberDetails,
	private val fragment: NumberBookingDeviceSelectionCrossroadsFragment)
: VirginCallback<Void>() {

	override fun onSuccess(call: Call<Void>, t: Void?, response: Response<*>?) {
		// Returns early once the fragment is detached, because requireActivity and getString need
		// an attached fragment.
		if (!fragment.isAdded) return

		PrefsHelper2.putBoolean(fragment.requireActivity(), fragment.getString(R.string.settings_flow_flag_chose_iphone_addon)+details.getMobileNumber().getNumber(), false)
		PrefsHelper2.putBoolean(fragment.requireActivity(), fragment.getString(R.string.settings_flow_flag_made_device_addon_choice)+details.getMobileNumber().getNumber(), true)

		VirginApp.getFlowSession().proceed(
			fragment.activity,
			HashMap<String, Any>().apply {
				put("chose_iphone_addon", false)
				put("chose_no_addon", true)
				put("made_device_addon_choice", true)
			})
	}

	override fun onError(call: Call<Void>, error: ResponseBody, virginError: VirginError) {
		if (fragment.isHolderActivityAlive) {
			DialogFactory.errorDialogFor(fragment.activity, virginError)
		}
	}
}
