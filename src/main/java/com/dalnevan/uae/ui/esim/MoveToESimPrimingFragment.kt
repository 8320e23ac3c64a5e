/*
 * Walks the user through confirming a move to eSIM, then through a security check and a one-time
 * code, and ends by navigating to the next screen with that code. Three checkboxes gate the
 * Continue button, which opens a sensitive-transaction screen. A successful result asks the view
 * model for an SMS code for the user's email, and each emission on the view model's OTP channel
 * opens the code-entry screen. A successful code entry navigates onward, carrying the entered
 * code. The steps run in that fixed order because each one is started from the previous step's
 * result.
 */
package com.dalnevan.uae.ui.esim

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.IdUpdateOTPVerificationActivity
import com.dalnevan.uae.activity.SensitiveTransactionActivity
import com.dalnevan.uae.databinding.MoveToESimPrimingFragmentBinding
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.model.enums.OtpChannel
import com.dalnevan.uae.util.HelpNavigator
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.TypefaceSpan
import com.dalnevan.uae.fragment.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import extensions.checkedChanges
import extensions.clickWithDelay
import extensions.collectFlow
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint
class MoveToESimPrimingFragment :
    BaseFragment<MoveToESimPrimingFragmentBinding, MoveToESimPrimingViewModel>() {
    override val viewModel: MoveToESimPrimingViewModel by viewModels()

    /**
     * Only RESULT_OK moves on to the OTP request; a cancelled or failed check leaves the user on
     * this screen with nothing sent.
     */
    private val sensitiveTransactionActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                requestOTP()
            }
        }

    /**
     * The code returned under EXTRA_OTP is passed to the next destination; if the result carries
     * no such extra, an empty string is passed instead.
     */
    private val otpActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                findNavController().navigate(
                    MoveToESimPrimingFragmentDirections.toMoveToESimReadyFragment(
                        it.data?.getStringExtra("EXTRA_OTP") ?: ""
                    )
                )
            }
        }

    override fun setupView() {
        val esimLabel = getString(R.string.label_move_to_esim_link)
        val overview = getString(R.string.label_move_to_esim)
        // Each span below is placed at the first occurrence of the label. For example, a
        // 20-character overview puts the label at index 21, after the joining space, and every
        // span covers 21 until 21 plus the label length.
        val esimOverviewText = "$overview $esimLabel"

        // The trailing link text is shown bold, red and clickable
        val s = SpannableString(esimOverviewText).apply {
            setSpan(
                TypefaceSpan(ResourcesCompat.getFont(requireContext(), R.font.tajawal_bold)!!),
                esimOverviewText.indexOf(esimLabel),
                esimOverviewText.indexOf(esimLabel) + esimLabel.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.VIRGIN_RED
                    )
                ),
                esimOverviewText.indexOf(esimLabel),
                esimOverviewText.indexOf(esimLabel) + esimLabel.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        HelpNavigator.openHelpCenterSlug(
                            requireContext(),
                            "what-devices-support-esim"
                        )
                    }

                    // Calling super first keeps the default link styling, and then only the
                    // underline is removed; the red from the colour span still applies.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },
                esimOverviewText.indexOf(esimLabel),
                esimOverviewText.indexOf(esimLabel) + esimLabel.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Without a link movement method, the clickable span draws but never receives taps.
        binding.bodyLabel.movementMethod = LinkMovementMethod.getInstance()
        binding.bodyLabel.text = s
    }

    override fun subscribeUI() {
        // receiveAsFlow hands each value from the channel to a single collector, so each OTP
        // request made by the view model opens the code screen once.
        collectFlow(viewModel.otpChannel.receiveAsFlow(), action = {
            launchOtpActivity()
        })
    }

    override fun setupListeners() {
        with(binding) {
            // Each checkbox change re-evaluates all three boxes, so unchecking any one of them
            // disables Continue again.
            checkedChanges(checkBox1) {
                adjustContinueButton()
            }
            checkedChanges(checkBox2) {
                adjustContinueButton()
            }
            checkedChanges(checkBox3) {
                adjustContinueButton()
            }

            // Continue only starts the security check; the OTP request waits until that activity
            // returns OK.
            clickWithDelay(continueButton) {
                launchSensitiveTransactionActivity()
            }
        }
    }

    // Continue is only enabled once all three confirmations are checked
    private fun adjustContinueButton() {
        with(binding) {
            continueButton.isEnabled = checkBox1.isChecked && checkBox2.isChecked && checkBox3.isChecked
        }
    }

    private fun launchSensitiveTransactionActivity() {
        val intent = Intent(requireActivity(), SensitiveTransactionActivity::class.java)
        intent.putExtra("EXTRA_IS_DARK_MODE", false)
        sensitiveTransactionActivityResult.launch(intent)
    }

    private fun launchOtpActivity() {
        val intent = Intent(requireActivity(), IdUpdateOTPVerificationActivity::class.java)
        intent.putExtra("EXTRA_OTP_CHANNEL", OtpChannel.SMS)
        intent.putExtra(" EXTRA_VERIFICATION_TYPE", OtpPurpose.VERIFICATION_CODE_OTP)
        intent.putExtra("EXTRA_RETURN_RESULT", true)
        // The code screen is told to expect a 6-digit code sent by SMS and to return it as a
        // result rather than handle it itself.
        intent.putExtra("EXTRA_OTP_LENGTH", 6)
        otpActivityResult.launch(intent)
    }

    private fun requestOTP() {
        // The code request is keyed to the email in the current session profile, with the same
        // purpose value that is passed to the code-entry screen.
        val email = SessionManager.getUserProfile().email
        viewModel.requestOTP(email, OtpPurpose.VERIFICATION_CODE_OTP)
    }
}
