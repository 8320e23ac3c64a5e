/*
 * Collects a one-time code for the purpose given in the launch intent and returns the server's
 * hashed code to the caller as the activity result. On start it shows the destination number and
 * requests a code. A successful request starts the view model's timer, which keeps resend disabled
 * until it reaches zero. A completed code is validated, a successful validation submits consent
 * with the payment action id and service ids, and completion of the consent flow reads the hash
 * back from the latest validation result.
 */
package com.dalnevan.uae.ui.otp

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityOtpAuthenticationBinding
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserSession
import com.dalnevan.uae.util.DialogUtils
import app.extensions.FlowObserver
import extensions.onClick
import extensions.launchRepeatOnLifecycleFlow as bindFlow
import app.extensions.textChanges as bindTextChanges
import extensions.ViewVisibility.hide
import app.extensions.toVirginError as map
import extensions.ViewVisibility.show
import extensions.unbindClicks
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder
import resource.dataOrNull

class OtpAuthenticationActivity : OtpActivityBase<ActivityOtpAuthenticationBinding, OtpAuthenticationViewModel>() {

    /**
     * Missing extras or a value that is not an OtpPurpose fall back to MFA_PAYMENT. API 33 and
     * above use the typed getSerializable overload and older releases the untyped one; the cast
     * covers both.
     */
    private val verificationType: OtpPurpose by lazy {
        intent.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("VERIFICATION_TYPE", OtpPurpose::class.java)
            } else {
                @Suppress("DEPRECATION") it.getSerializable("VERIFICATION_TYPE")
            } as? OtpPurpose
        } ?: OtpPurpose.MFA_PAYMENT
    }

    /**
     * Defaults to 0 when absent and is passed unchanged to submitConsent.
     */
    private val paymentActionId: Int by lazy {
        intent.extras?.getInt(KEY_PAYMENT_ACTION_ID, 0) ?: 0
    }

    /**
     * Defaults to an empty string when absent and is forwarded to submitConsent with
     * paymentActionId.
     */
    private val serviceIds: String by lazy {
        intent.extras?.getString(KEY_SERVICE_IDS, "") ?: ""
    }

    val viewModel: OtpAuthenticationViewModel by viewModels()

    override fun initViews() {
        with(binding) {
            onClick(resendOTPButton) { requestOtp() }
            otpView.setOtpCompletionListener { otp -> verifyOtp(otp) }
            // A debounce of 0 clears the invalid-code state on every keystroke, so the error goes
            // away as soon as the user edits.
            bindTextChanges(otpView, textChangeDebounceTime = 0L) { resetOtpError() }
        }
    }

    override fun initData() {
        enableHomeUpButton()
        setActionBarTitle(title)
        // The number a flow works on, or for a signed-in customer the selected line (as IdUpdateInitiatedActivity reads it).
        binding.otpDestinationLabel.text = (SessionManager.getNumberDetails()
            ?: NumberStore.getSimDetails()?.findMatchingNumberDetails())?.mobileNumber?.numberWithSpacing
        // Requests the first code as soon as the screen opens; only a successful request starts
        // the resend countdown.
        requestOtp()
    }

    /**
     * The three flows form a chain: request success starts the timer, validation success submits
     * consent, and consent completion returns the hash.
     */
    override fun setupViewModel() {
        // Timer
        FlowObserver(this, viewModel.getTimer().onEach { timer -> updateResendTimer(timer) })

        // Request OTP
        bindFlow(
            viewModel.getOtpRequestChannel().receiveAsFlow(),
            onSuccess = { viewModel.startTimer() }
        )

        // Validate OTP
        bindFlow(
            viewModel.getValidationResults(),
            onSuccess = { viewModel.submitConsent(paymentActionId, serviceIds) },
            onError = ::onFailedValidateOTP
        )

        // Consent
        bindFlow(
            viewModel.getConsentChannel().receiveAsFlow(),
            // Consent errors are not shown to the user
            onError = { },
            onComplete = {
                val hashedOtp = viewModel.getValidationResults().value.dataOrNull?.hashedOTP
                returnVerificationHash(hashedOtp)
            }
        )
    }

    private fun requestOtp() {
        // The same verificationType is sent with both the request and the validation.
        val email = UserSession.getUserProfile().email
        viewModel.requestOTP(email, verificationType)
    }

    private fun verifyOtp(otp: String) {
        viewModel.validateOTP(otp, verificationType)
    }

    private fun resetOtpError() {
        hide(binding.invalidOTPLabel)
        binding.otpView.setLineColor(ContextCompat.getColor(this, R.color.DARK_GRAY))
    }

    private fun onFailedValidateOTP(error: Throwable) {
        val virginError = error.map()
        // A 201 error is treated as a wrong code and shown inline; any other error opens a dialog.
        if (virginError.isError201()) {
            // Otp verification error
            show(binding.invalidOTPLabel)
            binding.otpView.setLineColor(ContextCompat.getColor(this, R.color.error))
        } else {
            // Default error display
            DialogUtils.showErrorDialog(this, virginError)
        }
    }

    private fun updateResendTimer(timer: Long) {
        // Period(long) reads the timer value as milliseconds.
        val duration = Period(timer)

        // Zero or a negative value re-enables resend and hides the countdown.
        if (duration.toStandardSeconds().seconds <= 0) {
            binding.resendOTPButton.isEnabled = true
            hide(binding.resendOTPRemainingTimeLabel)
            return
        }

        binding.resendOTPButton.isEnabled = false
        show(binding.resendOTPRemainingTimeLabel)

        // Both fields print at least two digits even when zero, so 65000 ms shows as 01:05 and
        // 9000 ms as 00:09.
        val minutesAndSeconds = PeriodFormatterBuilder()
            .printZeroAlways().minimumPrintedDigits(2)
            .appendMinutes()
            .appendSeparator(":")
            .printZeroAlways().minimumPrintedDigits(2)
            .appendSeconds()
            .toFormatter()

        binding.resendOTPRemainingTimeLabel.text = getString(
            R.string.s18_16_1_IDUpdate_OTPVerification_Label_ResendIn,
            minutesAndSeconds.print(duration)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindClicks()
    }

    private fun returnVerificationHash(hashedOtp: String?) {
        // With no hash, a generic error dialog is shown and the activity stays open with no result
        // set.
        if (hashedOtp == null) {
            DialogUtils.showErrorDialog(this, VirginError())
        } else {
            val data = Intent()
            data.putExtra("VERIFICATION_HASH_RESULT", hashedOtp)
            // The caller reads the hash under VERIFICATION_HASH_RESULT and must check for this
            // result code.
            setResult(36231, data)
            finish()
        }

    }

    companion object {
        private const val KEY_SERVICE_IDS = "SERVICE_IDS"
        private const val KEY_PAYMENT_ACTION_ID = "PAYMENT_ACTION_ID"

        /**
         * The extra keys written here must match those read by the lazy properties; missing values
         * fall back to their defaults.
         */
        fun createIntent(
            context: Context,
            verificationType: OtpPurpose,
            paymentActionId: Int,
            serviceIds: String,
        ) = Intent(context, OtpAuthenticationActivity::class.java).apply {
            putExtra("VERIFICATION_TYPE", verificationType)
            putExtra(KEY_PAYMENT_ACTION_ID, paymentActionId)
            putExtra(KEY_SERVICE_IDS, serviceIds)
        }
    }

}
