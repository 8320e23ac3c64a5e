/*
 * Shows the ID details read from the shared flow session and hides them from UXCam recordings. The
 * user can scan again or, once the confirm checkbox is ticked, continue. Continue first sends the
 * document details through ApiClient, and only a successful reply asks the view model to register
 * the installment; that result arrives through a channel collected with a loading indicator. Each
 * outcome ends the activity with a result for the caller: RESULT_OK with the details,
 * RESULT_RETURN_ERROR with a VirginError, or RESULT_SCAN_AGAIN. Three known errors instead open a
 * failure screen, whose result decides whether to scan again or finish.
 */
package com.dalnevan.uae.ui.devicesubscription.scan

import android.content.Intent
import androidx.activity.viewModels
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.RegistrationIDScanFailureActivity
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityInstallmentsIdScanResultsBinding
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import com.dalnevan.uae.model.IDScanResults
import com.dalnevan.uae.model.enums.IdentityDocumentType
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FormatUtils
import app.extensions.toVirginError
import extensions.checkedChanges
import extensions.onClick
import extensions.collectWithLoading
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import loading.LoadingConfig

class InstallmentsIDScanResultsActivity : InstallmentsIDScanBaseActivity<ActivityInstallmentsIdScanResultsBinding, InstallmentsIDScanViewModel>() {

    companion object {
        /**
         * Whenever this code is set, EXTRA_RESULT holds a VirginError, from either error path.
         */
        private const val RESULT_RETURN_ERROR = 1231231

        private const val REQUEST_REGISTRATION_FAILURE = 1919
        /**
         * Set with no data intent, either from the scan again button or when the failure screen
         * returns -3.
         */
        private const val RESULT_SCAN_AGAIN = 545454

        private const val EXTRA_PAYMENT_METHOD_ID = "EXTRA_PAYMENT_METHOD_ID"

        private const val EXTRA_RETURN_ALL_ERRORS = "EXTRA_RETURN_ALL_ERRORS"
        private const val EXTRA_RESULT = "EXTRA_RESULT"
    }


    val viewModel: InstallmentsIDScanViewModel by viewModels()

    /**
     * False when the extra is absent, which sends registration errors through handleError before
     * anything is returned.
     */
    private val isReturnAllErrors: Boolean by lazy { readReturnAllErrorsFlag() }
    /**
     * Null when the extra is absent and passed on as is to the registration request.
     */
    private val paymentMethodId: String? by lazy { readPaymentMethodId() }

    /**
     * Stays null if the session holds no ID details, in which case the labels are left unfilled.
     */
    private var scanResults: IDScanResults? = null

    // Validates the scanned ID document; on success the installment registration is requested
    private val idValidationCallback = object : VirginCallback<Void>() {
        override fun onError(call: Call<Void>, error: ResponseBody, virginError: VirginError) {
            // Skips all UI work when the reply comes after the activity has started closing, so no
            // dialog or screen opens on a departing activity.
            if (!isFinishing && !isDestroyed) {
                handleError(virginError) {
                    // Errors that do not map to a failure screen are only shown in a dialog, and
                    // the user stays on this screen.
                    DialogUtils.showErrorDialog(this@InstallmentsIDScanResultsActivity, virginError)
                }
            }
        }

        override fun onSuccess(call: Call<Void>, body: Void?, response: Response<*>?) {
            if (!isFinishing && !isDestroyed) {
                startRegistration()
            }
        }
    }

    private fun loadScanResults() {
        // A missing key gives null, but a value of another type under this key throws
        // ClassCastException.
        scanResults = VirginApp.getFlowSession().params["DATA_ID_DETAILS"] as IDScanResults?
    }

    override fun initViews() {
        loadScanResults()
        setActionBarTitle(getString(R.string.s18_3_4_Video_IDScanSuccess_Navbar_Title))

        with(scanResults) {
            this?.also {
                with(binding) {
                    labelFirstName.text = it.firstName
                    labelLastName.text = it.surName
                    labelDateOfBirth.text = FormatUtils.formatDateDotted(it.dateOfBirth)
                    labelIdNumber.text = it.documentNumber
                    labelExpiryDate.text = FormatUtils.formatDateDotted(it.expiryDate)
                    labelNationality.text = it.country.name
                }
            }
        }
        // Occlusion runs even when scanResults is null, so these labels are hidden from UXCam
        // recordings whatever they show.
        with(binding) {
            UXCam.occludeSensitiveView(labelFirstName)
            UXCam.occludeSensitiveView(labelLastName)
            UXCam.occludeSensitiveView(labelDateOfBirth)
            UXCam.occludeSensitiveView(labelIdNumber)
            UXCam.occludeSensitiveView(labelExpiryDate)
            UXCam.occludeSensitiveView(labelNationality)
        }
    }

