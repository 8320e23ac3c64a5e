/*
 * Lets the user type a SIM number or open the QR scanner, and shows how long is left before video
 * verification expires. Once the view exists, two requests run in a fixed order. The verification
 * status is fetched first, and only its success starts the server time request, whose callback
 * reads the stored result to work out the remaining time. That time picks a blue info or red
 * warning bubble. Neither error handler touches the view, so the bubble is only made visible on
 * the success path. Typed text goes to the host through QrInteractionListener.
 */
package com.dalnevan.uae.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentSimActivationManuallyBinding
import com.dalnevan.uae.model.DateTimeInfo
import com.dalnevan.uae.model.VideoVerificationResult
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.ViewUtils2
import invitation.QrInteractionListener
import okhttp3.ResponseBody
import org.joda.time.DateTime
import org.joda.time.Hours
import org.joda.time.Minutes
import retrofit2.Call
import retrofit2.Response

class SimActivationManuallyFragment :
    BaseBindingFragment<FragmentSimActivationManuallyBinding>() {

    companion object { @JvmStatic fun newInstance() = SimActivationManuallyFragment() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSimActivationManuallyBinding
        get() = FragmentSimActivationManuallyBinding::inflate

    /**
     * Set only when the host context implements QrInteractionListener; while it is null, pressing
     * the submit button does nothing.
     */
    var interactionListener: QrInteractionListener? = null
    lateinit var videoVerificationResult: VideoVerificationResult
    lateinit var serverDateTime: DateTime

    override val helpLinkSlug: String
        get() = "app-sim-activation"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is QrInteractionListener) interactionListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After the base setup, the host is cast to AppCompatActivity twice below, so a host of
        // any other type throws; the binding's toolbar becomes the support action bar before the
        // up arrow and title are applied.
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarActionbar)
        (activity as AppCompatActivity).supportActionBar?.let {
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(getString(R.string.s16_1_2_SIMActivation_Manual_Navbar_Title))
        }

        setupListener()

        // Starts the status-then-time request chain; the bubble is filled in only when both
        // replies arrive with non-null bodies.
        getVideoCallStatus()
    }

    private fun setupListener() {
        binding.scanButton.setOnClickListener {
            startQrScannerScreen()
        }

        binding.scanCodeButton.setOnClickListener {
            // Hands the raw edited text to the host with no trimming or checking here; an empty
            // field sends an empty string.
            interactionListener?.onSimNumberSubmitted(binding.editSimNumber.text.toString())
        }
    }

    private fun startQrScannerScreen() {
        // Replaces the content of container_fragment with the scanner and records the transaction
        // on the back stack, so Back pops the scanner and brings this screen back.
        parentFragmentManager
            .beginTransaction()
            .replace(R.id.container_fragment, QrScannerFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenView("16.1.2_SIM_activation_manual")
    }

    private fun getVideoCallStatus() {
        val apiService = ApiClient2.createServiceH(activity)
        apiService.getVideoVerificationStatus().enqueue(getCallStatusCallback)
    }

    /**
     * A null body is ignored, so the time request is never made and videoVerificationResult stays
     * uninitialized; the time callback relies on this field having been set before getServerTime
     * runs.
     */
    private val getCallStatusCallback: VirginCallback<VideoVerificationResult> =
        object : VirginCallback<VideoVerificationResult>() {
            override fun onSuccess(call: Call<VideoVerificationResult>, result: VideoVerificationResult?, response: Response<*>?) {
                if (result != null) {
                    videoVerificationResult = result
                    getServerTime()
                }
            }

            override fun onError(call: Call<VideoVerificationResult>, error: ResponseBody, virginError: VirginError) {
            }
        }

    private fun getServerTime() {
        val apiService = ApiClient2.createServiceP(activity)
        apiService.getCurrentTimestamp().enqueue(getServerTimeCallback)
    }

    private val getServerTimeCallback: VirginCallback<DateTimeInfo> =
        object : VirginCallback<DateTimeInfo>() {
            override fun onSuccess(call: Call<DateTimeInfo>, response: DateTimeInfo?, apiResponse: Response<*>?) {
                if (response != null) {
                    serverDateTime = response.dateTime

                    // Hours remaining until the verification expires
                    val hoursRemaining = videoVerificationResult.verificationExpiryDate?.let { exp ->
                        Hours.hoursBetween(response.dateTime, DateTime(exp)).hours
                    } ?: 0

                    // hoursBetween counts whole hours and drops the remainder: 5 h 10 min gives 5
                    // and the blue branch, 2 h 59 min gives 2 and the red hours warning, and 45
                    // min gives 0 and falls to the minutes text; a null expiry or an expiry
                    // already past also lands in the last branch.
                    when {
                        hoursRemaining > 2 -> {
                            // blue info
                            binding.infoPopupLabel.text =
                                resources.getQuantityString(
                                    R.plurals.s16_1_1_SIMActivation_SIMTypes_Label_Info_RemainingHours,
                                    hoursRemaining, hoursRemaining
                                )
                            binding.infoIcon.setImageResource(R.drawable.ic_hex_info_blue)
                        }
                        hoursRemaining > 0 -> {
                            // red warning
                            val text = resources.getQuantityString(
                                R.plurals.s16_1_1_SIMActivation_SIMTypes_Label_Warning_RemainingHours,
                                hoursRemaining, hoursRemaining
                            )
                            ViewUtils2.setAlertText(activity, text, binding.infoPopupLabel)
                            binding.infoIcon.setImageResource(R.drawable.ic_alert_triangle_red)
                        }
                        else -> {
                            // minutes fallback
                            val minutesRemaining = videoVerificationResult.verificationExpiryDate?.let { exp ->
                                Minutes.minutesBetween(response.dateTime, DateTime(exp)).minutes
                            } ?: 0

                            // Clamps an expiry that has already passed to zero, so 30 minutes past
                            // shows as 0 minutes; a null expiry also shows 0.
                            val minutesTextParsed =
                                if (minutesRemaining < 0) 0
                                else minutesRemaining

                            ViewUtils2.setAlertText(
                                activity,
                                resources.getQuantityString(
                                    R.plurals.s16_1_1_SIMActivation_SIMTypes_Label_Warning_RemainingMinutes,
                                    minutesTextParsed, minutesTextParsed
                                ),
                                binding.infoPopupLabel
                            )
                            binding.infoIcon.setImageResource(R.drawable.ic_alert_triangle_red)
                        }
                    }

                    // Runs after every branch, so the bubble appears only after a successful time
                    // reply with a non-null body.
                    binding.bubbleView.visibility = View.VISIBLE
                }
            }

            override fun onError(call: Call<DateTimeInfo>, error: ResponseBody, virginError: VirginError) {
            }
        }
}
