/*
 * Starts SIM activation once the device is located and, when the geolocation check is on,
 * confirmed to be in country code AE. Either button calls tryGetUserLocation, which checks
 * location and camera permissions and the location settings, then takes a cached or fresh
 * location. handleLocation reverse-geocodes it, stores the coordinates in the flow session params
 * and launches the QR scanner or eSIM activity for a result. On view creation, a separate chain
 * fetches the video verification status and then the server time, and shows how long remains
 * before verification expires.
 */
package com.dalnevan.uae.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresPermission
import androidx.core.content.PermissionChecker
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.ESIMActivationActivity
import com.dalnevan.uae.activity.QRScannerActivity
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentSimActivationLandingBinding
import com.dalnevan.uae.model.DateTimeInfo
import com.dalnevan.uae.model.VideoVerificationResult
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.ProgressDialogs
import com.dalnevan.uae.util.ViewUtils2
import app.extensions.PermissionHelper
import java.util.Locale
import okhttp3.ResponseBody
import org.joda.time.DateTime
import org.joda.time.Hours
import org.joda.time.Minutes
import retrofit2.Call
import retrofit2.Response

class SimActivationLandingFragment : BaseBindingFragment<FragmentSimActivationLandingBinding>() {
    /**
     * Both the scanner and eSIM activities use this one request code, so onActivityResult treats
     * success from either the same way.
     */
    private val REQUEST_CODE_SCAN_SIM = 9999
    /**
     * Holds the last button choice so the permission callbacks can retry with it; each call to
     * tryGetUserLocation overwrites it.
     */
    var isEsimSelected = false
    var locationRequest: LocationRequest? = null
    /**
     * Kept as a field, with locationCallback, so onDestroyView can unregister updates that
     * getUserLocation started.
     */
    var fusedLocationProviderClient: FusedLocationProviderClient? = null
    var locationCallback: LocationCallback? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSimActivationLandingBinding
        get() = FragmentSimActivationLandingBinding::inflate
    override val helpLinkSlug: String
        get() = "app-sim-activation"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for this code starts the flow; cancellation and other request codes do
        // nothing here.
        if (requestCode == REQUEST_CODE_SCAN_SIM && resultCode == Activity.RESULT_OK) {
            VirginApp.getFlowSession().start(activity)
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The first callback retries with the saved choice. The second shows a rationale dialog
        // whose action retries. The third handles permanently refused permissions.
        PermissionHelper.handleRequestResult(requireActivity(),
                permissions,
                grantResults,
                {
                    tryGetUserLocation(isEsimSelected)
                },
                { permission: String ->
                    PermissionHelper.showRationaleDialog(requireActivity(), {
                        tryGetUserLocation(isEsimSelected)
                    })
                },
                {
                    onNeverAskAgainPermissions()
                })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first display, so returning from a launched activity
        // logs again.
        AnalyticsTracker.trackScreenView("16.1.1_SIM_activation_start")
        AnalyticsTracker.logEvent2("signup_sim_start")
    }

