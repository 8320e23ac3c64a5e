/*
 * Collects and checks the one-time code for ID update and related purposes. readIntentExtras takes
 * the channel, purpose, code length and return mode from the intent, and starts the resend
 * countdown. onCreate builds the UI from those values. Completing the code calls validateOtp
 * through verifyCallback, which shows an inline error, opens the blocked screen, shows a dialog,
 * or succeeds. On success it either returns the code through setResult or opens
 * IdUpdateOTPVerifiedActivity. A main-thread handler ticks once per second between onResume and
 * onPause, comparing the current time against resendDeadline to enable Resend and show the
 * remaining time.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityIdUpdateOtpVerificationBinding
import com.dalnevan.uae.model.enums.OtpChannel
import com.dalnevan.uae.model.enums.OtpPurpose
import com.dalnevan.uae.ui.profile.changeemail.verification.RequestChangeEmailVerificationSmsActivity
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.UserSession
import okhttp3.ResponseBody
import org.joda.time.Period
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder
import retrofit2.Call
import retrofit2.Response

/**
 * If returnResult is true, the entered OTP is returned through setResult instead of showing IdUpdateOTPVerifiedActivity.
 */
class IdUpdateOTPVerificationActivity : BaseActivity2() {

    private lateinit var binding: ActivityIdUpdateOtpVerificationBinding

    private lateinit var otpChannel: OtpChannel
    private lateinit var verificationType: OtpPurpose
    /**
     * Number of code boxes. readIntentExtras sets it, defaulting to 4 when EXTRA_OTP_LENGTH is
     * absent.
     */
    private var otpLength = 0
    private var returnResult = false