    override fun initListeners() {
        onClick(binding.btnContinue) { onContinueClick() }
        onClick(binding.btnScanAgain) { onScanAgainClick() }
        checkedChanges(binding.cbConfirm) { setContinueEnabled(it) }
    }

    private fun setContinueEnabled(isChecked: Boolean) {
        binding.btnContinue.isEnabled = isChecked
    }

    override fun observeViewModel() {
        with(viewModel) {
            // With receiveAsFlow, each registration result is delivered once to a single collector
            // and is not replayed on later collection.
            collectWithLoading(registrationResults.receiveAsFlow(), onSuccess = { onSuccessRegister(it) },
                onError = { onRegistrationError(it) }, loadingConfig = LoadingConfig(
                    messageRes = R.string._submitting
                ))
        }
    }

    private fun onSuccessRegister(details: InstallmentRegistrationDetails) {
        val intent = Intent()
        intent.putExtra(EXTRA_RESULT, details)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onRegistrationError(error: Throwable) {
        // With EXTRA_RETURN_ALL_ERRORS true, every registration error goes straight back to the
        // caller and skips the failure screens in handleError.
        if (isReturnAllErrors) {
            returnRegistrationErrorResult(error)
        } else {
            handleError(error.toVirginError()) {
                returnErrorResult(it)
            }
        }
    }

    private fun returnRegistrationErrorResult(error: Throwable) {
        val intent = Intent()
        intent.putExtra(EXTRA_RESULT, error.toVirginError())
        setResult(RESULT_RETURN_ERROR, intent)
        finish()
    }

    private fun returnErrorResult(error: VirginError) {
        val intent = Intent()
        intent.putExtra(EXTRA_RESULT, error)
        setResult(RESULT_RETURN_ERROR, intent)
        finish()
    }

    private fun onContinueClick() {
        submitIdDetails()
    }

    private fun submitIdDetails() {
        // Requires ID details in the flow session. Nothing is sent if they are missing.
        val results = VirginApp.getFlowSession().params["DATA_ID_DETAILS"] as IDScanResults? ?: return
        // Has the callback show its dialog with the submitting message before the request is
        // queued; the reply arrives in idValidationCallback.
        idValidationCallback.showDialog(this, R.string._submitting)
        ApiClient.apiService(this)
            .updateIdDetails(
                IdentityDocumentType.EID.value,
                results.documentNumber,
                FormatUtils.formatIsoDate(results.dateOfBirth),
                FormatUtils.formatIsoDate(results.expiryDate),
                results.nationality
            ).enqueue(idValidationCallback)
    }

    private fun startRegistration() {
        // Reached only after a successful ID validation; the outcome comes back through
        // registrationResults.
        viewModel.requestRegisterInstallment(paymentMethodId)
    }

    private fun onScanAgainClick() {
        setResult(RESULT_SCAN_AGAIN)
        finish()
    }

    private fun handleError(error: VirginError, onOther: (error: VirginError) -> Unit) {
        // Checks three error flags in order and maps them to failure screen types 1, 2 and 3; an
        // error that matches several flags takes the first. For example, isError10018 false and
        // isError424 true opens type 2. Any other error goes to onOther.
        when {
            error.isError10018 -> {
                launchFailureScreen(1)
            }

            error.isError424 -> {
                launchFailureScreen(2)
            }

            error.isError442 -> {
                launchFailureScreen(3)
            }

            else -> onOther.invoke(error)
        }
    }

    private fun launchFailureScreen(type: Int) {
        val intent = Intent(this, RegistrationIDScanFailureActivity::class.java).apply {
            putExtra("EXTRA_FAILURE_TYPE", type)
        }
        // This activity stays open underneath, and onActivityResult decides what happens when the
        // failure screen closes.
        startActivityForResult(intent, REQUEST_REGISTRATION_FAILURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -3 from the failure screen acts like scan again. -4 finishes without setting a result,
        // so the caller gets RESULT_CANCELED. Any other code leaves this screen open.
        if (requestCode == REQUEST_REGISTRATION_FAILURE && resultCode == -3) {
            onScanAgainClick()
        } else if (requestCode == REQUEST_REGISTRATION_FAILURE && resultCode == -4) {
            finish()
        }
    }

    private fun readReturnAllErrorsFlag(): Boolean = intent.getBooleanExtra(EXTRA_RETURN_ALL_ERRORS, false)
    private fun readPaymentMethodId(): String? = intent.getStringExtra(EXTRA_PAYMENT_METHOD_ID)
}
