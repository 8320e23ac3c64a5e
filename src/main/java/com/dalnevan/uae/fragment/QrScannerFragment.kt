package com.dalnevan.uae.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.z_2
import com.google.zxing.s_2
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentQrScannerBinding
import com.dalnevan.uae.util.AnalyticsTracker
import ao.ScannerInteractionListener
import ke.a_2
import ke.c_2

/**
 * Hosts the barcode scanner and hands decoded values to a host that implements
 * ScannerInteractionListener.
 */
class QrScannerFragment : BaseBindingFragment<FragmentQrScannerBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): QrScannerFragment = QrScannerFragment()
    }

    var isFlashLightOn = false
    var interactionListener: ScannerInteractionListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQrScannerBinding get() =
        FragmentQrScannerBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host doesn't implement the listener, interactionListener stays null and scan
        // results are dropped.
        if (context is ScannerInteractionListener) {
            interactionListener = context
        }
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeScanner.f()
    }

    /**
     * Analytics fire on every resume, so returning to this screen is counted again.
     */
    override fun onResume() {
        super.onResume()
        binding.barcodeScanner.g()

        AnalyticsTracker.trackScreen("16.1.1.a_SIM_activation_scan")
        AnalyticsTracker.trackEvent("signup_sim_qr_scanning")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.barcodeScanner.b(callback)

        // Devices without FEATURE_CAMERA_FLASH get no flashlight button at all, so
        // switchFlashlight can't be reached.
        if (!hasFlash()) {
            binding.buttonFlashlight.visibility = View.GONE
        } else {
            binding.buttonFlashlight.setOnClickListener { switchFlashlight() }
        }

        binding.buttonBack.setOnClickListener { onBackButtonClicked() }
        binding.buttonManually.setOnClickListener { onEnterManuallyButtonClicked() }
    }

    private fun onBackButtonClicked() {
        activity?.finish()
    }

    private fun onEnterManuallyButtonClicked() {
        // Adding to the back stack lets Back return from manual entry to the scanner.
        parentFragmentManager.beginTransaction()
            .replace(R.id.container_fragment, SimActivationManuallyFragment.newInstance())
            .addToBackStack(null)
            .commit()

        AnalyticsTracker.trackEvent("signup_sim_manual")
    }

    private fun hasFlash(): Boolean {
        return z_2.l().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    /**
     * isFlashLightOn starts false and is only changed here, so it tracks the last toggle rather
     * than the actual hardware state.
     */
    private fun switchFlashlight() {
        if (isFlashLightOn) {
            binding.barcodeScanner.h()
            isFlashLightOn = false
        } else {
            binding.barcodeScanner.i()
            isFlashLightOn = true
        }
    }

    private val callback = object : a_2 {
        override fun b(result: c_2) {
            // A result is forwarded only when it carries a value and a listener exists. The
            // success event is tracked only then.
            if (result.e() != null && interactionListener != null) {
                interactionListener?.onQrCodeScanned(result.e())
                AnalyticsTracker.trackEvent("signup_sim_qr_success")
            }
        }

        override fun a(resultPoints: List<s_2>) {
            // Do nothing.
        }
    }
}
