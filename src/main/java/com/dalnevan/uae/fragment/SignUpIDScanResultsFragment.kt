/*
 * Shows the identity details read from a scanned ID card, asks the user to confirm them, captures
 * a signature and uploads everything as one multipart request. Data passes through the shared flow
 * session's params map. onFirstLaunch reads the scan results from it, setupViews fills the labels,
 * and Continue opens the signature screen. The signature that screen returns is written back into
 * the session, which then triggers submitIdDetails. The upload callback either starts the flow
 * session again on success or sends known error codes to the failure screen, whose scan-again
 * result resumes the session.
 */
package com.dalnevan.uae.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.CaptureSignatureActivity
import com.dalnevan.uae.activity.RegistrationIDScanFailureActivity
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentSignUpIdScanResultsBinding
import com.dalnevan.uae.model.IDNfcScanResults
import com.dalnevan.uae.model.IDScanResults
import com.dalnevan.uae.model.ReviewType
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.SessionManager
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class SignUpIDScanResultsFragment : BaseBindingFragment<FragmentSignUpIdScanResultsBinding>() {

    companion object {
        /**
         * Request code that lets onActivityResult recognise results coming back from
         * RegistrationIDScanFailureActivity.
         */
        private const val REQUEST_CODE_ID_FAILURE = 1919

        /**
         * Request code that lets onActivityResult recognise results coming back from
         * CaptureSignatureActivity.
         */
        private const val REQUEST_CODE_UPLOAD_SIGNATURE = 8888

        fun createFragment(): SignUpIDScanResultsFragment {
            return SignUpIDScanResultsFragment()
        }

        @JvmStatic
        fun newInstance(): SignUpIDScanResultsFragment = createFragment()
    }

    /**
     * Filled once in onFirstLaunch from the session params; setupViews uses it only as a presence
     * check, while the displayed values come from idNfcScanResults.
     */
    protected var idScanResults: IDScanResults? = null
    protected var idNfcScanResults: IDNfcScanResults? = null

    /**
     * Reads a file from the app's private storage into memory in 4 KB chunks. Any exception is
     * printed and swallowed, so the caller gets whatever bytes were read so far, which may be an
     * empty array.
     */
    private fun getFileContentAsByteArray(fileName: String): ByteArray {
        val result = ByteArrayOutputStream()
        try {
            val inputStream = requireActivity().openFileInput(fileName)
            val buf = ByteArray(4 * 1024) // 4K
            var bytesRead: Int
            // read returns -1 at end of stream; also stores each count so that only the filled
            // part of buf is written.
            while (inputStream.read(buf, 0, buf.size).also { bytesRead = it } != -1) {
                result.write(buf, 0, bytesRead)
            }
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result.toByteArray()
    }

    private fun onConfirmCheckChanged(isChecked: Boolean) {
        // Continue can be pressed only while the confirmation box is checked.
        binding.btnContinue.isEnabled = isChecked
    }

    private fun onContinueClick() {
        startSignatureActivity()
    }

    private fun onScanAgainClick() {
        // Hands control back to the flow session, reusing its existing params instead of building
        // new ones.
        VirginApp.getFlowSession().resume(requireContext(), VirginApp.getFlowSession().params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // -3 is returned by the failure screen when the user asks to scan again
        if (requestCode == REQUEST_CODE_ID_FAILURE && resultCode == -3) {
            onScanAgainClick()
        } else if (requestCode == REQUEST_CODE_UPLOAD_SIGNATURE && resultCode == Activity.RESULT_OK) {
            // Stores the signature bytes where submitIdDetails reads them back with a non-null
            // cast, so this value must be present before that call.
            VirginApp.getFlowSession().params["DATA_SIGNATURE"] =
                data?.getByteArrayExtra("EXTRA_SIGNATURE")
            submitIdDetails()
        }
    }

    override fun onFirstLaunch() {
        super.onFirstLaunch()

        // The nullable casts give null when a key is missing, but throw ClassCastException if the
        // key holds a value of another type.
        idScanResults =
            VirginApp.getFlowSession().params["DATA_ID_DETAILS"] as IDScanResults?
        idNfcScanResults =
            VirginApp.getFlowSession().params["DATA_NFC_ID_DETAILS"] as IDNfcScanResults?
    }

    /**
     * Gives the base class the object it uses to inflate this fragment's view binding.
     */
    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSignUpIdScanResultsBinding> get() =
        BindingInflater

    override val titleResId: Int get() = R.string.title_id_verification_success

    /**
     * Forwards the inflater, the optional parent and the attach-to-parent flag unchanged to the
     * generated binding's inflate.
     */
    private object BindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSignUpIdScanResultsBinding> {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
        ): FragmentSignUpIdScanResultsBinding {
            return FragmentSignUpIdScanResultsBinding.inflate(p1, p2, p3)
        }
    }

    private fun setupViews() {
        val binding = binding

        // The labels are filled only when the OCR results exist, yet every value is read from the
        // NFC results. Those must then also be non-null, or the !! operators throw.
        idScanResults?.let {
            binding.labelFirstName.text = idNfcScanResults!!.firstName
            binding.labelLastName.text = idNfcScanResults!!.surName
            // Dates here use FormatUtils.formatDate for display, while submitIdDetails sends the
            // same fields through formatIsoDate.
            binding.labelDateOfBirth.text = FormatUtils.formatDate(idNfcScanResults!!.dateOfBirth)
            binding.labelIDNumber.text = idNfcScanResults!!.documentNumber
            binding.labelExpiryDate.text = FormatUtils.formatDate(idNfcScanResults!!.expiryDate)
            binding.labelNationality.text = idNfcScanResults!!.country.name
        }

        binding.btnContinue.setOnClickListener { onContinueClick() }
        binding.btnScanAgain.setOnClickListener { onScanAgainClick() }
        binding.cbConfirm.setOnCheckedChangeListener { _, isChecked ->
            onConfirmCheckChanged(
                isChecked
            )
        }

        // Hides the labels that show personal data from UXCam's session recording.
        binding.apply {
            UXCam.occludeSensitiveView(labelFirstName)
            UXCam.occludeSensitiveView(labelLastName)
            UXCam.occludeSensitiveView(labelDateOfBirth)
            UXCam.occludeSensitiveView(labelIDNumber)
            UXCam.occludeSensitiveView(labelExpiryDate)
            UXCam.occludeSensitiveView(labelNationality)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The labels and listeners are set here, so they are applied again each time the
        // fragment's view is created.
        setupViews()
    }

    private fun startIDScanFailureActivity(failureType: Int) {
        // The failure type travels as EXTRA_FAILURE_TYPE; the upload callback passes 1, 2 or 3
        // depending on the error.
        val intent = Intent(activity, RegistrationIDScanFailureActivity::class.java)
        intent.putExtra("EXTRA_FAILURE_TYPE", failureType)
        startActivityForResult(intent, REQUEST_CODE_ID_FAILURE)
    }

    private val submitIDDetailsCallback: VirginCallback<ReviewType?> =
        object : VirginCallback<ReviewType?>() {
            override fun onError(
                call: Call<ReviewType?>,
                error: ResponseBody,
                virginError: VirginError
            ) {
                // Stops early when the host activity is gone, so no screen or dialog is opened on
                // an activity that no longer exists.
                if (!isHolderActivityAlive) return

                // Error 10018 leads to failure type 1, 424 to type 2 and 442 to type 3; any other
                // error shows a generic error dialog.
                if (virginError.isError10018()) {
                    startIDScanFailureActivity(1)
                } else if (virginError.isError424()) {
                    startIDScanFailureActivity(2)
                } else if (virginError.isError442()) {
                    startIDScanFailureActivity(3)
                } else {
                    DialogFactory.errorDialogFor(activity, virginError)
                }
            }

            override fun onSuccess(
                call: Call<ReviewType?>,
                result: ReviewType?,
                response: Response<*>?
            ) {
                if (!isHolderActivityAlive) return

                // On success the flow session is started again with the current activity.
                VirginApp.getFlowSession().start(activity)
            }
        }

    private fun startSignatureActivity() {
        val intent = Intent(activity, CaptureSignatureActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_UPLOAD_SIGNATURE)
    }

    private fun submitIdDetails() {
        // The saving dialog appears before the image files are read and the request is built, so
        // the user sees progress during that work.
        submitIDDetailsCallback.showDialog(activity, R.string._saving)

        // ID details, NFC details and the signature are read with non-null casts, so a missing
        // entry throws here. Only the location is optional.
        val idDetails = VirginApp.getFlowSession().params["DATA_ID_DETAILS"] as IDScanResults
        val idNfcDetails =
            VirginApp.getFlowSession().params["DATA_NFC_ID_DETAILS"] as IDNfcScanResults
        val signature =
            VirginApp.getFlowSession().params["DATA_SIGNATURE"] as ByteArray
        val location =
            VirginApp.getFlowSession().params["DATA_LOCATION"] as LatLng?

        val securityApi = ApiClient2.createServiceD(activity)

        // Each text field goes into its own text/plain request body for the multipart upload.
        val firstName =
            idNfcDetails.firstName.toRequestBody("text/plain".toMediaTypeOrNull())
        val lastName = idNfcDetails.surName.toRequestBody("text/plain".toMediaTypeOrNull())
        val birthDate = FormatUtils.formatIsoDate(idNfcDetails.dateOfBirth)
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val nationality =
            idNfcDetails.nationality.toRequestBody("text/plain".toMediaTypeOrNull())
        // The ID number is taken from the OCR results, while the other personal fields come from
        // the NFC results.
        val idNumber =
            idDetails.documentNumber.toRequestBody("text/plain".toMediaTypeOrNull())
        val idExpiryDate = FormatUtils.formatIsoDate(idNfcDetails.expiryDate)
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val idIssueDate = FormatUtils.formatIsoDate(idNfcDetails.issueDate)
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val idType = idNfcDetails.idType.value.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val gender = idNfcDetails.gender.toRequestBody("text/plain".toMediaTypeOrNull())
        // Both coordinates stay null when no location was stored, and the null parts are passed to
        // the API call unchanged.
        val locationLat = location?.let {
            it.latitude.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val locationLng = location?.let {
            it.longitude.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // The front and back images are read from the file names stored in the OCR results and
        // sent as JPEG form parts. An unreadable file results in an empty body.
        val frontImage =
            MultipartBody.Part.createFormData(
                "front_image",
                "front_image.jpg",
                getFileContentAsByteArray(idDetails.frontImageFilename).toRequestBody("image/jpg".toMediaTypeOrNull())
            )
        val backImage =
            MultipartBody.Part.createFormData(
                "back_image",
                "back_image.jpg",
                getFileContentAsByteArray(idDetails.backImageFilename).toRequestBody("image/jpg".toMediaTypeOrNull())
            )
        val signatureRequest =
            MultipartBody.Part.createFormData("signature_image", "signature_image.jpg", signature.toRequestBody("image/jpg".toMediaTypeOrNull()))

        // The logged-in user's account number from SessionManager is sent with the ID details.
        val accountNumber = SessionManager.getUserProfile().accountNumber
            .toRequestBody("text/plain".toMediaTypeOrNull())

        // enqueue runs the request asynchronously; success and error both arrive in
        // submitIDDetailsCallback.
        securityApi.uploadOcrWithAccounts(
            firstName,
            lastName,
            birthDate,
            nationality,
            idNumber,
            idExpiryDate,
            idIssueDate,
            idType,
            gender,
            locationLat,
            locationLng,
            frontImage,
            backImage,
            signatureRequest,
            false,
            accountNumber
        ).enqueue(submitIDDetailsCallback)
    }
}
