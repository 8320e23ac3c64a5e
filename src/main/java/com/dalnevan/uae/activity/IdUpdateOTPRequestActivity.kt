/*
 * Lets the user choose SMS or email as the channel for an ID-update one-time code. Either button
 * calls requestOtp, which attaches a progress dialog to the callback and sends the user's profile
 * email, the EID_UPDATE_OTP purpose and the chosen channel to sendOtp. On success it opens
 * IdUpdateOTPVerificationActivity with the channel, purpose and forwarded account numbers, then
 * finishes. On error it shows an error dialog. When the stored number details report a deactivated
 * line, the SMS button is hidden and the email button is restyled.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityIdUpdateOtpRequestBinding
import com.dalnevan.uae.model.enums.OrderState
import com.dalnevan.uae.model.enums.OtpChannel
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserSession
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class IdUpdateOTPRequestActivity : BaseActivity2() {

    private lateinit var binding: ActivityIdUpdateOtpRequestBinding

    private fun requestOtp(otpChannel: OtpChannel) {
        // Both handlers first check isActivityActive and isFinishing, because the response can
        // arrive after the user has left; in that case no dialog or navigation happens.
        val callback = object : VirginCallback<Void?>() {
            override fun onError(call: Call<Void?>?, errorBody: ResponseBody?, virginError: VirginError) {
                if (isActivityActive() && !isFinishing) {
                    DialogUtils.showErrorDialog(
                        this@IdUpdateOTPRequestActivity,
                        virginError
                    )
                }
            }

            override fun onSuccess(call: Call<Void?>, body: Void?, response: Response<*>?) {
                if (isActivityActive() && !isFinishing) {
                    val intent = Intent(
                        this@IdUpdateOTPRequestActivity,
                        IdUpdateOTPVerificationActivity::class.java
                    )
                    // These extra keys must match, character for character, the keys that
                    // readIntentExtras in IdUpdateOTPVerificationActivity reads, or the casts
                    // there fail.
                    intent.putExtra("EXTRA_OTP_CHANNEL", otpChannel)
                    intent.putExtra(" EXTRA_VERIFICATION_TYPE", OtpPurpose.EID_UPDATE_OTP)
                    // The account numbers pass through unchanged and are null if this screen's own
                    // intent lacked them.
                    intent.putExtra(
                        "EXTRA_ACCOUNTS_NUMBERS",
                        getIntent().getStringExtra("EXTRA_ACCOUNTS_NUMBERS")
                    )
                    startActivity(intent)
                    // Finishing removes this screen, so Back from verification does not return to
                    // the channel choice.
                    finish()
                }
            }
        }

        callback.showDialogWithTitle(
            this,
            R.string._submitting,
            R.string._please_wait
        )

        ApiClient.apiService(this).sendOtp(
            UserSession.getUserProfile().email,
            OtpPurpose.EID_UPDATE_OTP.value,
            otpChannel.value, null
        )
            .enqueue(callback)
    }

    private fun onSmsClick(v: View) {
        requestOtp(OtpChannel.SMS)
    }

    private fun onEmailClick(v: View) {
        requestOtp(OtpChannel.EMAIL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdUpdateOtpRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = title
        }

        binding.smsButton.setOnClickListener { v -> onSmsClick(v) }
        binding.emailButton.setOnClickListener { v -> onEmailClick(v) }

        val numberDetails = SessionManager.getNumberDetails()
        // A null numberDetails or any other status keeps both buttons in their default state.
        if (numberDetails?.status === OrderState.DEACTIVATED) {
            // Email only for deactivated lines
            binding.smsButton.setVisibility(View.GONE)
            binding.emailButton.setBackgroundResource(R.drawable.btn_red)
            binding.emailButton.setTextColor(
                AppCompatResources.getColorStateList(this, R.color.txt_button))
        }
    }

}
