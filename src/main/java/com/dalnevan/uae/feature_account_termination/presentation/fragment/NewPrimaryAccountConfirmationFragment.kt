/*
 * Runs a confirmation step for making a number the new primary account. On view creation it
 * fetches the parent-termination consent and fills the number and name labels from the
 * activity-shared view model; the confirm button is enabled only while the agree box is checked.
 * Confirm submits the stored consent, and once the server accepts it, signature capture is
 * launched. The returned signature bytes go into the view model, and their state is collected and
 * uploaded as a multipart request, whose success navigates onward. The consent details field
 * carries data from the fetch to the submit, so the fetch must succeed before confirm does
 * anything.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.CaptureSignatureActivity
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentNewPrimaryAccountConfirmationBinding
import com.dalnevan.uae.feature_account_termination.presentation.TalviRexViewModel
import com.dalnevan.uae.fragment.BasicFragment
import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.enums.ConsentType
import com.dalnevan.uae.model.enums.SimRequestType
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.SessionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class NewPrimaryAccountConfirmationFragment : BasicFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: FragmentNewPrimaryAccountConfirmationBinding
    private lateinit var navController: NavController

    /**
     * Set only when the fetched consent's group code is PARENT_TERMINATION; while null,
     * submitConsent returns without a request.
     */
    private var primaryNumberConsentDetails: ConsentDetails? = null
    /**
     * Kept so that a repeated upload cancels the earlier collector instead of leaving two
     * collectors, each able to enqueue an upload.
     */
    private var signatureJob: Job? = null
    /**
     * Scoped to the activity, so state written by other fragments of the same activity, such as
     * the new primary account, is read here.
     */
    val viewModel: TalviRexViewModel by activityViewModels()

    /**
     * Registered as a field initializer, which is before the fragment starts, as the Activity
     * Result API requires.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // A missing extra becomes an empty array, and the collector in uploadSignature skips
            // empty images, so no upload follows.
            viewModel.updateSignature(intent?.getByteArrayExtra("EXTRA_SIGNATURE") ?: byteArrayOf())
            uploadSignature()
        }
    }

    private val getConsentDetailsCallback = object : VirginCallback<ConsentDetails>() {
        override fun onSuccess(call: Call<ConsentDetails?>?, details: ConsentDetails?, response: Response<*>?) {
            // Drops the result if the activity or view is already gone, so a late response cannot
            // touch a dead fragment.
            if (isHolderActivityAlive && isViewCreated) {
                if (details?.groupConsent?.code == ConsentType.PARENT_TERMINATION) {
                    primaryNumberConsentDetails = details
                }
            }
        }
        override fun onError(call: Call<ConsentDetails?>?, body: ResponseBody?, virginError: VirginError) {
            DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    private val submitConsentDetailsCallback = object : VirginCallback<Void>() {
        override fun onSuccess(call: Call<Void?>?, v: Void?, response: Response<*>?) {
            if (isHolderActivityAlive && isViewCreated) {
                // Signature capture starts only after the server has accepted the consent.
                val intent = Intent(requireActivity(), CaptureSignatureActivity::class.java)
                startForResult.launch(intent)
            }
        }

        override fun onError(call: Call<Void?>?, body: ResponseBody?, virginError: VirginError) {
            DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    val submitVerificationDetailsCallback = object : VirginCallback<Void>() {
        override fun onSuccess(call: Call<Void?>?, v: Void?, response: Response<*>?) {
            // Unlike the other callbacks, this one calls proceed without checking whether the view
            // is still alive.
            proceed()
        }

        override fun onError(call: Call<Void?>?, body: ResponseBody?, virginError: VirginError) {
            DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    private fun getConsent() {
        getConsentDetailsCallback.showDialogWithTitle(activity, R.string._loading, R.string._please_wait)
        ApiClient.getConsentService(activity)
            .getConsent(ConsentType.PARENT_TERMINATION.id)
            .enqueue(getConsentDetailsCallback)
    }

    private fun proceed() {
        navController.navigate(NewPrimaryAccountConfirmationFragmentDirections.actionNext())
    }

    private fun submitConsent() {
        // Returns silently when the consent fetch failed or returned another group code.
        val consent = primaryNumberConsentDetails ?: return
        val numberDetails = SessionManager.getNumberDetails()

        submitConsentDetailsCallback.showDialogWithTitle(
            activity, R.string._loading, R.string._please_wait
        )
        ApiClient.getConsentService(activity)
            .submitConsent(Gson().toJson(consent.getSubmissionDetails(numberDetails?.mobileNumber?.number)))
            .enqueue(submitConsentDetailsCallback)
    }

    private fun uploadSignature() {
        submitVerificationDetailsCallback.showDialogWithTitle(
            activity, R.string._uploading, R.string._please_wait_a_bit
        )
        signatureJob?.cancel()
        // Runs in the view's lifecycle scope and only while STARTED, so collection pauses in the
        // background and ends when the view is destroyed.
        signatureJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest restarts the block on each new emission, so every later non-empty
            // signature state enqueues another upload.
            viewModel.signatureState().collectLatest { state ->
                if (state.imageAsByteArray.isNotEmpty()) {
                    // Reads the current account state when the signature emits, not when capture
                    // began.
                    val mobileNumberForApi = viewModel.newPrimaryAccountState().value.mobileNumberForApi
                    val accountNumber = viewModel.newPrimaryAccountState().value.accountNumber
                    val simRequestType = SimRequestType.ParentTermination.id

                    ApiClient.getSignatureService(activity).uploadDocument(
                        MultipartBody.Part.createFormData("image", "signtaure.jpg", state.imageAsByteArray.toRequestBody("image/jpg".toMediaTypeOrNull())),
                        mobileNumberForApi.toRequestBody("text/plain".toMediaTypeOrNull()),
                        simRequestType.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                        accountNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                    ).enqueue(submitVerificationDetailsCallback)
                }
            }
        }
    }

    override fun getContentResource(): Int {
        return R.layout.fragment_new_primary_account_confirmation
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        state: Bundle?
    ): View {
        binding = FragmentNewPrimaryAccountConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        navController = findNavController()

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.newPrimaryAccountState().collectLatest { state ->
                if(!state.isLoading) {
                    binding.numberLabel.setText(state.mobileNumber)
                    binding.nameLabel.setText(state.name)
                }
            }
        }

        // Keeps confirm enabled only while the agree box is checked; the button's starting state
        // comes from the layout.
        binding.checkAgree.setOnCheckedChangeListener { compoundButton, b ->
            binding.confirmButton.isEnabled = b
        }

        binding.confirmButton.setOnClickListener {
            submitConsent()
        }

        // Fetches consent each time the view is created, so returning to this screen refreshes the
        // stored details.
        getConsent()
    }
}
