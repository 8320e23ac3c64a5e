/*
 * Shows the identity details from the scan, lets the user confirm them, then checks and submits
 * them for installments registration. Continue is enabled only while the confirm box is checked,
 * and it sends an EID check built from the DATA_ID_DETAILS entry of the flow session. When that
 * check succeeds, uploadRegistration sends the names, dates, document number and the bytes of the
 * back image file. Success returns the registration details to the caller with RESULT_OK. Errors
 * that mark the ID expired, underage or invalid open the failure screen, and an OK result from it
 * finishes this screen with the rescan code. Both callbacks act only while the activity is neither
 * finishing nor destroyed.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiCallback
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityInstallmentsIdScanResultsBinding
import com.dalnevan.uae.model.IDScanResults
import com.dalnevan.uae.model.SpotiiRegistrationDetails
import com.dalnevan.uae.model.enums.IdentityDocumentType as DocumentType
import com.dalnevan.uae.util.DialogUtils2
import com.dalnevan.uae.util.FormatUtils
import iq.b
import iq.t_2
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import service.InstallmentsService
import so.c0_2
import so.e0_2
import so.x_2
import so.y_2

class InstallmentsIDScanResultsActivity : BaseActivity() {
    private lateinit var binding: ActivityInstallmentsIdScanResultsBinding
    /**
     * Filled by initData from the flow session; setupViews fills the text fields only when it is
     * non-null.
     */
    var idScanResults: IDScanResults? = null

    /**
     * First step of Continue: a successful check leads straight to uploadRegistration.
     */
    private val eidCheckCallback: ApiCallback<Void> = object : ApiCallback<Void>() {
        override fun onSuccess(call: b<Void>, response: Void?, apiResponse: t_2<*>?) {
            if (!isFinishing && !isDestroyed) {
                uploadRegistration()
            }
        }

        // The three ID checks are tried in order, so an error matching several uses the first,
        // e.g. one both expired and underage gives failure type 1. Any other error shows a dialog
        // and leaves the screen open for another try.
        override fun onError(call: b<Void>, error: e0_2, virginError: VirginError) {
            if (!isFinishing && !isDestroyed) {
                if (virginError.isIdExpired()) {
                    startFailureActivity(1)
                } else if (virginError.isIdUnderage()) {
                    startFailureActivity(2)
                } else if (virginError.isIdInvalid()) {
                    startFailureActivity(3)
                } else {
                    DialogUtils2.showErrorDialog(this@InstallmentsIDScanResultsActivity, virginError)
                }
            }
        }
    }

    private val registrationCallback: ApiCallback<SpotiiRegistrationDetails> = object : ApiCallback<SpotiiRegistrationDetails>() {
        override fun onSuccess(call: b<SpotiiRegistrationDetails>, response: SpotiiRegistrationDetails?, apiResponse: t_2<*>?) {
            if (!isFinishing && !isDestroyed) {
                val intent = Intent()
                // The registration details go back to the caller under EXTRA_RESULT with
                // RESULT_OK, and the screen closes.
                intent.putExtra("EXTRA_RESULT", response)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        // Same mapping as the EID check, except that other errors close the screen with
        // RESULT_CANCELED and the VirginError under EXTRA_RESULT instead of showing a dialog.
        override fun onError(call: b<SpotiiRegistrationDetails>, error: e0_2, virginError: VirginError) {
            if (!isFinishing && !isDestroyed) {
                if (virginError.isIdExpired()) {
                    startFailureActivity(1)
                } else if (virginError.isIdUnderage()) {
                    startFailureActivity(2)
                } else if (virginError.isIdInvalid()) {
                    startFailureActivity(3)
                } else {
                    val intent = Intent()
                    intent.putExtra("EXTRA_RESULT", virginError)
                    setResult(RESULT_CANCELED, intent)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstallmentsIdScanResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        // Hides the personal fields from UXCam session recordings.
        UXCam.occludeSensitiveView(binding.firstNameText)
        UXCam.occludeSensitiveView(binding.surnameText)
        UXCam.occludeSensitiveView(binding.dateOfBirthText)
        UXCam.occludeSensitiveView(binding.documentNumberText)
        UXCam.occludeSensitiveView(binding.expiryDateText)
        UXCam.occludeSensitiveView(binding.countryText)
    }

    override fun initData() {
        super.initData()
        // Null if the entry is absent or holds null; a value of another type throws at this cast.
        idScanResults = VirginApp.getFlowSession().params["DATA_ID_DETAILS"] as IDScanResults?
    }

    private fun setupViews() {
        if (idScanResults != null) {
            binding.firstNameText.text = idScanResults!!.firstName
            binding.surnameText.text = idScanResults!!.surName
            binding.dateOfBirthText.text =
                FormatUtils.formatDate(idScanResults!!.dateOfBirth)
            binding.documentNumberText.text = idScanResults!!.documentNumber
            binding.expiryDateText.text =
                FormatUtils.formatDate(idScanResults!!.expiryDate)
            binding.countryText.text = idScanResults!!.country.getName()
        }

        binding.continueButton.setOnClickListener { onContinueClick() }
        binding.scanAgainButton.setOnClickListener { onScanAgainClick() }
        // Continue follows the checkbox, so its enabled state changes each time the box is
        // toggled.
        binding.confirmCheckBox.setOnCheckedChangeListener { button, b -> setContinueEnabled(b) }
    }

    private fun setContinueEnabled(enabled: Boolean) {
        binding.continueButton.isEnabled = enabled
    }

    private fun onContinueClick() {
        checkEidDetails()
    }

    private fun checkEidDetails() {
        // The details are read again from shared data here. Nothing is sent if the entry is
        // absent.
        val idScanResults: IDScanResults =
            VirginApp.getFlowSession().params["DATA_ID_DETAILS"] as IDScanResults? ?: return
        // Progress is shown on the callback before the request is sent.
        eidCheckCallback.showProgress(this, R.string._submitting)

        ApiClient.getApi(this)
            .verifyDocument(
                DocumentType.EID.value,
                idScanResults!!.documentNumber,
                FormatUtils.formatIsoDate(idScanResults!!.dateOfBirth),
                FormatUtils.formatIsoDate(idScanResults!!.expiryDate),
                idScanResults!!.nationality
            )
            .d(eidCheckCallback)
    }

    private fun uploadRegistration() {
        registrationCallback.showProgress(this, R.string._submitting)
        // The cast is non-nullable, so the entry must still be present when the EID check
        // succeeds.
        val idScanResults: IDScanResults =
            VirginApp.getFlowSession().params["DATA_ID_DETAILS"] as IDScanResults
        val apiService: InstallmentsService = ApiClient.getInstallmentsApi(this)
        // Each text field is sent with the text/plain media type, and the dates use the same ISO
        // form as the EID check.
        val reqParamFloatName = c0_2.a.f(x_2.g.b("text/plain"), idScanResults!!.firstName)
        val reqParamFloatSurName = c0_2.a.f(x_2.g.b("text/plain"), idScanResults!!.surName)
        val reqParamFloatDateOfBirth = c0_2.a.f(
            x_2.g.b("text/plain"),
            FormatUtils.formatIsoDate(idScanResults!!.dateOfBirth)
        )
        val reqParamFloatExpiryDate = c0_2.a.f(
            x_2.g.b("text/plain"),
            FormatUtils.formatIsoDate(idScanResults!!.expiryDate)
        )
        val reqParamFloatDocumentNumber = c0_2.a.f(x_2.g.b("text/plain"), idScanResults!!.documentNumber)

        val imageType = x_2.g.b("image/jpg")
        // If the file cannot be read, readFileBytes returns whatever it gathered, possibly
        // nothing, and the upload still goes ahead.
        val imageBinary: ByteArray = readFileBytes(idScanResults!!.backImageFilename)

        // Offset and byte count keep their defaults (whole array)
        val image = y_2.c_2.c.c(
            "back_image",
            "back_image.jpg",
            c0_2.a_2.j(c0_2.a, imageType, imageBinary, 0, 0, 12, null)
        )
        apiService.submitIdDetails(
            reqParamFloatName, reqParamFloatSurName, reqParamFloatDateOfBirth, reqParamFloatExpiryDate,
            reqParamFloatDocumentNumber, image
        )
            .d(registrationCallback)
    }

    private fun onScanAgainClick() {
        // Result code asking the caller to restart the ID scan
        setResult(545454)
        finish()
    }

    /**
     * Reads the named file from the app's private storage in 4096-byte chunks. A 10000-byte file
     * takes reads of 4096, 4096 and 1808 bytes before read returns -1. Any exception is printed
     * and swallowed, and the bytes gathered so far are returned.
     */
    private fun readFileBytes(inputFilename: String): ByteArray {
        val outputStream = ByteArrayOutputStream()
        try {
            val input: FileInputStream = openFileInput(inputFilename)
            val buffer = ByteArray(4096)
            var n = 0
            while (input.read(buffer, 0, buffer.size).also { n = it } != -1) {
                outputStream.write(buffer, 0, n)
            }
            input.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return outputStream.toByteArray()
    }

    /**
     * failureType is 1 for expired, 2 for underage and 3 for invalid, as passed by both callbacks.
     */
    private fun startFailureActivity(failureType: Int) {
        val intent = Intent(this, RegistrationIDScanFailureActivity::class.java)
        intent.putExtra("EXTRA_FAILURE_TYPE", failureType)
        // Request code of the scan failure screen
        startActivityForResult(intent, 1919)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the failure screen counts. It reuses the scan-again path, so the
        // caller gets the rescan code and this screen closes.
        if (requestCode == 1919 && resultCode == RESULT_OK) {
            onScanAgainClick()
        }
    }

    companion object
}
