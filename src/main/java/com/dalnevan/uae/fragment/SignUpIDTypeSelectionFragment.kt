/*
 * Choosing another ID calls proceed at once with chose_eid false, while Emirates ID runs a chain
 * of asynchronous steps: permission request, location-settings check, optional settings dialog,
 * last-location fetch, then the scanner. Each step calls the next only on success. A refused
 * permission, a declined settings dialog, an unresolvable settings failure or a failed location
 * task ends the chain with no message, and the user stays on this screen. The two activity-result
 * launchers are properties, and they are the points where the chain comes back into the fragment.
 */
package com.dalnevan.uae.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.model.LatLng
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.VerificationScanActivity
import com.dalnevan.uae.databinding.FragmentSignUpIdTypeSelectionBinding
import com.dalnevan.uae.model.enums.IdentityDocumentType
import app.extensions.PermissionHelper
import org.xms.g.common.api.ResolvableApiException
import org.xms.g.location.LocationRequest
import org.xms.g.location.LocationServices
import org.xms.g.location.LocationSettingsRequest
import org.xms.g.tasks.Task

/**
 * Signup step ui_activation_id_type. Emirates ID: checks the location settings, stores the last
 * known location as DATA_LOCATION, scans the ID and goes on with DATA_ID_DETAILS. Other IDs go on
 * at once.
 */
class SignUpIDTypeSelectionFragment : BaseBindingFragment<FragmentSignUpIdTypeSelectionBinding>() {

    companion object {
        /**
         * The same code ties the answer in onRequestPermissionsResult back to the request made in
         * checkLocationSettings.
         */
        private const val REQUEST_CODE_LOCATION_PERMISSION = 100
        private const val REQUEST_CODE_CHECK_SETTINGS = 101

        @JvmStatic
        fun newInstance(): SignUpIDTypeSelectionFragment = SignUpIDTypeSelectionFragment()

        /** A failed check that can be resolved asks the user to turn location on. */
        @JvmStatic
        fun onLocationSettingsResult(fragment: SignUpIDTypeSelectionFragment, task: Task<*>) {
            // A satisfied check goes straight to the location fetch. A failure that is not a
            // ResolvableApiException does nothing.
            if (task.isSuccessful) {
                fragment.fetchLocation()
            } else {
                (task.exception as? ResolvableApiException)?.let {
                    // The user's answer to this dialog comes back in settingsLauncher's callback,
                    // which resumes only on RESULT_OK.
                    fragment.settingsLauncher.launch(IntentSenderRequest.Builder(it.resolution).build())
                }
            }
        }

        @JvmStatic
        fun invokeLocationCallback(state: (Any?) -> Unit, result: Any?) {
            // The task's result, which may be null, goes unchanged to the given callback.
            state(result)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpIdTypeSelectionBinding
        get() = FragmentSignUpIdTypeSelectionBinding::inflate

    override val titleResId: Int get() = R.string.s18_3_3_IDType_NavBar_Title

    /**
     * It is registered in a property initializer, so it exists while the fragment is being
     * created, which registerForActivityResult requires.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                fetchLocation()
            }
        }

    private val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                VirginApp.getFlowSession().proceed(
                    activity,
                    hashMapOf<String, Any>(
                        "chose_eid" to true,
                        "DATA_ID_DETAILS" to result.data!!.getParcelableExtra("EXTRA_ID_SCAN_RESULTS")!!
                    )
                )
            }
        }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This starts the Emirates ID chain from its first step, so a second tap goes through the
        // whole chain again.
        binding.eidButton.setOnClickListener { checkLocationSettings() }
        binding.otherIdButton.setOnClickListener {
            VirginApp.getFlowSession().proceed(activity, hashMapOf<String, Any>("chose_eid" to false))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The chain resumes only if every requested permission was granted; an empty grant array
        // counts as a refusal.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION && grantResults.isNotEmpty()
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            checkLocationSettings()
        }
    }

    private fun checkLocationSettings() {
        // When this returns false the method stops here; a granted answer under the same request
        // code comes back in through onRequestPermissionsResult.
        if (!PermissionHelper.requestMissingFromFragment(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_LOCATION_PERMISSION
            )
        ) return
        // The settings check is judged against a high-accuracy location request.
        val locationRequest = LocationRequest.create().setPriority(LocationRequest.getPRIORITY_HIGH_ACCURACY())
        LocationServices.getSettingsClient(requireActivity())
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build())
            .addOnCompleteListener { task -> onLocationSettingsResult(this, task) }
    }

    /** A missing location leaves DATA_LOCATION unset; the scan still starts. */
    @SuppressLint("MissingPermission")
    private fun fetchLocation() {
        val onLocation: (Any?) -> Unit = { location ->
            if (location is Location) {
                // The location goes straight into the flow session's params as a LatLng, not into
                // the map passed to proceed. A null or non-Location result skips this write.
                VirginApp.getFlowSession().params["DATA_LOCATION"] = LatLng(location.latitude, location.longitude)
            }
            startScanner()
        }
        // Only success is handled, so a failed last-location task starts neither the write nor the
        // scanner.
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnSuccessListener { location -> invokeLocationCallback(onLocation, location) }
    }

    private fun startScanner() {
        // The extras name the EID document type and set the sign-up and return-result flags that
        // the scanner activity reads; its answer arrives in scanLauncher's callback.
        val intent = Intent(requireActivity(), VerificationScanActivity::class.java)
        intent.putExtra("EXTRA_ID_TYPE", IdentityDocumentType.EID)
        intent.putExtra("EXTRA_RETURN_RESULT", true)
        intent.putExtra("EXTRA_IS_SIGN_UP", true)
        scanLauncher.launch(intent)
    }
}