    /**
     * Resend stays disabled until the clock passes this value. It is set when the screen opens and
     * again after each successful resend.
     */
    private var resendDeadline: Long = 0 // absolute time in ms
    /**
     * Read once, when the activity is constructed, from AppConfig.
     */
    private val resendIntervalSeconds: Int = AppConfig.getInstance().getConfig().resendOTPWaitDuration
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself every 1000 ms. onPause removes it, so the countdown only updates while the
     * screen is resumed.
     */
    private val timerTask = object : Runnable {
        override fun run() {
            updateResendTimer()
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Verifies the text currently held by otpView, not the otp argument.
     */
    private fun onOtpCompleted(otp: String) {
        verifyOtp(binding.otpView.getText().toString())
    }

    private fun onResendClick(v: View) {
        requestOtp(otpChannel)
        // Clears the boxes so the user has to type the new code in full before verification fires
        // again.
        binding.otpView.getText()?.clear()
    }

    private fun onChangeEmailClick(v: View) {
        // opens the sensitive transaction check, which continues to the change email SMS verification
        val sensitiveTransactionActivity =
            Intent(this, SensitiveTransactionActivity::class.java)
        sensitiveTransactionActivity.putExtra(
            "intent_sensitive_trans_class_key",
            RequestChangeEmailVerificationSmsActivity::class.java
        )
        startActivity(sensitiveTransactionActivity)
        finish()
    }

    private fun adjustOtpItemWidth() {
        // Example: a parent 300 px wide with 4 items and 20 px spacing gives totalSpacing 60 and
        // itemWidth (300-60)/4 = 60. The width is 0 until layout, hence the post in onCreate.
        val parentWidth = (binding.otpView.getParent() as View).width
        val totalSpacing =
            (binding.otpView.getItemCount() - 1) * binding.otpView.getItemSpacing()
        val itemWidth = (parentWidth - totalSpacing) / binding.otpView.getItemCount()
        binding.otpView.setItemWidth(itemWidth)
    }

    private var resendCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
        override fun onError(call: Call<Void?>?, errorBody: ResponseBody?, virginError: VirginError) {
            if (isActivityActive() && !isFinishing) {
                val errorExtendedDetails = virginError.errorExtendedDetails
                // A blocked response replaces this screen with IdUpdateBlockedActivity, passing
                // getUnblockDatetime().getTime() as EXTRA_UNBLOCK_DATE.
                if (errorExtendedDetails != null && errorExtendedDetails.isBlocked()) {
                    val intent = Intent(
                        this@IdUpdateOTPVerificationActivity,
                        IdUpdateBlockedActivity::class.java
                    )
                    intent.putExtra(
                        "EXTRA_UNBLOCK_DATE",
                        errorExtendedDetails.getUnblockDatetime().getTime()
                    )
                    startActivity(intent)
                    finish()
                } else {
                    DialogUtils.showErrorDialog(
                        this@IdUpdateOTPVerificationActivity,
                        virginError
                    )
                }
            }
        }

        override fun onSuccess(call: Call<Void?>, body: Void?, response: Response<*>?) {
            if (isActivityActive() && !isFinishing) {
                // The countdown restarts only on success. After an error, Resend stays enabled.
                resendDeadline = System.currentTimeMillis() + (resendIntervalSeconds * 1000)
            }
        }
    }

    private fun requestOtp(otpChannel: OtpChannel) {
        resendCallback.showDialogWithTitle(this, R.string._sending_code, R.string._please_wait)
        ApiClient.apiService(this).sendOtp(
            UserSession.getUserProfile().email, verificationType.value, otpChannel.value, null
        )
            .enqueue(resendCallback)
    }

    private fun verifyOtp(otp: String) {
        verifyCallback.showDialogWithTitle(this, R.string._verifying, R.string._please_wait)

        // The purpose sent is the one read from the intent, so it must match the purpose the code
        // was requested for.
        ApiClient.apiService(this).validateOtp(otp, verificationType.value)
            .enqueue(verifyCallback)
    }

    private var verifyCallback: VirginCallback<Void?> = object : VirginCallback<Void?>() {
        override fun onError(call: Call<Void?>?, errorBody: ResponseBody?, virginError: VirginError) {
            if (isActivityActive() && !isFinishing) {
                // The isError201 case is shown inline, with errorText and a red line colour, so
                // the user can retype without a dialog.
                if (virginError.isError201) {
                    binding.errorText.setVisibility(View.VISIBLE)
                    binding.otpView.setLineColor(
                        ContextCompat.getColor(
                            this@IdUpdateOTPVerificationActivity,
                            R.color.error
                        )
                    )
                } else {
                    val errorExtendedDetails = virginError.errorExtendedDetails
                    if (errorExtendedDetails != null && errorExtendedDetails.isBlocked()) {
                        val intent = Intent(
                            this@IdUpdateOTPVerificationActivity,
                            IdUpdateBlockedActivity::class.java
                        )
                        intent.putExtra(
                            "EXTRA_UNBLOCK_DATE",
                            errorExtendedDetails.getUnblockDatetime().getTime()
                        )
                        startActivity(intent)
                        finish()
                    } else {
                        DialogUtils.showErrorDialog(
                            this@IdUpdateOTPVerificationActivity,
                            virginError
                        )
                    }
                }
            }
        }

        override fun onSuccess(call: Call<Void?>, body: Void?, response: Response<*>?) {
            if (isActivityActive() && !isFinishing) {
                // With EXTRA_RETURN_RESULT set, the verified code goes back to the caller as
                // EXTRA_OTP and no verified screen is opened.
                if (returnResult) {
                    setResult(
                        RESULT_OK,
                        Intent().putExtra(
                            "EXTRA_OTP",
                            binding.otpView.getText().toString()
                        )
                    )
                    finish()
                } else {
                    val intent = Intent(
                        this@IdUpdateOTPVerificationActivity,
                        IdUpdateOTPVerifiedActivity::class.java
                    )
                    intent.putExtra(
                        "EXTRA_ACCOUNTS_NUMBERS",
                        getIntent().getStringExtra("EXTRA_ACCOUNTS_NUMBERS")
                    )
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    protected override fun onPause() {
        super.onPause()
        handler.removeCallbacks(timerTask)
    }

    protected override fun onResume() {
        super.onResume()
        handler.post(timerTask)
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        // onCreate reads otpChannel and otpLength, so these must be set before it runs. A missing
        // channel or purpose extra makes the cast throw.
        otpChannel = intent.extras?.getSerializable("EXTRA_OTP_CHANNEL") as OtpChannel
        returnResult = getIntent().getBooleanExtra(
            "EXTRA_RETURN_RESULT", false
        )
        verificationType = intent.extras
            ?.getSerializable(" EXTRA_VERIFICATION_TYPE") as OtpPurpose
        // Starts the countdown when the screen opens, so Resend is disabled for
        // resendIntervalSeconds from that moment.
        resendDeadline = System.currentTimeMillis() + (resendIntervalSeconds * 1000)
        otpLength = intent.extras?.getInt("EXTRA_OTP_LENGTH", 4) ?: 4

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdUpdateOtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = title
        }

        binding.otpView.setItemCount(otpLength)

        binding.otpView.setOtpCompletionListener { otp ->
            onOtpCompleted(
                otp
            )
        }

        // Email shows the profile email. Otherwise the active number is shown, which must exist
        // because of the !!.
        binding.destinationText.setText(if (otpChannel === OtpChannel.EMAIL)
            UserSession.getUserProfile().email
        else
            NumberStore.getActiveNumber()!!.getMobileNumber().getNumber()
            )
        binding.resendButton.setOnClickListener { onResendClick(it) }

        // Changing email only makes sense on the email channel, so the button is hidden for SMS.
        binding.changeEmailButton.setVisibility(if (otpChannel === OtpChannel.EMAIL) View.VISIBLE else View.GONE)
        binding.changeEmailButton.setOnClickListener { onChangeEmailClick(it) }

        // adjust item width of otp view after the layout is initialised and width calculated
        binding.otpView.post(Runnable { adjustOtpItemWidth() })
    }

    fun updateResendTimer() {
        // A negative difference means the deadline has passed. Example: 65000 ms left gives 1
        // minute and 5 seconds, 65 standard seconds.
        val watchDogForResend = Period(resendDeadline - System.currentTimeMillis())
        // toStandardSeconds truncates, so with 500 ms left the result is 0 and Resend is already
        // enabled.
        binding.resendButton.setEnabled(watchDogForResend.toStandardSeconds().getSeconds() <= 0)
        if (watchDogForResend.toStandardSeconds().getSeconds() <= 0) {
            // Pulls the deadline up to now, so later ticks compare against a recent time rather
            // than an old one.
            resendDeadline = System.currentTimeMillis()
            binding.resendTimerText.setVisibility(View.GONE)
        } else {
            // Prints zero-padded minutes and seconds. Example: 65 seconds prints as 01:05, and 9
            // seconds as 00:09.
            val formatter: PeriodFormatter =
                PeriodFormatterBuilder().printZeroAlways()
                    .minimumPrintedDigits(2).appendMinutes()
                    .appendSeparator(":").printZeroAlways()
                    .minimumPrintedDigits(2).appendSeconds()
                    .toFormatter()
            binding.resendTimerText.setText(
                getString(
                    R.string.s18_16_1_IDUpdate_OTPVerification_Label_ResendIn,
                    formatter.print(watchDogForResend)
                )
            )
            binding.resendTimerText.setVisibility(View.VISIBLE)
        }
    }
}
