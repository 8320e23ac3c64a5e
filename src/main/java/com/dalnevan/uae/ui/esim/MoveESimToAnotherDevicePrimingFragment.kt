/*
 * Guards moving an eSIM to another device behind three acknowledgement checkboxes, a
 * sensitive-transaction check and an SMS one-time code. Continue is enabled only while all three
 * boxes are ticked, and tapping it opens SensitiveTransactionActivity. An OK result there asks the
 * view model for an OTP. Each otpChannel emission then opens the OTP screen. An OK result from
 * that screen navigates to the eSIM-ready fragment with the returned code. A cancelled result at
 * either step leaves the user on this screen.
 */
package com.dalnevan.uae.ui.esim

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.extensions.observeFlow
import com.dalnevan.uae.fragment.BaseFragment
import extensions.onClick
import extensions.checkedChanges as bindCheckBoxes
import com.dalnevan.uae.activity.IdUpdateOTPVerificationActivity
import com.dalnevan.uae.activity.SensitiveTransactionActivity
import com.dalnevan.uae.databinding.MoveESimToAnotherDevicePrimingFragmentBinding
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.OtpChannel
import com.dalnevan.uae.util.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint
class MoveESimToAnotherDevicePrimingFragment :
    BaseFragment<MoveESimToAnotherDevicePrimingFragmentBinding, MoveESimToAnotherDevicePrimingViewModel>() {

    override val viewModel by viewModels<MoveESimToAnotherDevicePrimingViewModel>()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. Any result other than RESULT_OK is ignored.
     */
    private val sensitiveTransactionActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requestOTP()
            }
        }

    /**
     * Recomputed on every checkbox change, so unticking any one box disables continue again.
     */
    private fun adjustContinueButton() {
        binding.continueButton.isEnabled =
            binding.checkBox1.isChecked && binding.checkBox2.isChecked && binding.checkBox3.isChecked
    }


    private fun launchSensitiveTransactionActivity() {
        val intent = Intent(requireActivity(), SensitiveTransactionActivity::class.java).apply {
            putExtra("EXTRA_IS_DARK_MODE", false)
        }
        sensitiveTransactionActivityResult.launch(intent)
    }

    /**
     * The outcome is not returned here; it arrives later through otpChannel, which subscribeUI
     * observes.
     */
    private fun requestOTP() {
        // Get email from user profile
        val email = SessionManager.getUserProfile().email

        viewModel.requestOTP(email, OtpPurpose.VERIFICATION_CODE_OTP)
    }

    override fun setupListeners() {
        // bindCheckBoxes is the imported alias of checkedChanges. All three boxes share one
        // handler that re-evaluates the whole set.
        bindCheckBoxes(binding.checkBox1) { adjustContinueButton() }
        bindCheckBoxes(binding.checkBox2) { adjustContinueButton() }
        bindCheckBoxes(binding.checkBox3) { adjustContinueButton() }

        onClick(binding.continueButton) {
            launchSensitiveTransactionActivity()
        }
    }

    override fun setupView() {
    }

    /**
     * receiveAsFlow consumes channel values, so each emitted OTP request opens the OTP screen once
     * rather than replaying to a later collector.
     */
    override fun subscribeUI() {
        observeFlow(
            viewModel.otpChannel.receiveAsFlow(),
            onSuccess = {
                launchOtpActivity()
            }
        )
    }

    /**
     * A missing result intent or missing EXTRA_OTP extra is replaced with an empty string before
     * navigating.
     */
    private val otpActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val otp = result.data?.getStringExtra("EXTRA_OTP")
                findNavController().navigate(
                    MoveESimToAnotherDevicePrimingFragmentDirections.toMoveToESimReadyFragment(
                        otp ?: ""
                    )
                )
            }
        }

    /**
     * Requests an SMS code of length 6 with EXTRA_RETURN_RESULT set to true. The code comes back
     * through otpActivityResult.
     */
    private fun launchOtpActivity() {
        val intent =
            Intent(requireActivity(), IdUpdateOTPVerificationActivity::class.java).apply {
                putExtra("EXTRA_OTP_CHANNEL", OtpChannel.SMS)
                putExtra(
                    " EXTRA_VERIFICATION_TYPE",
                    OtpPurpose.VERIFICATION_CODE_OTP
                )
                putExtra("EXTRA_RETURN_RESULT", true)
                putExtra(
                    "EXTRA_OTP_LENGTH",
                    6
                )
            }
        otpActivityResult.launch(intent)
    }

}
