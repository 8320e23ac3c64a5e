/*
 * Runs a QR scan whose decoded text is handed to the host activity as a SIM number. onAttach keeps
 * the host as the listener only when it implements the listener interface. onViewCreated arms a
 * single decode with the callback, while onPause and onResume stop and restart the scanner view.
 * The torch toggle is offered only when the device reports a camera flash. A manual-entry button
 * swaps in SimActivationManuallyFragment, and the back button finishes the host activity.
 */
package com.dalnevan.uae.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.zxing.ResultPoint
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentQrScannerBinding
import com.dalnevan.uae.util.AnalyticsTracker
import invitation.QrInteractionListener as ScannerInteractionListener
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

class QrScannerFragment : BaseBindingFragment<FragmentQrScannerBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): QrScannerFragment = QrScannerFragment()
    }

    /**
     * Tracks only toggles made through switchFlashlight. It starts false on the assumption that
     * the torch is off.
     */
    var isFlashLightOn = false
    var interactionListener: ScannerInteractionListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQrScannerBinding get() =
        FragmentQrScannerBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves it null, and scan results are then
        // dropped.
        if (context is ScannerInteractionListener) {
            interactionListener = context
        }
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeScanner.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeScanner.resume()

        AnalyticsTracker.trackScreen("16.1.1.a_SIM_activation_scan")
        AnalyticsTracker.logEvent2("signup_sim_qr_scanning")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Armed with decodeSingle once per view creation, so the callback is meant to receive a
        // single result.
        binding.barcodeScanner.decodeSingle(callback)

        // On devices without a flash the toggle is hidden, so switchFlashlight cannot be reached.
        if (!hasFlash()) {
            binding.flashLightSwitch.visibility = View.GONE
        } else {
            binding.flashLightSwitch.setOnClickListener { switchFlashlight() }
        }

        binding.backButton.setOnClickListener { onBackButtonClicked() }
        binding.enterManualButton.setOnClickListener { onEnterManuallyButtonClicked() }
    }

    private fun onBackButtonClicked() {
        activity?.finish()
    }

    private fun onEnterManuallyButtonClicked() {
        // Replaces the scanner in container_fragment and adds the transaction to the back stack,
        // so back returns to the scanner.
        parentFragmentManager.beginTransaction()
            .replace(R.id.container_fragment, SimActivationManuallyFragment.newInstance())
            .addToBackStack(null)
            .commit()

        AnalyticsTracker.logEvent2("signup_sim_manual")
    }

    private fun hasFlash(): Boolean {
        return requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    private fun switchFlashlight() {
        if (isFlashLightOn) {
            binding.barcodeScanner.setTorchOff()
            isFlashLightOn = false
        } else {
            binding.barcodeScanner.setTorchOn()
            isFlashLightOn = true
        }
    }

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Forwards only non-null text to an attached listener. The success event is logged
            // only when a result is forwarded.
            if (result.text != null && interactionListener != null) {
                interactionListener?.onSimNumberSubmitted(result.text)
                AnalyticsTracker.logEvent2("signup_sim_qr_success")
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            // Do nothing.
        }
    }
}
