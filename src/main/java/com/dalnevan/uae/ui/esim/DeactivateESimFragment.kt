/*
 * Shows a screen where the user must tick an agreement box before a button sends a request to
 * deactivate the SIM for the stored second mobile number. A checkbox listener keeps the button's
 * enabled state in step with the box. A click shows a progress dialog through the shared callback
 * and then enqueues the request. Success navigates to the identification screen, an error shows a
 * dialog, and both paths return early when isHolderActivityAlive is false.
 */
package com.dalnevan.uae.ui.esim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.DeactivateESimFragmentBinding
import com.dalnevan.uae.fragment.BaseBindingFragment
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.NumberStore
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class DeactivateESimFragment : BaseBindingFragment<DeactivateESimFragmentBinding>() {
    /**
     * Mirrors the checkbox state onto the button, so unchecking the box disables deactivation
     * again.
     */
    private fun adjustContinueButton() {
        binding.run {
            deactivateButton.isEnabled = agreeCheckBox.isChecked
        }
    }

    private fun setupViews() {
        binding.run {
            agreeCheckBox.setOnCheckedChangeListener { _, _ ->
                adjustContinueButton()
            }
            deactivateButton.setOnClickListener {
                // The number is read from the stored SIM details at click time, not when the
                // listener is set up.
                deactivateSIM(NumberStore.getSimDetails().mobileNumber2.number)
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DeactivateESimFragmentBinding
        get() = DeactivateESimFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * One callback instance serves every request from this fragment; deactivateSIM calls
     * showDialogWithTitle on it before each enqueue.
     */
    private var deactivateSIMCallback: VirginCallback<PayForServices> =
        object : VirginCallback<PayForServices>() {
            override fun onSuccess(
                call: Call<PayForServices>,
                body: PayForServices?,
                response: Response<*>?
            ) {
                // The response arrives asynchronously, so this skips navigation once the holder
                // activity is gone.
                if (!isHolderActivityAlive) return
                findNavController().navigate(DeactivateESimFragmentDirections.toIdentificationFragment())
            }

            override fun onError(call: Call<PayForServices>, response: ResponseBody, error: VirginError) {
                if (!isHolderActivityAlive) return
                // The message is resolved from the VirginError against this fragment's resources.
                DialogFactory.showSimpleDialog(requireContext(), getString(R.string.label_error), error.getDisplayMessage(resources))
            }
        }

    /**
     * The dialog is shown first, then the request is enqueued with the same callback that later
     * receives the result.
     */
    fun deactivateSIM(number: String?) {
        deactivateSIMCallback.showDialogWithTitle(
                requireContext(),
                R.string._sending_request,
                R.string._please_wait
        )
        ApiClient2.createSimActivationApi(requireContext())
                .deactivateSim(number)
                .enqueue(deactivateSIMCallback)
    }
}
