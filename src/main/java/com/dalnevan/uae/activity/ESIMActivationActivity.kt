/*
 * Runs a location-gated eSIM replacement. The driver card starts the location permission request,
 * and permission results are forwarded to onLocationPermissionResult. startDriverActivation runs
 * checkLocationAndProceed, which can call back into the public methods here: verifyLocation, the
 * popups, showDownloadInfo and showSuccess. verifyLocation stores the location it checks in
 * lastLocation. Continuing in the download info dialog then sends that stored location with the
 * first short number, and ReplaceSimCallback handles the response.
 */
package com.dalnevan.uae.activity

import android.location.Location
import androidx.lifecycle.lifecycleScope
import app.location.LocationProvider
import app.ui.base.ViewBindingActivity
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityEsimActivationBinding
import com.dalnevan.uae.fragment.ESIMDownloadInfoDialogFragment
import com.dalnevan.uae.fragment.LocationPermissionDeniedDialogFragment
import com.dalnevan.uae.model.CheckVPNResponse
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.NumberStore
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * eSIM activation screen. Its steps live in ESIMPermissions.kt (location permission),
 * LocationCheckCoroutine.kt (location and VPN checks) and ReplaceSimCallback.kt (replacement result).
 */
class ESIMActivationActivity : ViewBindingActivity<ActivityEsimActivationBinding>() {

    /**
     * Created on first use rather than at construction, and handed out through getEsimHelperFor.
     */
    private val locationProvider by lazy { LocationProvider(this) }
    private var activationCode: String = ""
    /**
     * Stays null until verifyLocation runs; while it is null, the replacement request sends null
     * latitude and longitude.
     */
    private var lastLocation: Location? = null

    override fun initViews() {
        binding.activationViaDriverCard.setOnClickListener { requestLocationPermission() }
        binding.cancelButton.setOnClickListener { finish() }
        binding.doneButton.setOnClickListener { finish() }
    }

    override fun initListeners() {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is passed on so that the handler can match it to its own permission
        // request.
        onLocationPermissionResult(requestCode, grantResults)
    }

    /**
     * Checks only whether the screen is destroyed, so a screen that is finishing but not yet
     * destroyed still receives results.
     */
    fun canUpdateUi(): Boolean = !isDestroyed

    fun getEsimHelperFor(): LocationProvider = locationProvider

    fun startDriverActivation() {
        // The coroutine belongs to the activity's lifecycle scope, so it is cancelled when the
        // screen is destroyed.
        lifecycleScope.launch { checkLocationAndProceed(this@ESIMActivationActivity) }
    }

    fun showLocationPermissionDenied() {
        LocationPermissionDeniedDialogFragment.newInstance()
            .show(supportFragmentManager, LocationPermissionDeniedDialogFragment.TAG)
    }

    /** Server check of the location; [onResult] gets whether it is valid. */
    fun verifyLocation(location: Location, onResult: (Boolean) -> Unit) {
        // The location is stored before the server answers, so it is kept even when the check
        // fails.
        lastLocation = location
        // The same "3" is sent with the replacement request in showDownloadInfo.
        ApiClient2.createServiceD(this).checkLocation(location.latitude, location.longitude, "3")
            .enqueue(object : VirginCallback<CheckVPNResponse>() {
                override fun onSuccess(call: Call<CheckVPNResponse>?, vpnResponse: CheckVPNResponse, response: Response<*>?) {
                    // onResult is called only on success; on an error the caller gets a dialog
                    // instead of a callback.
                    if (canUpdateUi()) onResult(vpnResponse.isValid)
                }

                override fun onError(call: Call<CheckVPNResponse>?, raw: ResponseBody?, virginError: VirginError) {
                    if (canUpdateUi()) DialogFactory.errorDialogFor(this@ESIMActivationActivity, virginError)
                }
            })
    }

    /** The download info dialog; continuing asks for the replacement eSIM. */
    fun showDownloadInfo() {
        ESIMDownloadInfoDialogFragment.newInstance()
            .setInteractionListener(object : ESIMDownloadInfoDialogFragment.InteractionListener {
                override fun onContinue() {
                    // When no short number is stored, continuing sends nothing.
                    val number = NumberStore.getFirstShortNumber() ?: return
                    // Coordinates go as strings, for example latitude 25.2 becomes "25.2", taken
                    // from the last location passed to verifyLocation.
                    ApiClient.getSimReplacementService(this@ESIMActivationActivity).replaceEsimWithProcess(
                        number, "3", lastLocation?.latitude?.toString(), lastLocation?.longitude?.toString()
                    ).enqueue(ReplaceSimCallback(this@ESIMActivationActivity))
                }
            })
            .show(supportFragmentManager, ESIMDownloadInfoDialogFragment.TAG)
    }

    fun showVpnPopupFromActivity() {
        DialogFactory.showDialogWithCallback(
            this, getString(R.string.Generic_VPNPopup_Label_Title), getString(R.string.Generic_VPNPopup_Label_Text),
            getString(R.string.Generic_VPNPopup_Button), { dialog -> dialog.dismiss() }, true)
    }

    fun showLocationErrorPopupFromActivity() {
        DialogFactory.showDialogWithCallback(
            this, getString(R.string.Generic_ESIMLocationPopup_Label_Title),
            getString(R.string.Generic_ESIMLocationPopup_Label_Text), getString(R.string.Generic_ESIMLocationPopup_Button_Close), { dialog -> dialog.dismiss() }, true)
    }

    fun setActivationCode(code: String) {
        activationCode = code
    }

    /** Shows the eSIM-ready step. */
    fun showSuccess() {
        // Swaps the main step for the eSIM-ready step within the same screen.
        binding.mainContainer.visibility = android.view.View.GONE
        binding.esimReadyContainer.visibility = android.view.View.VISIBLE
    }

    fun showEligibilityError(virginError: VirginError) {
        DialogFactory.errorDialogFor(this, virginError)
    }
}
