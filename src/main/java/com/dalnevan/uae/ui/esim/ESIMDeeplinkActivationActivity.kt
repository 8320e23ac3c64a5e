/*
 * Installs an eSIM profile from an activation link passed in the launching intent. On a device
 * that supports eSIM, tapping install runs a chain of steps: location permission, an in-country
 * check, a VPN check, a server-side location check, an info dialog, and finally
 * EuiccManager.downloadSubscription. The download reports back through a broadcast with the action
 * "download_subscription". The activity registers its receiver for that broadcast in onCreate and
 * unregisters it in onDestroy. The receiver ends the flow in one of three ways: it goes home,
 * starts a resolution activity, or shows an error dialog.
 */
package com.dalnevan.uae.ui.esim

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.databinding.ActivityEsimDeeplinkActivationBinding
import com.dalnevan.uae.fragment.ESIMDownloadInfoDialogFragment
import com.dalnevan.uae.fragment.LocationOutsideUaeDialogFragment
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.CheckVPNResponse
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.ui.intro.IntroActivity
import com.dalnevan.uae.util.AppLogger
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.EsimUtils
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.ViewUtils2
import com.dalnevan.uae.util.AnalyticsTracker
import app.ui.base.ViewBindingActivity
import app.location.LocationProvider
import app.connectivity.isVpnConnected
import app.extensions.PermissionHelper
import extensions.clickDebounced
import app.extensions.setGone
import app.extensions.setInvisible
import app.extensions.setVisible
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class ESIMDeeplinkActivationActivity : ViewBindingActivity<ActivityEsimDeeplinkActivationBinding>() {
    /**
     * Receives the result of downloadSubscription and of any resolution activity, because both are
     * given a PendingIntent with the same action. resultCode is the result code set by the sender
     * of the broadcast. It relies on mEuiccManager, which is assigned only in startEsimDownload.
     */
    private var downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("UnsafeIntentLaunch")
        override fun onReceive(context: Context, intent: Intent) {
            if ("download_subscription" == intent.action) {
                // The result constants and the resolution API exist only from API 28, so on older
                // versions the broadcast is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    when (resultCode) {
                        // The profile is installed, so the activity leaves for the home or intro
                        // screen on a cleared task.
                        EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK -> {
                            hideProgress()
                            openHomeScreen()
                        }
                        // The system needs user action before it can continue. The received intent
                        // is wrapped in a new mutable PendingIntent with request code 0, so the
                        // resolution result comes back to this same receiver. Progress is shown
                        // again while waiting for that result.
                        EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR -> {
                            val callbackIntent = PendingIntent.getBroadcast(
                                this@ESIMDeeplinkActivationActivity,
                                0,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                            )
                            mEuiccManager?.startResolutionActivity(
                                this@ESIMDeeplinkActivationActivity,
                                0,
                                intent,
                                callbackIntent
                            )
                            showProgress()
                        }
                        EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR -> {
                            val detailedCode = intent.getIntExtra("android.telephony.euicc.extra.EMBEDDED_SUBSCRIPTION_DETAILED_CODE", 0)
                            hideProgress()
                            // A hard failure shows a generic error dialog whose button only
                            // dismisses it, leaving the user on this screen.
                            DialogFactory.showDialogWithCallback(this@ESIMDeeplinkActivationActivity, getString(R.string.label_error),
                                getString(R.string.error_install_esim), getString(R.string.btn_ok), { dialog -> dialog.dismiss() }, true)
                        }
                        else -> {
                            // Any other result code is handled the same way as a hard error.
                            hideProgress()
                            DialogFactory.showDialogWithCallback(
                                this@ESIMDeeplinkActivationActivity,
                                this@ESIMDeeplinkActivationActivity.getString(R.string.label_error),
                                this@ESIMDeeplinkActivationActivity.getString(R.string.error_install_esim),
                                this@ESIMDeeplinkActivationActivity.getString(R.string.btn_ok), { dialog -> dialog.dismiss() }, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Read once when the activity is constructed, so later config changes are not seen by this
     * instance.
     */
    private var hasFeatureFlag = BusinessConfigManager.getInstance().config.isVideoVerificationAndNFCEnabled
    /**
     * Assigned in startEsimDownload, and replaced on each download attempt.
     */
    private var subscription: DownloadableSubscription? = null
    private var downloadIntent: Intent? = null
    private var pendingIntent: PendingIntent? = null
    private var mEuiccManager: EuiccManager? = null
    /**
     * Filled in initListeners from the launching intent. A null or empty value stops
     * startEsimDownload with an error dialog.
     */
    private var downloadLink: String? = null
    /**
     * Created in initListeners; checkLocationAndProceed uses it, so it must not run before
     * initListeners.
     */
    private lateinit var locationProvider: LocationProvider

    override fun initViews() {
        binding.apply {
            // On an unsupported device this button is labelled as close (see initListeners) and
            // only leaves the screen.
            clickDebounced(installEsimButton) {
                if (EsimUtils.isEsimSupported(this@ESIMDeeplinkActivationActivity)) checkLocationPermission() else openHomeScreen()
            }
            clickDebounced(closeButton) {
                openHomeScreen()
            }
            clickDebounced(hintLabel) {
                openHelpCenter(INSTRUCTIONS_ARTICLE_SLUG)
            }
        }
    }

    override fun initListeners() {
        setStatusBarColorRes(R.color.VIRGIN_RED)
        setupToolbar()
        locationProvider = LocationProvider(this)
        // Not validated here; it is checked only when the download starts.
        downloadLink = intent.getStringExtra("EXTRA_DOWNLOAD_PROFILE_LINK")
        binding.apply {
            // A supported device gets the install and close buttons. An unsupported one gets the
            // not-supported view, and the install button is relabelled as close while the close
            // button is hidden.
            if (EsimUtils.isEsimSupported(this@ESIMDeeplinkActivationActivity)) {
                if (!hasFeatureFlag) installEsimButton.setGone()
                installEsimButton.setVisible()
                esimNotSupportedView.setInvisible()
                closeButton.setVisible()
            } else {
                closeButton.setGone()
                installEsimButton.text = getString(R.string.btn_close)
                esimNotSupportedView.setVisible()
            }

            ViewUtils2.applyStyledText(this@ESIMDeeplinkActivationActivity, getString(R.string.s16_8_ESIM_Label_Help), hintLabel)
        }

        // Logged on each call to initListeners, whatever the result of the eSIM support check.
        AnalyticsTracker.logEvent2(
            "signup_sim_activated",
            AnalyticsParam("method", "eSIM"),
            AnalyticsParam("item_variant", "eSIM incompatible"),
            AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
        )
    }

    companion object {
        private const val INSTRUCTIONS_ARTICLE_SLUG = "esim-installation-instructions"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Register receiver for profile installation result
        val filter = IntentFilter("download_subscription")
        // The receiver is not exported and also requires the sender to hold the given broadcast
        // permission. Registering it in onCreate puts it in place before any download can start.
        ContextCompat.registerReceiver(
            this,
            this.downloadReceiver,
            filter,
            "com.dalnevan.uae.lpa.permission.BROADCAST",
            null,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // A failed unregister is only logged, so onDestroy never throws from here.
            unregisterReceiver(this.downloadReceiver)
        } catch (e: Exception) {
            AppLogger.logWarning(e.message.toString())
        }
    }

    @SuppressLint("WrongConstant")
    private fun checkLocationPermission() {
        // If location permission is already granted, the system prompt is skipped.
        if (PermissionHelper.hasLocationPermission(this)) {
            checkLocationAndProceed()
        } else {
            requestLocationPermission()
        }
    }

    private fun requestLocationPermission() {
        // Request code 1 is the value matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            this,
            PermissionHelper.getLocationPermissions(),
            1
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. A denial does not stop the flow: it goes
        // straight to the info dialog without any location checks.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationAndProceed()
            } else {
                showDownloadInfoDialog()
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled when the activity is destroyed. The order
     * is: inside the country, then VPN off, then current location, then the server check. Being
     * outside the country or on a VPN ends the flow with a dialog.
     */
    private fun checkLocationAndProceed() {
        showProgress()
        lifecycleScope.launch {
            try {
                val locationInUAE = locationProvider.isLocationInUAE()
                hideProgress()
                if (locationInUAE) {
                    if (!isVpnConnected(this@ESIMDeeplinkActivationActivity)) {
                        // If no current location is obtained, the chain ends here without any
                        // dialog.
                        launch {
                            val location = locationProvider.getCurrentLocation()
                            if (location != null) {
                                sendLocationForVpnCheck(location)
                            }
                        }
                    } else {
                        showVpnPopup()
                    }
                } else {
                    val locationOutsideUaeDialogFragment: LocationOutsideUaeDialogFragment =
                        LocationOutsideUaeDialogFragment.newInstance()
                    locationOutsideUaeDialogFragment.show(
                        supportFragmentManager,
                        LocationOutsideUaeDialogFragment.TAG
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                hideProgress()
                AppLogger.logErrorWithTag("ESIMDeeplinkActivationActivity", "Error checking location")
                // Fallback: proceed with installation
                showDownloadInfoDialog()
            }
        }
    }

    private fun sendLocationForVpnCheck(location: Location) {
        // Sends the latitude and longitude with the fixed value "3". showDialogWithTitle attaches
        // a loading dialog to the callback while the call runs.
        ApiClient2.createSecurityApi(this).checkLocation(
            location.latitude,
            location.longitude,
            "3"
        ).enqueue(
            object : VirginCallback<CheckVPNResponse>() {
                override fun onSuccess(
                    call: Call<CheckVPNResponse>?,
                    vpnResponse: CheckVPNResponse, response: Response<*>?
                ) {
                    // The response can arrive after the activity is gone, so UI work is skipped
                    // once it is destroyed.
                    if (!isDestroyed) {
                        // A valid result continues to the info dialog; an invalid one shows the
                        // location popup and stops.
                        if (vpnResponse.isValid) {
                            showDownloadInfoDialog()
                        } else {
                            showLocationPopup()
                        }
                    }
                }

                override fun onError(
                    call: Call<CheckVPNResponse>?,
                    raw: ResponseBody?,
                    virginError: VirginError
                ) {
                    if (!isDestroyed) {
                        DialogFactory.errorDialogFor(this@ESIMDeeplinkActivationActivity, virginError)
                    }
                }
            }.showDialogWithTitle(this@ESIMDeeplinkActivationActivity, R.string._loading, R.string._checking)
        )
    }

    private fun showDownloadInfoDialog() {
        // Only the dialog's continue action leads to the download.
        val esimDownloadInfoDialogFragment: ESIMDownloadInfoDialogFragment = ESIMDownloadInfoDialogFragment.newInstance()
            .setInteractionListener(object : ESIMDownloadInfoDialogFragment.InteractionListener {
                @RequiresApi(Build.VERSION_CODES.P)
                override fun onContinue() {
                    startEsimDownload()
                }
            })
        esimDownloadInfoDialogFragment.show(
            supportFragmentManager,
            ESIMDownloadInfoDialogFragment.TAG
        )
    }

    /**
     * Callers are annotated for API 28, but the download call below still checks the SDK version
     * itself.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun startEsimDownload() {
        // This check happens before any progress is shown; it hides progress left from an earlier
        // step.
        if (downloadLink.isNullOrEmpty()) {
            DialogFactory.errorDialogFor(this, VirginError("Download link must not be null"))
            hideProgress()
            return
        }

        showProgress()
        subscription = DownloadableSubscription.forActivationCode(downloadLink!!)
        // Setting the package restricts the broadcast to this app, and the action matches the
        // receiver's filter.
        downloadIntent = Intent("download_subscription").setPackage(packageName)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across attempts.
        // FLAG_MUTABLE lets the system add the result extras to it.
        pendingIntent = PendingIntent.getBroadcast(this, 0, downloadIntent!!, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        mEuiccManager = getSystemService(Context.EUICC_SERVICE) as EuiccManager
        try {
            // Passing true switches to the profile after it downloads. Only exceptions thrown
            // synchronously reach the catch block; results that arrive later come through the
            // receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) mEuiccManager!!.downloadSubscription(subscription, true, pendingIntent)
        } catch (e: Exception) {
            hideProgress()
            DialogFactory.showDialogWithCallback(this, getString(R.string.label_error),
                getString(R.string.error_install_esim), getString(R.string.btn_ok), { dialog -> dialog.dismiss() }, true)
        }
    }


    private fun openHomeScreen() {
        // Clear activity stack
        val intent = Intent(this, if (FlowManager.isActivationComplete()) UDSHomeActivity::class.java else IntroActivity::class.java)
        // makeRestartActivityTask starts a new, cleared task, so this activity and everything
        // below it is removed from the back stack.
        val clearStackIntent = Intent.makeRestartActivityTask(intent.component)
        startActivity(clearStackIntent)
    }

    /**
     * Shown when the server check reports the location as invalid.
     */
    private fun showLocationPopup() {
        DialogFactory.showDialogWithCallback(
            this,
            getString(R.string.Generic_ESIMLocationPopup_Label_Title),
            getString(R.string.Generic_ESIMLocationPopup_Label_Text),
            getString(R.string.Generic_ESIMLocationPopup_Button_Close), { dialog -> dialog.dismiss() }, true)
    }

    /**
     * Shown when a VPN connection is detected.
     */
    private fun showVpnPopup() {
        DialogFactory.showDialogWithCallback(
            this,
            getString(R.string.Generic_VPNPopup_Label_Title),
            getString(R.string.Generic_VPNPopup_Label_Text),
            getString(R.string.Generic_VPNPopup_Button), { dialog -> dialog.dismiss() }, true)
    }
}