    override fun onDestroyView() {
        // Does nothing if getUserLocation never ran; otherwise it stops a pending update from
        // reaching handleLocation after the view is gone.
        locationCallback?.let { fusedLocationProviderClient?.removeLocationUpdates(it) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set only when the host activity has a toolbar_title view.
        if (activity != null && requireActivity().findViewById<View?>(R.id.toolbar_title) != null) {
            val tv = requireActivity().findViewById<View>(R.id.toolbar_title) as TextView
            tv.setText(R.string.s16_1_1_SIMActivation_SIMTypes_Navbar_Title)
        }
        ViewUtils2.setTextFromResource(activity, R.string.s16_1_1_SIMActivation_SIMTypes_Label_Body, binding.labelSimActivationDesc)
        binding.scanCodeButton.setOnClickListener { tryGetUserLocation(false) }
        binding.activateESIMButton.setOnClickListener { tryGetUserLocation(true) }
        // Starts the status-then-server-time chain each time the view is created.
        getVideoCallStatus()
    }

    private fun onNeverAskAgainPermissions() {
        // Location is checked first, so if both permissions are refused only the location dialog
        // shows; if neither is refused, nothing is shown.
        if (PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            LocationPermissionDeniedDialogFragment.newInstance().show(
                    childFragmentManager, LocationPermissionDeniedDialogFragment.TAG)
        } else if (PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            CameraPermissionDeniedDialogFragment.newInstance().show(
                    childFragmentManager, CameraPermissionDeniedDialogFragment.TAG)
        }
    }

    private fun startESIMActivationActivity() {
        // Shares REQUEST_CODE_SCAN_SIM with the scanner launch.
        startActivityForResult(Intent(activity, ESIMActivationActivity::class.java), REQUEST_CODE_SCAN_SIM)
    }

    private fun startScannerActivity() {
        startActivityForResult(Intent(activity, QRScannerActivity::class.java), REQUEST_CODE_SCAN_SIM)
    }

    @SuppressLint("MissingPermission")
    private fun tryGetUserLocation(isEsimSelected: Boolean) {
        this.isEsimSelected = isEsimSelected
        // When the helper returns false, nothing more happens here; work resumes only through
        // onRequestPermissionsResult.
        if (PermissionHelper.requestMissingFromFragment(this, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA))) {
            // High accuracy, 10 s interval, 5 s fastest; only one usable fix is ever consumed,
            // because the callback removes itself.
            locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(10000)
                    .setFastestInterval(5000)
            val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest!!).setAlwaysShow(true)
            val result = LocationServices.getSettingsClient(requireContext()).checkLocationSettings(builder.build())
            result.addOnCompleteListener { task1: Task<LocationSettingsResponse> ->
                try {
                    // getResult throws ApiException when settings don't satisfy the request; the
                    // response itself is unused.
                    val response = task1.getResult(ApiException::class.java)
                    getUserLocation(isEsimSelected)
                } catch (e: ApiException) {
                    // Only RESOLUTION_REQUIRED is handled, by showing the system settings dialog;
                    // other status codes and failures to start it end silently.
                    when (e.statusCode) {
                        CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                            val resolvable = e as ResolvableApiException
                            resolvable.startResolutionForResult(requireActivity(), REQUEST_CODE_CHECK_SETTINGS)
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    private fun getUserLocation(isEsim: Boolean) {
        // Every path that ends in handleLocation dismisses this dialog first, as does the
        // detached-view path.
        val progressDialog = ProgressDialogs.showProgress(requireContext(),
                getString(R.string._finding_location))

        // Results without a last location are skipped; the first usable one unregisters the
        // callback, so handleLocation runs once per request.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult.getLastLocation() == null) {
                    return
                }
                if (fusedLocationProviderClient != null) {
                    fusedLocationProviderClient?.removeLocationUpdates(locationCallback!!)
                }
                progressDialog.dismiss()
                val lastLocation = locationResult.getLastLocation()
                handleLocation(lastLocation!!, isEsim)
            }
        }
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())
        if (fusedLocationProviderClient != null) {
            // A cached location is tried first, and live updates are requested only when it is
            // null.
            val lastLocation = fusedLocationProviderClient?.getLastLocation()
            lastLocation?.addOnSuccessListener(OnSuccessListener { location: Location? ->
                if (view == null) {
                    progressDialog.dismiss()
                    return@OnSuccessListener
                }
                if (location != null) {
                    progressDialog.dismiss()
                    handleLocation(location, isEsim)
                } else {
                    // No cached location yet: wait for a fresh update
                    fusedLocationProviderClient?.requestLocationUpdates(locationRequest!!, locationCallback!!, null)
                }
            })
        }
    }

