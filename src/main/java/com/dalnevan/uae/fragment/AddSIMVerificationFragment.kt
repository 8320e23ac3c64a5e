/*
 * Runs one step of an ID-check flow. When the view is created, it fetches the ID update status and
 * shows either the verification layout or the under-review layout, switching the title to match.
 * Tapping scan opens an info dialog. Its listener starts the ID scan for a result, and the scanned
 * fields come back through onActivityResult into verifyCustomerEID. Success or a 446 error both
 * advance the shared flow session with is_id_different set to false or true, and other errors show
 * an error dialog.
 */
package com.dalnevan.uae.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentAddSimVerificationBinding
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FormatUtils
import java.util.Date
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

@StabilityInferred(parameters = 0)
class AddSIMVerificationFragment : BaseBindingFragment<FragmentAddSimVerificationBinding>() {

    /**
     * This is a var because the status callback switches it between the verification and in-review
     * titles.
     */
    override var titleResId: Int = R.string.s18_14_2_c_IDUpdate_AddSIM_Verfication_Navbar_Title

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddSimVerificationBinding get() {
        return AddSIMVerificationBindingInflater.instance
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan for REQUEST_CODE_SCAN is handled, so a cancelled scan or null
        // data sends no request.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            data?.let {
                // String extras that are absent become empty strings, so the API receives ""
                // rather than null for them.
                val firstName = it.getStringExtra("EXTRA_ID_FIRSTNAME") ?: ""
                val surName = it.getStringExtra("EXTRA_ID_SURNAME") ?: ""
                val dateOfBirth = it.getSerializableExtra("EXTRA_ID_DOB") as Date
                // Both dates are converted with FormatUtils.formatIsoDate before the call,
                // so verifyCustomerEID receives strings rather than Date objects.
                val idDateOfBirth = FormatUtils.formatIsoDate(dateOfBirth)
                val idExpiryDate = it.getSerializableExtra("EXTRA_ID_EXPIRY_DATE") as Date
                val expiryDate = FormatUtils.formatIsoDate(idExpiryDate)
                val nationality = it.getStringExtra("EXTRA_ID_NATIONALITY") ?: ""
                val gender = it.getStringExtra("EXTRA_ID_GENDER") ?: ""
                val idNumber = it.getStringExtra("EXTRA_ID_NUMBER") ?: ""
                // call API
                verifyCustomerEID(
                    firstName,
                    surName,
                    idDateOfBirth,
                    expiryDate,
                    nationality,
                    gender,
                    idNumber
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener keeps a reference to this fragment so that the scan activity's result is
        // delivered to onActivityResult here.
        binding.scanButton.setOnClickListener {
            DialogUtils.showAnimationDialog(activity,
                getString(R.string.Generic_IDScanInfoPopup_Label_Title),
                getString(R.string.Generic_IDScanInfoPopup_Label_Body),
                "id_update_in_progress",
                getString(R.string.Generic_IDScanInfoPopup_Button_CTA),
                AddSIMVerificationScanListener(this))
        }

        // Finishes the host activity, which leaves the flow without calling any API.
        binding.gotItButton.setOnClickListener { requireActivity().finish() }

        // The status is fetched each time the view is created, so the choice of layout is made
        // again after recreation.
        fetchIdUpdateStatus()
    }

    /**
     * This is held as a field so that every status fetch reuses the same callback instance.
     */
    private val getIdUpdateStatusDetailsCallback = object : VirginCallback<IDUpdateStatusDetails>() {
        override fun onError(call: Call<IDUpdateStatusDetails>?, errorBody: ResponseBody?, error: VirginError) {
            // Responses can arrive after the activity is gone, and this guard skips dialogs and
            // binding access in that case.
            if (!isHolderActivityAlive) {
                return
            }
            DialogUtils.showErrorDialog(activity, error)
        }

        override fun onSuccess(call: Call<IDUpdateStatusDetails>?, response: IDUpdateStatusDetails?, rawResponse: Response<*>?) {
            if (!isHolderActivityAlive) return
            // A null response or any status other than UNDER_REVIEW falls through to the
            // verification layout.
            if (response?.status == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW) {
                //show in-review view
                binding.verificationLayout.visibility = View.GONE
                binding.underReviewLayout.visibility = View.VISIBLE
                titleResId = R.string.s18_14_2_IDUpdate_InReview_Navbar_Title
            } else {
                binding.verificationLayout.visibility = View.VISIBLE
                binding.underReviewLayout.visibility = View.GONE
                titleResId = R.string.s18_14_2_c_IDUpdate_AddSIM_Verfication_Navbar_Title
            }
            // Asks the activity to rebuild its options menu after titleResId has been changed.
            requireActivity().invalidateOptionsMenu()
        }

    }

    private fun fetchIdUpdateStatus() {
        val apiClient = ApiClient.idUpdateService(activity)

        val call = apiClient.idUpdateStatus
        // showDialogWithTitle wraps the callback so a "loading / please wait" dialog accompanies
        // the request.
        call.enqueue(getIdUpdateStatusDetailsCallback.showDialogWithTitle(activity, R.string._loading, R.string._please_wait))
    }

    private fun verifyCustomerEID(firstName: String, surName: String, dateOfBirth: String, eidExpiry: String, nationality: String, gender: String, eidNumber: String) {
        val flowSession = VirginApp.getFlowSession()
        // The cast is to a nullable String, so when account_number is missing from the flow params
        // the call passes null.
        val subscriberNumber = flowSession.params["account_number"] as String?
        val client = ApiClient.eligibilityApi(activity)
        val call = client.verifyCustomerEid(firstName, surName, dateOfBirth, eidExpiry, nationality, gender, eidNumber, 3, subscriberNumber)
        call.enqueue(verifyCustomerEIDCallback.showDialogWithTitle(activity, R.string._checking, R.string._please_wait))
    }

    /**
     * The response type is Void, so success carries no body and only the outcome matters.
     */
    private val verifyCustomerEIDCallback = object : VirginCallback<Void>() {
        override fun onError(call: Call<Void>?, errorBody: ResponseBody?, error: VirginError) {
            if (!isHolderActivityAlive) return
            if (error.isError446) {
                // the scanned ID differs from the account's
                val flowSession = VirginApp.getFlowSession()
                // Advances the flow with is_id_different set to true, while the success path sends
                // false, so the next step can tell the two outcomes apart.
                flowSession.proceed(activity, hashMapOf<String, Any>(Pair("is_id_different", true)))

            } else {
                DialogUtils.showErrorDialog(activity, error)
            }
        }

        // Reaching onSuccess means the scanned ID was accepted, so the flow proceeds without any
        // extra UI here.
        override fun onSuccess(call: Call<Void>?, response: Void?, rawResponse: Response<*>?) {
            if (!isHolderActivityAlive) return
            val flowSession = VirginApp.getFlowSession()
            flowSession.proceed(activity, hashMapOf<String, Any>(Pair("is_id_different", false)))
        }
    }

    companion object {
        /**
         * AddSIMVerificationScanListener uses this code when starting the scan, and
         * onActivityResult matches on it.
         */
        const val REQUEST_CODE_SCAN = 5555

        @JvmStatic
        fun create(): AddSIMVerificationFragment {
            return AddSIMVerificationFragment()
        }

        /**
         * This delegates to create, so both factories return a new fragment with no arguments.
         */
        @JvmStatic
        fun newInstance(): AddSIMVerificationFragment {
            return create()
        }
    }
}
