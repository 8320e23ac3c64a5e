/*
 * Shows the eSIM activation QR code for the number passed in arguments and lets the user install
 * the profile on this phone, install it elsewhere, or just continue. Installing here runs a chain
 * of steps: location permission, a coroutine check that the device is in the UAE, a server VPN
 * check, an info dialog, and then EuiccManager.downloadSubscription. The system reports the
 * download result through a PendingIntent broadcast, which profileDownloadBroadcastReceiver
 * handles. That receiver is registered in onCreate and unregistered in onDestroy, so it exists
 * before installESIM can run. A successful install and the plain continue path both end in the
 * parent fragment's InvitationListener.onProceed.
 */
package com.dalnevan.uae.fragment

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentEsimActivationConfirmationBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.CheckVPNResponse
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.ui.base.fragment.ViewBindingFragment
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.ui.intro.IntroActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppLogger
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.ViewUtils2
import app.extensions.PermissionHelper
import extensions.clickWithDelay
import app.extensions.setGone
import app.extensions.setInvisible
import app.extensions.setVisible
import app.location.LocationProvider
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter as QrEncoder
import invitation.InvitationListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response
import okhttp3.ResponseBody

class ESIMActivationConfirmationFragment : ViewBindingFragment<FragmentEsimActivationConfirmationBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(numberDetails: NumberDetails?): ESIMActivationConfirmationFragment {
            return ESIMActivationConfirmationFragment().apply {
                arguments = bundleOf(ARG_NUMBER_DETAILS to numberDetails)
            }
        }

        private const val ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS"
        /**
         * Permission the sender must hold for the download broadcast to reach the receiver
         * registered in onCreate.
         */
        private const val LPA_DECLARED_PERMISSION = "com.dalnevan.uae.lpa.permission.BROADCAST"
        private const val PERMISSION_REQUEST_LOCATION = 1
        /**
         * Action shared by the outgoing download intent in installESIM and by the receiver's
         * filter, so the two must stay equal.
         */
        private const val ACTION_DOWNLOAD_SUBSCRIPTION = "download_subscription"
    }

    /**
     * Read once when the fragment is constructed, so a later config change does not affect this
     * instance; it decides both the button layout in setupView and which handler the main button
     * calls.
     */
    private var isInstallEsimEnabled: Boolean =
        BusinessConfigManager.getInstance().getConfig().isEnableEsimInstallAndroid()

    private lateinit var locationProvider: LocationProvider

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEsimActivationConfirmationBinding
        get() = FragmentEsimActivationConfirmationBinding::inflate

    /**
     * Lazy so arguments are read only after they are set; on API 33+ the typed getParcelable
     * overload is used, and older versions use the untyped call with a safe cast, giving null if
     * the argument is absent or of another type.
     */
    private val numberDetails: NumberDetails? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_NUMBER_DETAILS, NumberDetails::class.java)
            } else {
                it.getParcelable(ARG_NUMBER_DETAILS) as? NumberDetails
            }
        }
    }

    private var interactionListener: InvitationListener? = null

    /**
     * These four are filled in by installESIM; the receiver reads euiccManager to start a
     * resolution, so that value is null if a broadcast arrives before any install attempt.
     */
    private var downloadIntent: Intent? = null
    private var callbackIntent: PendingIntent? = null
    private var euiccManager: EuiccManager? = null
    private var downloadableSubscription: DownloadableSubscription? = null

    /**
     * Receives the system's download result; resultCode is the result code the eUICC service set
     * on the broadcast.
     */
    private var profileDownloadBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("UnsafeIntentLaunch")
        override fun onReceive(context: Context, intent: Intent) {
            // The API check matches installESIM's minimum of P, the level at which EuiccManager
            // and its result constants exist.
            if (ACTION_DOWNLOAD_SUBSCRIPTION == intent.action && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                when (resultCode) {
                    // A resolvable error is handled by wrapping the received intent in a new
                    // mutable PendingIntent and passing it to startResolutionActivity, so the
                    // retried result arrives back at this same receiver; progress stays shown
                    // meanwhile.
                    EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR -> {
                        val callBackIntent2 = PendingIntent.getBroadcast(
                            requireContext(),
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        )
                        euiccManager?.startResolutionActivity(activity, 0, intent, callBackIntent2)
                        showProgress()
                    }
                    EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK -> {
                        // Only a successful download moves the flow on.
                        hideProgress()
                        interactionListener?.onProceed()
                    }
                    // An explicit error and any unrecognised result code both end in the same
                    // generic install error dialog.
                    EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR -> {
                        intent.getIntExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_DETAILED_CODE, 0)
                        hideProgress()
                        DialogFactory.showDialogWithCallback(
                            activity,
                            getString(R.string.label_error),
                            getString(R.string.error_install_esim),
                            getString(R.string.btn_ok), { dialog -> dialog.dismiss() }, true)
                    }
                    else -> {
                        hideProgress()
                        DialogFactory.showDialogWithCallback(
                            activity,
                            getString(R.string.label_error),
                            getString(R.string.error_install_esim),
                            getString(R.string.btn_ok), { dialog -> dialog.dismiss() }, true)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked; hosted anywhere else, interactionListener stays
        // null and every onProceed call does nothing.
        if (parentFragment is InvitationListener) {
            interactionListener = parentFragment as InvitationListener
        }
    }

    override fun setupView() {
        setStatusBarColor(R.color.VIRGIN_RED)

        locationProvider = LocationProvider(requireActivity())

        with(binding) {
            // When install is disabled, the "elsewhere" button is made invisible rather than gone,
            // which keeps its space, and the main button is relabelled to continue, matching the
            // branch in setupListeners.
            if (isInstallEsimEnabled) {
                btnInstallEsimElsewhere.setVisible()
            } else {
                btnInstallEsimElsewhere.setInvisible()
                btnInstallEsimHere.text = getString(R.string.s16_8_ESIM_Button_Continue)
            }

            ViewUtils2.applyText(requireActivity(), R.string.s16_8_ESIM_Label_Help, labelHint)
            ViewUtils2.applyText(requireActivity(), R.string.s16_8_ESIM_Label_Info, infoLabel)
            ViewUtils2.applyText(
                requireActivity(),
                R.string.label_esim_instructions_hint,
                binding.labelHintLater
            )

            generateQrCode()
        }
    }

    /**
     * Create QR code and bind it into image view.
     */
    private fun generateQrCode() {
        try {
            val writer = QrEncoder()
            val hints = HashMap<EncodeHintType, Any>()
            hints[EncodeHintType.MARGIN] = 0
            // Encodes the profile link as a 500 by 500 QR matrix with zero quiet-zone margin; a
            // missing link encodes an empty string, which the encoder rejects, so the call lands
            // in the catch.
            val matrix = writer.encode(numberDetails?.geteSIMProfileLink().orEmpty(), BarcodeFormat.QR_CODE, 500, 500, hints)
            binding.imgQrCode.setImageBitmap(matrix!!.createBitmap())
        } catch (e: Exception) {
            // The QR code image stays empty when encoding fails
            AppLogger.recordCrashlyticsException("ESIMActivationConfirmationFragment", "Could not build eSIM QR code", e)
        }
    }

    /**
     * Create Bitmap from a BitMatrix
     */
    private fun BitMatrix.createBitmap(): Bitmap {
        val width = width
        val height = height
        // Pixels are stored row by row: a 500 by 500 matrix needs 250000 entries, and module (x=3,
        // y=2) goes to index 2*500+3 = 1003. Set modules are black and the rest transparent, so
        // the view's background shows through.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (get(x, y)) Color.BLACK else Color.TRANSPARENT
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The stride equals width because the rows are packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    override fun setupListeners() {
        with(binding) {
            // The main button's action follows isInstallEsimEnabled: disabled means a plain
            // proceed, and enabled starts the on-device install chain.
            this@ESIMActivationConfirmationFragment.clickWithDelay(btnInstallEsimHere) {
                if (!isInstallEsimEnabled) {
                    onContinueClick()
                } else {
                    onInstallESIMOnThisPhoneClick()
                }
            }

            this@ESIMActivationConfirmationFragment.clickWithDelay(btnInstallEsimElsewhere) {
                onInstallESIMOnAnotherPhoneClick()
            }

            this@ESIMActivationConfirmationFragment.clickWithDelay(labelHint) {
                startHelpCenterCorrespondingContentScreen("esim-installation-instructions")
            }

            this@ESIMActivationConfirmationFragment.clickWithDelay(doneButton) {
                goHome()
            }

            this@ESIMActivationConfirmationFragment.clickWithDelay(labelHint) {
                startHelpCenterCorrespondingContent("esim-installation-instructions")
            }
        }
    }

    private fun goHome() {
        // makeRestartActivityTask clears the current task and starts the chosen activity as its
        // root: home when activation is complete, intro otherwise.
        startActivity(
            Intent.makeRestartActivityTask(
                Intent(
                    requireActivity(), if (FlowManager.isActivationComplete()) {
                        UDSHomeActivity::class.java
                    } else {
                        IntroActivity::class.java
                    }
                ).component
            )
        )
    }

    private fun onContinueClick() {
        interactionListener?.onProceed()
    }

    private fun onInstallESIMOnAnotherPhoneClick() {

        // In the default environment, the flow session receives the is_install_on_other_device
        // flag and is resumed with its own params; otherwise this screen just swaps its main
        // container for the install-later container.
        if (FlowManager.isDefaultEnvironment()) {
            val flowParams = VirginApp.getFlowSession().params

            flowParams["is_install_on_other_device"] = true

            VirginApp.getFlowSession().resume(requireActivity(), VirginApp.getFlowSession().params)
        } else {
            with(binding) {
                containerMain.setGone()
                esimInstallLaterContainer.setVisible()
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun onInstallESIMOnThisPhoneClick() {
        val context = requireContext()
        // With permission already held, the location check runs at once; otherwise the result
        // comes back through onRequestPermissionsResult.
        if (PermissionHelper.hasLocationPermission(context)) {
            checkLocationAndProceed()
        } else {
            requestLocationPermissions()
        }
    }

    private fun checkLocationAndProceed() {
        // Progress is shown before the coroutine starts and hidden on each path out of it.
        showProgress()

        // Launched in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            try {
                val isInUAE = locationProvider.isLocationInUAE()
                hideProgress()

                if (isInUAE) {
                    // If the location is in the UAE but getCurrentLocation returns null, nothing
                    // further happens and the user stays on this screen.
                    locationProvider.getCurrentLocation()?.let { checkVPN(it) }
                } else {
                    LocationOutsideUaeDialogFragment.newInstance().show(
                        childFragmentManager,
                        LocationOutsideUaeDialogFragment.TAG
                    )
                }

            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled scope does not fall into the
                // generic catch and open a dialog on a finished fragment.
                throw e
            } catch (e: Exception) {
                hideProgress()
                AppLogger.recordCrashlyticsException(
                    "ESIMActivationConfirmationFragment",
                    "Error checking location", e
                )
                // Any other failure of the location check still lets the user go on to the
                // download dialog.
                showESIMDownloadDialog()
            }
        }
    }

    private fun checkVPN(location: Location) {
        // Sends the coordinates to the server; both callbacks return early once the holder
        // activity is gone, since requireActivity would then fail.
        ApiClient2.createServiceD(requireContext())
            .checkLocation(location.latitude, location.longitude, "3")
            .enqueue(
                object : VirginCallback<CheckVPNResponse>() {

                    override fun onError(
                        call: Call<CheckVPNResponse>?,
                        errorResponse: ResponseBody?,
                        virginError: VirginError
                    ) {
                        if (!isHolderActivityAlive)
                            return
                        DialogFactory.errorDialogFor(
                            requireActivity(),
                            virginError
                        )
                    }

                    override fun onSuccess(
                        call: Call<CheckVPNResponse>?,
                        vpnResponse: CheckVPNResponse,
                        response: Response<*>?
                    ) {
                        if (!isHolderActivityAlive)
                            return
                        // Only a valid response leads on to the download dialog; an invalid one
                        // shows the VPN warning and stops the chain there.
                        if (vpnResponse.isValid) {
                            showESIMDownloadDialog()
                        } else {
                            showVPNCheckErrorDialog()
                        }
                    }
                }.showDialogWithTitle(
                    requireActivity(),
                    R.string._loading,
                    R.string._checking
                )
            )
    }

    private fun showVPNCheckErrorDialog() =
        DialogFactory.showDialogWithCallback(
            requireActivity(),
            "Looks like you're not in the UAE",
            "Check if you have a VPN turned on and switch it off",
            "OK", { dialog -> dialog.dismiss() }, true)

    /**
     * Final step before installing: installESIM runs only after the user confirms in the info
     * dialog.
     */
    private fun showESIMDownloadDialog() {
        ESIMDownloadInfoDialogFragment.newInstance()
            .setInteractionListener(object : ESIMDownloadInfoDialogFragment.InteractionListener {
                @RequiresApi(28)
                override fun onContinue() {
                    installESIM()
                }
            })
            .show(childFragmentManager, ESIMDownloadInfoDialogFragment.TAG)
    }

    private fun requestLocationPermissions() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            PermissionHelper.getLocationPermissions(),
            PERMISSION_REQUEST_LOCATION
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSION_REQUEST_LOCATION -> {
                // Only the first grant result is checked; a denied or cancelled request, which can
                // give an empty array, still opens the download dialog, so the install path goes
                // on without location.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationAndProceed()
                } else {
                    showESIMDownloadDialog()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The event name depends on isBroadband(), and broadband sign-ups also send a matching
        // Adjust event.
        AnalyticsTracker.logEvent2(
            if (isBroadband()) "MBB_signup_SIM_activated" else "signup_sim_activated",
            AnalyticsParam("method", "eSIM"),
            AnalyticsParam("item_variant", "eSIM incompatible"),
            AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
        )

        if (isBroadband()) {
            AnalyticsTracker.trackAdjustEvent("MBB_signup_SIM_activated")
        }

        // Registered on the activity, not exported, and requiring LPA_DECLARED_PERMISSION from the
        // sender; it stays registered until onDestroy.
        ContextCompat.registerReceiver(
            requireActivity(),
            profileDownloadBroadcastReceiver,
            IntentFilter(ACTION_DOWNLOAD_SUBSCRIPTION),
            LPA_DECLARED_PERMISSION, null,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun installESIM() {
        val downloadProfileLink = numberDetails?.geteSIMProfileLink()
        // A null or empty link stops here with an error dialog, and no download is attempted.
        if (downloadProfileLink.isNullOrEmpty()) {
            DialogFactory.errorDialogFor(
                requireActivity(),
                VirginError("Download link must not be null")
            )
            hideProgress()
        } else {
            showProgress()

            downloadableSubscription =
                DownloadableSubscription.forActivationCode(downloadProfileLink)

            // setPackage limits the broadcast to this app so the not-exported receiver gets it,
            // and FLAG_MUTABLE lets the system add result extras to the intent; request code 0
            // with FLAG_UPDATE_CURRENT means a repeat attempt reuses and updates the same
            // PendingIntent.
            downloadIntent =
                Intent(ACTION_DOWNLOAD_SUBSCRIPTION).setPackage(context?.packageName)
            callbackIntent = PendingIntent.getBroadcast(
                requireContext(),
                0,
                downloadIntent!!,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            euiccManager =
                requireContext().getSystemService(Context.EUICC_SERVICE) as EuiccManager

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // With switchAfterDownload set to true, the system switches to the new profile
                    // after downloading it; the result arrives later in
                    // profileDownloadBroadcastReceiver, which is where progress is hidden.
                    euiccManager!!.downloadSubscription(
                        downloadableSubscription,
                        true,
                        callbackIntent
                    )
                }
            } catch (e: Exception) {
                // An exception thrown by downloadSubscription itself hides progress and shows the
                // same error dialog the receiver uses.
                hideProgress()
                DialogFactory.showDialogWithCallback(
                    activity,
                    getString(R.string.label_error),
                    getString(R.string.error_install_esim),
                    getString(R.string.btn_ok), { dialog -> dialog.dismiss() }, true)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            // Wrapped in try because unregisterReceiver throws if the receiver is not registered,
            // and requireActivity throws once the fragment is detached; any such failure is only
            // logged.
            requireActivity().unregisterReceiver(profileDownloadBroadcastReceiver)
        } catch (e: Exception) {
            AppLogger.logWarning(e.message.toString())
        }
    }
}
