/*
 * Offers two eSIM actions: switching to a physical SIM, which first needs a successful result from
 * SensitiveTransactionActivity, and moving to a new device, which goes ahead only when the
 * device's location resolves to the UAE. On the move path, tryGetUserLocation builds the location
 * request and checks settings, prompting through locationSettingsResult if they can be resolved.
 * getUserLocation then finds a fix, and handleLocation geocodes it off the main thread before
 * navigating or showing an outside-UAE dialog. locationRequest and locationCallback are shared
 * between these steps, so tryGetUserLocation must run before getUserLocation.
 */
package com.dalnevan.uae.ui.esim

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.SensitiveTransactionActivity
import com.dalnevan.uae.databinding.ManageESimPrimingFragmentBinding
import com.dalnevan.uae.fragment.BaseBindingFragment
import com.dalnevan.uae.fragment.IDUpdateLocationOutsideUaeDialogFragment
import com.dalnevan.uae.fragment.LocationOutsideUaeDialogFragment
import com.dalnevan.uae.fragment.LocationPermissionDeniedDialogFragment
import com.dalnevan.uae.util.AppLogger
import com.dalnevan.uae.util.ProgressDialogs
import java.util.Locale

class ManageESimPrimingFragment : BaseBindingFragment<ManageESimPrimingFragmentBinding>() {
    /**
     * Nullable so onDestroyView can drop it; the ?. calls in pending callbacks then do nothing
     * once the view is gone.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // locationCallback is lateinit and only assigned once getUserLocation runs, so reading it
        // before that would throw; the check skips removal in that case.
        if (::locationCallback.isInitialized) {
            fusedLocationProviderClient?.removeLocationUpdates(locationCallback)
        }
        fusedLocationProviderClient = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to a two-argument overload, dropping the permission names.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Shows the permission-denied dialog through the child fragment manager.
     */
    fun onNeverAskAgain() {
        LocationPermissionDeniedDialogFragment.newInstance().also {
            it.show(
                childFragmentManager, LocationPermissionDeniedDialogFragment.TAG
            )
        }
    }

    @SuppressLint("MissingPermission")
    private fun getUserLocation() {
        val progress = ProgressDialogs.showProgress(
            requireActivity(), getString(R.string._finding_location)
        )

        // Removes itself on the first result that carries a location, dismissing the progress
        // dialog and handing that location on; results without one are ignored and updates keep
        // coming.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult.lastLocation == null) return

                fusedLocationProviderClient?.removeLocationUpdates(locationCallback)
                progress.dismiss()
                handleLocation(locationResult.lastLocation!!)
            }
        }

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(
            requireActivity()
        )
        // A cached last location is used directly. Only when it is null are fresh updates
        // requested, which reads locationRequest and so relies on tryGetUserLocation having set
        // it.
        fusedLocationProviderClient?.lastLocation?.addOnSuccessListener(requireActivity()) { location: Location? ->
            if (location != null) {
                progress.dismiss()
                handleLocation(location)
            } else {
                fusedLocationProviderClient?.requestLocationUpdates(
                    locationRequest, locationCallback, null
                )
            }
        }
    }

    private fun handleLocation(location: Location) {
        val geoCoder = Geocoder(requireActivity(), Locale.getDefault())
        // The geocoder lookup may block, so it runs off the main thread.
        Thread {
            try {
                // Only the first match is asked for. Its country code is compared to AE ignoring
                // case, and an empty list counts as outside the UAE.
                val addresses: List<Address> = geoCoder.getFromLocation(location.latitude, location.longitude, 1)!!
                val insideUae = addresses.isNotEmpty() && addresses[0].countryCode.equals("AE", true)
                activity?.runOnUiThread {
                    // The lookup can finish after the fragment is detached, so navigation and
                    // dialogs are skipped unless it is still added.
                    if (!isAdded) return@runOnUiThread
                    if (insideUae) {
                        findNavController().navigate(ManageESimPrimingFragmentDirections.toMoveESimToAnotherDevicePrimingFragment())
                    } else {
                        LocationOutsideUaeDialogFragment.newInstance().also {
                            it.show(
                                childFragmentManager,
                                IDUpdateLocationOutsideUaeDialogFragment.TAG
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any geocoder failure is only logged, with no dialog shown; the progress dialog
                // has already been dismissed before this method runs.
                AppLogger.logMessageWithTag("BaseActivity", e.localizedMessage)
            }
        }.start()
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the result API requires. On RESULT_OK from the settings prompt the location lookup resumes,
     * while a refusal ends the flow.
     */
    private val locationSettingsResult =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                getUserLocation()
            }
        }

    private val sensitiveTransactionActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            // Continue only when the sensitive transaction reported success
            if (result.resultCode == Activity.RESULT_OK) {
                findNavController().navigate(ManageESimPrimingFragmentDirections.toMoveESimToPhysicalPrimingFragment())
            }
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ManageESimPrimingFragmentBinding
        get() = ManageESimPrimingBindingInflater

    private fun launchSensitiveTransactionActivity() {
        with(sensitiveTransactionActivityResult) {
            val intent = Intent(requireActivity(), SensitiveTransactionActivity::class.java)
            // The dark-mode extra is passed as false on every launch.
            intent.putExtra("EXTRA_IS_DARK_MODE", false)
            launch(intent)
        }
    }

    private fun setupViews() = with(binding) {
        // Switching to a physical SIM needs no location and goes straight to the sensitive
        // transaction check.
        changeToPhysicalSimButton.setOnClickListener {
            launchSensitiveTransactionActivity()
        }
        moveToNewDeviceButton.setOnClickListener {
            requestLocationPermission()
        }
    }

    fun tryGetUserLocation() {
        // Requests high-accuracy updates every 10000 ms, accepting them as often as every 5000 ms.
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        // setAlwaysShow(true) asks for the settings dialog to be shown whenever location settings
        // need changing.
        val locationSettingsRequest =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
                .setAlwaysShow(true).build()
        val settingsClient = LocationServices.getSettingsClient(requireActivity())
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)
        task.addOnCompleteListener { task1 ->
            try {
                // getResult rethrows a settings failure as ApiException, so reaching the next line
                // means the current settings satisfy the request.
                task1.getResult(ApiException::class.java)
                getUserLocation()
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    // Only a resolvable settings failure is acted on, and any other status code
                    // ends the flow silently. The outcome of the prompt returns to this fragment.
                    CommonStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            // Cast to a resolvable exception.
                            val resolvable = exception as ResolvableApiException
                            // Show the dialog through the fragment's result launcher.
                            locationSettingsResult.launch(
                                IntentSenderRequest.Builder(resolvable.resolution).build()
                            )
                        } catch (e: Exception) {
                            // Ignore
                        }
                    }
                }
            }
        }
    }
}
