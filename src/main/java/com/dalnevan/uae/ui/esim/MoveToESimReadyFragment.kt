/*
 * Final step of moving a number onto an eSIM. The install button sends the stored SIM number and
 * the otp navigation argument to the replace-eSIM API. On success, the returned download-profile
 * link becomes the activation code for EuiccManager.downloadSubscription. A receiver is registered
 * before the download starts, because the PendingIntent given to the eUICC service fires that
 * receiver's action. The result code then leads to the confirmation screen, the system resolution
 * flow or an error dialog. isReceiverRegistered makes sure the receiver is unregistered only while
 * registered, either before a new attempt or when the view is destroyed.
 */
package com.dalnevan.uae.ui.esim

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import androidx.annotation.RequiresApi
import androidx.navigation.fragment.findNavController
import extensions.clickWithDelay
import app.extensions.setGone
import app.extensions.setVisible
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.MoveToESimReadyFragmentBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.ReplaceSIMResponse
import com.dalnevan.uae.ui.base.fragment.ViewBindingFragment
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.NumberStore
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * EuiccManager and DownloadableSubscription are used without version checks, so this screen needs
 * API 28 or later.
 */
@RequiresApi(Build.VERSION_CODES.P)
class MoveToESimReadyFragment : ViewBindingFragment<MoveToESimReadyFragmentBinding>() {

    companion object {
        /**
         * Passed as broadcastPermission at registration, so only senders holding this permission
         * can reach the download receiver.
         */
        private const val LPA_DECLARED_PERMISSION =
            "com.dalnevan.uae.lpa.permission.BROADCAST"
        /**
         * The callback PendingIntent and the receiver's filter share this action; onReceive drops
         * any intent with a different action.
         */
        private const val ACTION_DOWNLOAD_SUBSCRIPTION = "download_subscription"

        @JvmStatic
        fun newInstance() = MoveToESimReadyFragment()
    }

    /**
     * Kept in fields so the receiver can reuse euiccManager and callbackIntent when it starts a
     * resolution activity after installESIM has returned.
     */
    private var downloadIntent: Intent? = null
    private var callbackIntent: PendingIntent? = null
    private var euiccManager: EuiccManager? = null
    private var downloadableSubscription: DownloadableSubscription? = null
    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * this flag guards every unregister call.
     */
    private var isReceiverRegistered = false

    private var profileDownloadBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (ACTION_DOWNLOAD_SUBSCRIPTION != intent.action) return

            // Hides the progress shown by installESIM for every result code, success or failure.
            hideProgress()

