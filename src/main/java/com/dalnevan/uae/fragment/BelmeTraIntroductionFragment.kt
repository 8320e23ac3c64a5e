/*
 * Runs three steps in a fixed order before the flow can move on: location permission, then a
 * location-settings check, then a read of the last known location. The button starts
 * checkLocationSettings. A missing permission ends that call, and the permission result calls it
 * again. A settings check that fails with a resolvable error opens the system dialog through
 * settingsLauncher, and an OK from that dialog goes on at fetchLocation. fetchLocation puts the
 * coordinates into the flow session's shared params map and calls proceed with that same map.
 */
package com.dalnevan.uae.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.model.LatLng
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.databinding.FragmentBelmetraEsimIntroductionBinding
import com.dalnevan.uae.model.NumberDetails
import app.extensions.PermissionHelper
import org.xms.g.common.api.ResolvableApiException
import org.xms.g.location.LocationRequest
import org.xms.g.location.LocationServices
import org.xms.g.location.LocationSettingsRequest
import org.xms.g.tasks.Task

/**
 * Signup step ui_esim_introduction. Shows the new number; "activate my SIM" checks the location
 * settings, stores the last known location as DATA_LOCATION and moves the flow on.
 */
class BelmeTraIntroductionFragment : BaseBindingFragment<FragmentBelmetraEsimIntroductionBinding>() {

    companion object {
        /**
         * Matched in onRequestPermissionsResult, so only this screen's location request restarts
         * the check.
         */
        private const val REQUEST_CODE_LOCATION_PERMISSION = 100
        private const val REQUEST_CODE_CHECK_SETTINGS = 101

        @JvmStatic
        fun newInstance(): BelmeTraIntroductionFragment = BelmeTraIntroductionFragment()

        /** A failed check that can be resolved asks the user to turn location on. */
        @JvmStatic
        fun onTaskResult(owner: BelmeTraIntroductionFragment, task: Task<*>) {
            if (task.isSuccessful) {
                owner.fetchLocation()
            } else {
                (task.exception as? ResolvableApiException)?.let {
                    owner.settingsLauncher.launch(IntentSenderRequest.Builder(it.resolution).build())
                }
            }
        }

        @JvmStatic
        fun invokeLocationCallback(owner: (Any?) -> Unit, result: Any?) {
            owner(result)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBelmetraEsimIntroductionBinding
        get() = FragmentBelmetraEsimIntroductionBinding::inflate

    /**
     * Registered in a property initializer because the Activity Result API needs registration
     * before the fragment starts; a cancelled dialog gives another result code and nothing
     * follows.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                fetchLocation()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or null EXTRA_NUMBER_DETAILS leaves the label with null text instead of
        // failing.
        val numberDetails = VirginApp.getFlowSession().params["EXTRA_NUMBER_DETAILS"] as NumberDetails?
        binding.mobileNumberLabel.text = numberDetails?.mobileNumber?.numberForDisplay
        binding.activateMySimButton.setOnClickListener { checkLocationSettings() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For example, grantResults [GRANTED] runs the check again. An empty array, as when the
        // request is interrupted, does nothing, and so does any DENIED entry.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION && grantResults.isNotEmpty()
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            checkLocationSettings()
        }
    }

    private fun checkLocationSettings() {
        // A false result ends this call; the permission callback above calls this method again
        // once access is granted.
        if (!PermissionHelper.requestMissingFromFragment(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_LOCATION_PERMISSION
            )
        ) return
        val locationRequest = LocationRequest.create().setPriority(LocationRequest.getPRIORITY_HIGH_ACCURACY())
        LocationServices.getSettingsClient(requireActivity())
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build())
            .addOnCompleteListener { task -> onTaskResult(this, task) }
    }

    /** A missing location leaves DATA_LOCATION unset; the flow still moves on. */
    @SuppressLint("MissingPermission")
    private fun fetchLocation() {
        // Typed (Any?) -> Unit so it can pass through invokeLocationCallback; anything that is not
        // a Location skips DATA_LOCATION.
        val onLocation: (Any?) -> Unit = { location ->
            val params = VirginApp.getFlowSession().params
            if (location is Location) {
                params["DATA_LOCATION"] = LatLng(location.latitude, location.longitude)
            }
            VirginApp.getFlowSession().proceed(activity, params)
        }
        // Only a success listener is attached, so a failed lookup leaves the screen as it is; a
        // successful one may still carry a null location.
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnSuccessListener { location -> invokeLocationCallback(onLocation, location) }
    }
}