    private fun handleLocation(location: Location, isEsim: Boolean) {
        try {
            val gcd = Geocoder(requireContext(), Locale.getDefault())
            // At most one address is requested; a geocoder failure is caught below and nothing
            // happens.
            val addresses = gcd.getFromLocation(
                    location.latitude, location.longitude, 1)
            if (BusinessConfigManager.getInstance().config.isGeolocationCheckEnabled) {
                // An empty list or a null country code (the nullable equals returns false) shows
                // the outside-country dialog; a null list throws on !! and is swallowed by the
                // catch below.
                if (addresses!!.size > 0 && addresses[0].countryCode.equals("AE", ignoreCase = true)) {
                    // Stored before launching so the next activities can read it from the flow
                    // session params.
                    VirginApp.getFlowSession().params["DATA_LOCATION"] = LatLng(location.latitude, location.longitude)
                    if (isEsim) {
                        startESIMActivationActivity()
                    } else {
                        startScannerActivity()
                    }
                } else {
                    LocationOutsideUaeDialogFragment.newInstance().show(
                            childFragmentManager, LocationOutsideUaeDialogFragment.TAG)
                }
            } else {
                // Location check disabled: store a fixed default location
                VirginApp.getFlowSession().params["DATA_LOCATION"] = LatLng(25.18839812780989, 55.29772659999999)
                if (isEsim) {
                    startESIMActivationActivity()
                } else {
                    startScannerActivity()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Assigned only in the status callback, immediately before getServerTime, so the server time
     * callback always finds it set.
     */
    lateinit var videoVerificationResult: VideoVerificationResult
    private val getCallStatusCallback: VirginCallback<VideoVerificationResult> =
        object : VirginCallback<VideoVerificationResult>() {
            override fun onSuccess(
                    call: Call<VideoVerificationResult>,
                    result: VideoVerificationResult?,
                    response: Response<*>?) {
                // A null result ends the chain, so the bubble stays hidden.
                if (result != null) {
                    videoVerificationResult = result
                    getServerTime()
                }
            }

            override fun onError(
                    call: Call<VideoVerificationResult>, error: ResponseBody, virginError: VirginError) {
            }
        }

    private fun getVideoCallStatus() {
        val service = ApiClient2.createServiceH(activity)
        val call = service.videoVerificationStatus
        call.enqueue(getCallStatusCallback)
    }

    lateinit var serverDateTime: DateTime
    private val getServerTimeCallback: VirginCallback<DateTimeInfo?> =
        object : VirginCallback<DateTimeInfo?>() {
            override fun onSuccess(call: Call<DateTimeInfo?>, result: DateTimeInfo?, response: Response<*>?) {
                // The view check guards binding access when the response arrives after the view is
                // destroyed.
                if (result != null && view != null) {
                    serverDateTime = result.dateTime!!
                    // More than two hours left: info; otherwise warn with the remaining hours or minutes
                    var hrs = 0
                    if (videoVerificationResult.verificationExpiryDate != null) {
                        // hoursBetween truncates toward zero: expiry 2 h 59 min ahead gives 2, so
                        // the warning branch is used, while 3 h gives the info text.
                        val hours = Hours.hoursBetween(result.dateTime,
                                DateTime(videoVerificationResult.verificationExpiryDate))
                        hrs = hours.hours
                    }
                    // Examples: 5 hours gives the blue info text with 5; 1 or 2 hours gives the
                    // red hours warning.
                    if (hrs > 2) {
                        binding.infoPopupLabel.text = resources.getQuantityString(R.plurals.s16_1_1_SIMActivation_SIMTypes_Label_Info_RemainingHours, hrs, hrs)
                        binding.infoIcon.setImageResource(R.drawable.ic_hex_info_blue)
                    } else if (hrs > 0) {
                        ViewUtils2.setWarningText(activity, resources.getQuantityString(R.plurals.s16_1_1_SIMActivation_SIMTypes_Label_Warning_RemainingHours, hrs, hrs), binding.infoPopupLabel)
                        binding.infoIcon.setImageResource(R.drawable.ic_alert_triangle_red)
                    } else {
                        // Reached when less than an hour remains, the expiry has passed, or the
                        // expiry date is null.
                        hrs = 0
                        if (videoVerificationResult.verificationExpiryDate != null) {
                            val minutes = Minutes.minutesBetween(result.dateTime,
                                    DateTime(videoVerificationResult.verificationExpiryDate))
                            // The variable now holds minutes: expiry 45 minutes ahead shows "45"
                            // with the minutes plural.
                            hrs = minutes.minutes
                            if (hrs < 0) {
                                // A passed expiry is clamped to 0 minutes rather than showing a
                                // negative count; a null expiry also shows 0.
                                hrs = 0
                            }
                        }
                        ViewUtils2.setWarningText(activity, resources.getQuantityString(R.plurals.s16_1_1_SIMActivation_SIMTypes_Label_Warning_RemainingMinutes, hrs, hrs), binding.infoPopupLabel)
                        binding.infoIcon.setImageResource(R.drawable.ic_alert_triangle_red)
                    }
                    // The bubble becomes visible only after a successful time response.
                    binding.bubbleView.visibility = View.VISIBLE
                }
            }

            override fun onError(
                    call: Call<DateTimeInfo?>, error: ResponseBody, virginError: VirginError) {
            }
        }

    /**
     * Called only from the status callback, which guarantees videoVerificationResult is set first.
     */
    private fun getServerTime() {
        val service = ApiClient2.createServiceP(activity)
        val call = service.currentTimestamp
        call.enqueue(getServerTimeCallback)
    }

    companion object {
        /**
         * Passed to startResolutionForResult on the host activity; this fragment's
         * onActivityResult does not match it.
         */
        const val REQUEST_CODE_CHECK_SETTINGS = 5000
    }
}
