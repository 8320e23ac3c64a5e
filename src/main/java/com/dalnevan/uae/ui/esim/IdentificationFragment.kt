/*
 * Shows a QR code of the signed-in user's email and, when the continue button is pressed, asks the
 * server whether the stored number has been activated. setupViews renders the code through
 * createBitmap and wires the button, which looks up matching number details and hands them to
 * checkIfNumberActivated. That method enqueues the request with the shared
 * checkIfNumberActivatedCallback, which either finishes the host activity on a confirmed
 * activation or shows an error dialog.
 */
package com.dalnevan.uae.ui.esim

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix as BarcodeMatrix
import com.google.zxing.qrcode.QRCodeWriter as QrEncoder
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.IdentificationFragmentBinding
import com.dalnevan.uae.fragment.BaseBindingFragment
import com.dalnevan.uae.model.ActivationStatus
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.SessionManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class IdentificationFragment : BaseBindingFragment<IdentificationFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> IdentificationFragmentBinding
        get() = IdentificationBindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * The same callback object first shows the waiting dialog and then receives the response, so
     * both steps go through one instance.
     */
    fun checkIfNumberActivated(numberDetails: NumberDetails) {
        checkIfNumberActivatedCallback.showDialogWithTitle(
            requireContext(),
            R.string._checking,
            R.string._please_wait
        )
        ApiClient2.createSimActivationApi(requireContext())
            .isActivated(numberDetails.bookingCode)
            .enqueue(checkIfNumberActivatedCallback)
    }

    private fun setupViews() {
        val binding = binding

        // Any failure while encoding or drawing is swallowed, so the image view is left without a
        // bitmap and the rest of setup, including the button listener, still runs.
        try {
            val qrEncoder = QrEncoder()
            val options = HashMap<EncodeHintType, Any>()
            // A margin of zero leaves no quiet-zone border around the code inside the 500 by 500
            // image.
            options[EncodeHintType.MARGIN] = 0
            val bitMatrix =
                qrEncoder.encode(
                    SessionManager.getUserProfile().email,
                    BarcodeFormat.QR_CODE,
                    500,
                    500,
                    options
                )
            binding.qrImage.setImageBitmap(createBitmap(bitMatrix))
        } catch (_: Exception) {
        }

        binding.continueButton.setOnClickListener {
            val numberDetails = NumberStore.getSimDetails().findMatchingNumberDetails()
            // When no matching details are found, the tap does nothing.
            if (numberDetails != null) {
                //call api and check status
                checkIfNumberActivated(numberDetails)
            }
        }
    }

    /**
     * Converts each module into one ARGB pixel in a row-major array: for a 500-wide matrix, module
     * (3, 2) lands at index 2 * 500 + 3 = 1003. Set modules become black and unset ones
     * transparent, and the array is copied in with a stride equal to the width.
     */
    private fun createBitmap(matrix: BarcodeMatrix): Bitmap {
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.TRANSPARENT
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private var checkIfNumberActivatedCallback = object : VirginCallback<ActivationStatus>() {
        override fun onError(
            call: Call<ActivationStatus>,
            errorBody: ResponseBody,
            error: VirginError
        ) {
            // Both handlers return early when isHolderActivityAlive is false, before touching the
            // activity or context.
            if (!isHolderActivityAlive) return

            DialogFactory.errorDialogFor(
                activity,
                error
            )
        }

        override fun onSuccess(
            call: Call<ActivationStatus>,
            result: ActivationStatus?,
            response: Response<*>?
        ) {
            if (!isHolderActivityAlive) return

            // A null result is treated like a not-yet-activated number and shows the error dialog
            // instead of finishing.
            if (result != null && result.isActivated)
                requireActivity().finish()
            else
                DialogFactory.showSimpleDialog(
                    requireContext(),
                    getString(R.string.label_error),
                    getString(R.string.error_number_not_activated_yet)
                )
        }
    }
}