            // Here we check the result of the download operation using the result code.
            when (resultCode) {
                EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK -> {

                    findNavController().navigate(
                        MoveToESimReadyFragmentDirections.toMoveToESimConfirmationFragment()
                    )
                }

                // A resolvable error is handed to the system resolution screen with request code 0
                // and the same callbackIntent, so the result of the resumed download comes back to
                // this receiver.
                EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR -> euiccManager!!.startResolutionActivity(
                    activity,
                    0,
                    intent,
                    callbackIntent
                )

                EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR -> {
                    intent.getIntExtra(
                        EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_DETAILED_CODE,
                        0
                    )
                    DialogFactory.showDialogWithCallback(
                        activity,
                        getString(R.string.label_error),
                        getString(R.string.error_install_esim),
                        getString(R.string.btn_ok),
                        object : AppDialog.ClickListener {
                            override fun onClick(dialog: AppDialog) {
                                dialog.dismiss()
                            }
                        }, true
                    )
                }

                else -> {
                    // Any unrecognised result code gets the same error dialog as a plain error.
                    DialogFactory.showDialogWithCallback(
                        activity,
                        getString(R.string.label_error),
                        getString(R.string.error_install_esim),
                        getString(R.string.btn_ok),
                        object : AppDialog.ClickListener {
                            override fun onClick(dialog: AppDialog) {
                                dialog.dismiss()
                            }
                        }, true
                    )
                }
            }
        }
    }

    /**
     * API errors become an error dialog, and a successful response starts the profile download
     * with its link; a null body does nothing.
     */
    private val replaceSIMCallback = object : VirginCallback<ReplaceSIMResponse>() {
        override fun onError(
            call: Call<ReplaceSIMResponse>,
            error: ResponseBody,
            virginError: VirginError,
        ) {
            DialogFactory.errorDialogFor(requireContext(), virginError)
        }

        override fun onSuccess(
            call: Call<ReplaceSIMResponse>,
            response: ReplaceSIMResponse?,
            httpResponse: Response<*>?,
        ) {
            response?.let {
                installESIM(it.downloadProfileLink)
            }
        }
    }

    private fun installESIM(activationLink: String) {
        showProgress()
        // Removes any receiver left from an earlier attempt, so the same receiver is never
        // registered twice.
        unregisterDownloadReceiver()

        // Android 13 and later require an explicit export flag; exported lets the eUICC service's
        // broadcast reach the receiver, while the permission still limits who can send it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                profileDownloadBroadcastReceiver,
                IntentFilter(ACTION_DOWNLOAD_SUBSCRIPTION),
                LPA_DECLARED_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireContext().registerReceiver(
                profileDownloadBroadcastReceiver,
                IntentFilter(ACTION_DOWNLOAD_SUBSCRIPTION),
                LPA_DECLARED_PERMISSION,
                null
            )
        }
        isReceiverRegistered = true


        downloadableSubscription = DownloadableSubscription.forActivationCode(activationLink)
        downloadIntent = Intent(ACTION_DOWNLOAD_SUBSCRIPTION)

        // Android 12 and later require a mutability flag; the intent must be mutable so the eUICC
        // service can fill in the result code and extras before sending it.
        val callbackFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every attempt reuse and update the same
        // PendingIntent.
        callbackIntent =
            PendingIntent.getBroadcast(requireContext(), 0, downloadIntent!!, callbackFlag)

        euiccManager = requireContext().getSystemService(Context.EUICC_SERVICE) as EuiccManager

        // If downloadSubscription throws, no broadcast follows, so progress is hidden here; the
        // receiver stays registered until the next attempt or onDestroyView.
        try {
            euiccManager!!.downloadSubscription(
                downloadableSubscription,
                true,
                callbackIntent
            )
        } catch (e: Exception) {
            hideProgress()
            DialogFactory.showDialogWithCallback(
                activity,
                getString(R.string.label_error),
                getString(R.string.error_install_esim),
                getString(R.string.btn_ok),
                object : AppDialog.ClickListener {
                    override fun onClick(dialog: AppDialog) {
                        dialog.dismiss()
                    }
                }, true
            )
        }
    }

    /**
     * replaceSIMCallback is wrapped with the loading title and message before the asynchronous
     * call is queued; the outcome arrives in its onError or onSuccess.
     */
    private fun replaceSIM(simId: String, ppuk: String,) {
        val service = ApiClient2.createSimActivationApi(requireContext())

        service.replaceEsim(simId, ppuk).enqueue(
            replaceSIMCallback.showDialogWithTitle(
                requireContext(),
                R.string._loading,
                R.string._please_wait
            )
        )
    }

    override fun setupListeners() {
        clickWithDelay(binding.installButton) {
            // The number comes from NumberStore's SIM details; fromBundle throws if the otp
            // argument is missing or null.
            val simId = NumberStore.getSimDetails().mobileNumber2.number
            replaceSIM(simId, MoveToESimReadyFragmentArgs.fromBundle(requireArguments()).otp)
        }
        clickWithDelay(binding.installLaterButton) {
            // Installing later closes the hosting activity without calling the API.
            requireActivity().finish()
        }
    }

    override fun setupView() {
        // The business configuration decides whether the install-later option is offered at all.
        if (BusinessConfigManager.getInstance().config.isShowReplaceEsimInstallLater()) {
            binding.installLaterButton.setVisible()
        } else {
            binding.installLaterButton.setGone()
        }
    }

    override fun onDestroyView() {
        // onReceive uses the nav controller and shows dialogs, so listening stops with the view; a
        // result broadcast after this point is not received.
        unregisterDownloadReceiver()
        super.onDestroyView()
    }

    private fun unregisterDownloadReceiver() {
        if (isReceiverRegistered) {
            isReceiverRegistered = false
            requireContext().unregisterReceiver(profileDownloadBroadcastReceiver)
        }
    }
}
