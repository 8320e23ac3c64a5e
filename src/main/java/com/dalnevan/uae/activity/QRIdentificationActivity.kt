/*
 * Shows the signed-in user's email as a QR code and, when the user taps Continue, checks whether
 * the account can go on to SIM activation. At startup it picks the number to check based on the
 * active flow flag: the flow session, the last stored client number (fetched when none are
 * stored), or the session manager. It also reads the operation type from the launch intent. For
 * device-only operations, Continue asks the view model for current devices, and the result arrives
 * through the devices flow. Otherwise it requests SIM details and routes on the status flags of
 * the entry matching the chosen number. numberDetails is shared state written by loadInitialState
 * and the numbers callback and read by the continue, routing and navigation code.
 */
package com.dalnevan.uae.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import alerts.ErrorPopups
import androidx.activity.viewModels
import ui.base.activity.BaseViewModelActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityQrIdentificationBinding
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import com.dalnevan.uae.fragment.SIMActivationConfirmationFragment
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.MyNumbers
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import com.dalnevan.uae.model.enums.DeliveryType
import com.dalnevan.uae.model.enums.SimChangeReason
import com.dalnevan.uae.model.enums.SurveyType
import com.dalnevan.uae.ui.home.UDSHomeActivity
import com.dalnevan.uae.ui.mnp.mnptimeline.MNPFlow
import com.dalnevan.uae.ui.mnp.mnptimeline.MNPTimelineActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.Logger2
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.UserSession
import devices.model.OrderStatus
import extensions.clickWithDelay
import app.extensions.setGone as hide
import extensions.launchRepeatOnLifecycleFlow
import com.dalnevan.uae.activity.DeviceListViewModel as QRIdentificationViewModel
import java.util.HashMap
import app.nav.AppNavigator
import okhttp3.ResponseBody
import com.journeyapps.barcodescanner.BarcodeEncoder as QrCodeWriter
import retrofit2.Call
import retrofit2.Response

class QRIdentificationActivity :
    BaseViewModelActivity<ActivityQrIdentificationBinding, QRIdentificationViewModel>() {
    /**
     * Number whose SIM details entry is matched after Continue. It stays null until
     * loadInitialState or userNumbersCallback sets it, and while null, onContinueClick only shows
     * an error dialog.
     */
    private var numberDetails: NumberDetails? = null
    /**
     * When its isDeviceOnly() is true, Continue, the back button and the close menu item all
     * switch to the device-delivery path instead of the SIM details check.
     */
    private var operationType: SimChangeReason? = null // Track operation type

    /**
     * Supplies fetchCurrentDevices and the devices flow that setupViewModel collects into
     * handleCurrentDevices.
     */
    val viewModel by viewModels<QRIdentificationViewModel>()

    companion object {
        // Companion for external use
        fun createIntent(
            context: Context,
            inStoreVerification: Boolean,
            promptMsg: String,
            operationType: SimChangeReason?
        ): Intent {
            // These extra keys must match the ones read in flagInStoreVerification, initData and
            // loadInitialState. operationType travels as a Serializable extra, so it can arrive as
            // null.
            return Intent(context, QRIdentificationActivity::class.java).apply {
                putExtra("flag_in_store_verification", inStoreVerification)
                putExtra("extra_prompt_msg", promptMsg)
                putExtra("EXTRA_OPERATION_TYPE", operationType)

            }
        }
    }


    // Whether the QR code is shown for in-store verification
    private val flagInStoreVerification by lazy {
        // Defaults to false when the extra is absent, which selects the delivery variants of the
        // analytics events and the screen name.
        intent.getBooleanExtra("flag_in_store_verification", false)
    }

    override fun loadInitialState() {
        super.loadInitialState()


        val numbers = NumberStore.getClientNumbers()
        // The add-new-SIM flag is checked first, so when both flow flags are set the number comes
        // from the flow session rather than the stored list.
        if (FeatureFlags2.isAddNewSimFlow()) {
            // A missing key yields null. A stored value of another type would make this cast
            // throw.
            numberDetails =
                VirginApp.getFlowSession().params["EXTRA_NUMBER_DETAILS"] as NumberDetails?
        } else if (FeatureFlags2.isNewUserFlow()) {
            if (!numbers.isNullOrEmpty()) {
                // Takes the last stored number; for example, with three client numbers the one at
                // index 2 is used.
                numberDetails = numbers[numbers.size - 1]
            } else {
                // The fetch is asynchronous, so numberDetails remains null until
                // userNumbersCallback succeeds. A Continue tap before then shows the error dialog.
                fetchUserNumbers()
            }
        } else {
            numberDetails = SessionManager.getNumberDetails()
        }

        operationType = intent?.getSerializableExtra("EXTRA_OPERATION_TYPE") as SimChangeReason?
    }

    override fun initViews() {
        binding.apply {
            clickWithDelay(btnContinue) {
                onContinueClick()
            }

            clickWithDelay(btnHelp) {
                showSupportDialog()
            }
        }
    }

    override fun initData() {
        setActionBarTitle("")

        binding.apply {
            // Hides the email label from UXCam session recordings because it displays the user's
            // email address.
            UXCam.occludeSensitiveView(binding.labelEmail)
            // With no user profile, nothing on the screen is filled in: no QR code, email, titles
            // or analytics events.
            UserSession.getUserProfile()?.also { user ->
                try {
                    val qrCodeWriter = QrCodeWriter()
                    val hints = HashMap<EncodeHintType, Any>()
                    // A zero margin removes the quiet-zone border so the code fills the 500x500
                    // bitmap.
                    hints[EncodeHintType.MARGIN] = 0
                    val bitmap = qrCodeWriter.encodeBitmap(user.email, BarcodeFormat.QR_CODE, 500, 500, hints)
                    imgQrCode.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    DialogUtils.showConfirmationDialog(
                        this@QRIdentificationActivity,
                        getString(R.string.label_error),
                        getString(R.string.error_generating_qr_code)
                    )
                }
                labelEmail.text = user.email

                val promptMsg = intent.getStringExtra("extra_prompt_msg")
                // Title precedence is delayed product, then prompt message, then device-only, then
                // default. For example, a device-only launch with a non-empty prompt shows the
                // prompt as title and keeps the layout's body and button text.
                if (isDelayedProduct()) {
                    titleLabel.setText(R.string.s15_7_Delivery_Activation_Label_TitleDeliveryScheduled)
                    bodyLabel.setText(R.string.s15_7_Delivery_Activation_Label_BodyDeliveryScheduled)
                    // Only the delayed-delivery case hides the header view.
                    rlHeaderView.hide()
                } else if (!TextUtils.isEmpty(promptMsg)) {
                    titleLabel.text = promptMsg
                } else if (isDeviceOnly()) {
                    titleLabel.setText(R.string.s15_7_Delivery_Activation_Label_TitleDeliveryDevice)
                    bodyLabel.setText(R.string.s15_7_Delivery_Activation_Label_BodyDelivery)
                    btnContinue.setText(R.string.s15_7_Delivery_Activation_Button_CheckDevice)
                } else {
                    titleLabel.setText(R.string.s15_7_Delivery_Activation_Label_TitleDelivery)
                    bodyLabel.setText(R.string.s15_7_Delivery_Activation_Label_BodyDelivery)
                }
                // Broadband accounts log the same events with an MBB prefix, each tagged with the
                // tracking flag as origin.
                if (FeatureFlags.isBroadband()) { // MBB
                    AnalyticsTracker.logEvent2(
                        if (flagInStoreVerification) {
                            "MBB_signup_store_qr_viewed"
                        } else {
                            "MBB_signup_delivery_qr_viewed"
                        },
                        AnalyticsParam(
                            "origin",
                            AnalyticsTracker.getTrackingFlag()
                        ),
                    )

                } else {
                    AnalyticsTracker.logEvent2(
                        if (flagInStoreVerification) {
                            "signup_store_qr_viewed"
                        } else {
                            "signup_delivery_qr_viewed"
                        },
                        AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                    )
                }
                // In-store verification also logs the delivery QR event without an origin
                // parameter, so that screen emits both a store event and a delivery event.
                if (flagInStoreVerification) {
                    AnalyticsTracker.logEvent2(
                        if (FeatureFlags.isBroadband()) {
                            "MBB_signup_delivery_qr_viewed"
                        } else {
                            "signup_delivery_qr_viewed"
                        }
                    )

                }

            }
        }
    }

    /* --------------- Click Events -----------------------*/

    fun onContinueClick() {
        // Device-only operations skip the number check entirely. The outcome comes back
        // asynchronously through viewModel.devices to handleCurrentDevices.
        if (operationType?.isDeviceOnly() == true) {
            // Device-only flow: check the current devices first
            viewModel.fetchCurrentDevices()
            return
        }
        if (numberDetails != null)
            fetchSimDetails()
        else
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.label_error),
                getString(R.string.error_getting_user_number),
            )
    }

    private fun showSupportDialog() {
        AppNavigator.openContactUs(this)
    }

    private fun fetchUserNumbers() {
        // The progress dialog is attached through showDialogWithTitle, and the value it returns is
        // what gets enqueued.
        ApiClient.getNumbersService(this).getMyNumbers().enqueue(
            userNumbersCallback.showDialogWithTitle(
                this,
                R.string._checking,
                R.string._please_wait
            )
        )
    }

    private fun fetchSimDetails() {
        // The dialog is attached before enqueue, so it is in place before any response can arrive.
        simdetailsCallback.showDialogWithTitle(
            this, R.string._checking,
            R.string._please_wait
        )
        ApiClient.getSimService(this).getSimDetails().enqueue(simdetailsCallback)
    }

    private fun isDelayedProduct(): Boolean {
        // Prefers the current_product stored in the flow session and falls back to
        // FeatureFlags.getCurrentProduct(). If both are null, the result is false.
        val subscribedProduct =
            (VirginApp.getFlowSession()?.params
                ?.get("current_product") as Product? ?: FeatureFlags.getCurrentProduct())
        return subscribedProduct?.deliveryType == DeliveryType.DELAYED
    }


    private var userNumbersCallback: VirginCallback<MyNumbers> = object : VirginCallback<MyNumbers>() {
        override fun onError(call: Call<MyNumbers>, error: ResponseBody, virginError: VirginError) {
            DialogUtils.showErrorDialog(this@QRIdentificationActivity, virginError)
        }

        override fun onSuccess(call: Call<MyNumbers>, response: MyNumbers?, response1: Response<*>?) {
            with(this@QRIdentificationActivity) {
                // A null response, a null list or an empty list all count as no numbers. In those
                // cases a server error is shown and numberDetails keeps its previous value.
                if (response != null && response.getNumbers() != null && !response.getNumbers().isEmpty()) {
                    // Storing the list lets a later loadInitialState in the new-user flow use
                    // these numbers without another fetch.
                    NumberStore.saveClientNumbers(response.getNumbers())
                    // Picks the last number, the same choice loadInitialState makes from stored
                    // numbers.
                    numberDetails = response.getNumbers()[response.getNumbers().size - 1]
                } else {
                    Logger2.debug("@QRcode user numbers API check returned no numbers")
                    DialogUtils.showConfirmationDialog(
                        this,
                        getString(R.string.title_server_error),
                        getString(R.string.error_server),
                        getString(R.string.btn_ok)
                    )
                }
            }
        }

    }

    /**
     * Callback object for handling the response from the API call to check SIM details.
     * This callback handles various flows such as resuming a flow, showing error dialogs, etc.
     */
    private var simdetailsCallback = object : VirginCallback<SIMDetailsResponse>() {
        override fun onError(call: Call<SIMDetailsResponse>, error: ResponseBody, virginError: VirginError) {
            // The response can arrive after the screen is closing, so the dialog is only shown
            // while the activity is still alive.
            if (!this@QRIdentificationActivity.isFinishing && !this@QRIdentificationActivity.isDestroyed) {
                DialogUtils.showErrorDialog(this@QRIdentificationActivity, virginError)
            }
        }

        override fun onSuccess(call: Call<SIMDetailsResponse>, response: SIMDetailsResponse?, response1: Response<*>?) {
            val context = this@QRIdentificationActivity
            // Same lifetime guard as onError, so no routing or navigation starts from a finished
            // screen.
            if (context.isFinishing || context.isDestroyed) return

            // Picks the first entry whose mobile number equals the one chosen at startup. A null
            // response or no match ends the call with no dialog and no navigation.
            val matchingDetails = response?.getSIMDetailsList()?.find {
                it.mobileNumber.number.equals(numberDetails?.mobileNumber?.number)
            }

            matchingDetails?.let {
                routeByAccountStatus(it.flowStatusFlags as HashMap<String, Any>)
            }
        }
    }

    /**
     * handleCurrentDevices
     *
     * @param devices The current list of devices.
     */
    private fun handleCurrentDevices(devices: List<DeviceItem>) {
        // Proceeds only when at least one device exists and none is in delivery. For example, two
        // devices with one in DELIVERY_IN_PROGRESS, or an empty list, show the error dialog.
        if (devices.isNotEmpty() && devices.none { it.status == OrderStatus.DELIVERY_IN_PROGRESS }){
            // proceed with SIM activation : start the confirmation fragment
            showSimActivationConfirmation(operationType)
            } else{
                DialogUtils.showConfirmationDialog(
                    this,
                    getString(R.string.label_error),
                    getString(R.string.error_getting_user_number)
                )

            }
        }


    private fun routeByAccountStatus(flags: HashMap<String, Any>) {
        // Cases are tested in order and the first match wins. Flags are compared with == true or
        // == false, so a missing or non-Boolean value matches neither. For example, activated
        // true, id verified false and plan paid true skips cases one and two, then opens the MNP
        // timeline only if is_mnp and is_sim_delivered are both true, otherwise the generic error.
        when {
            // 1. SIM Activated, ID Verified, Plan Paid -> Proceed to Activation Flow
            flags["is_sim_activated"] == true &&
                    flags["is_id_verified"] == true &&
                    flags["is_plan_paid"] == true -> {
                proceedToActivation()
            }

            // 2. Plan not paid -> Show Payment Error
            flags["is_plan_paid"] == false -> {
                showPaymentError()
            }

            // 3. MNP + Delivered -> Open MNP Flow
            flags["is_mnp"] == true && flags["is_sim_delivered"] == true -> {
                openMnpTimeline()
            }

            // 4. Fallback -> Generic Error Dialog
            else -> {
                showGenericError()
            }
        }
    }


    /**
     * The close button calls finishAffinity, which ends this activity and the ones below it in the
     * same task.
     */
    private fun showPaymentError() {
        // Payment Error -------------------------------------------------------------------------
        DialogUtils.showConfirmationDialog(
            this,
            getString(R.string.s15_7_Delivery_Activation_ErrorPopupPayment_Label_Title),
            getString(R.string.s15_7_Delivery_Activation_ErrorPopupPayment_Label_Body),
            getString(R.string.s15_7_Delivery_Activation_ErrorPopupPayment_Button_Retry),
            { _ -> },
            getString(R.string.s15_7_Delivery_Activation_ErrorPopupPayment_Button_Close),
            { _ -> finishAffinity() }
        )
    }

    private fun openMnpTimeline() {
        // When neither flow flag is set, no activity is started, but finish() below still closes
        // this screen.
        val intent = when {
            FeatureFlags2.isNewUserFlow() -> {
                MNPTimelineActivity.newIntent(
                    this, MNPFlow.NEW_USER, true, null
                ).apply {
                    // CLEAR_TASK together with NEW_TASK removes the existing task so the timeline
                    // becomes its root.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

            FeatureFlags2.isAddNewSimFlow() -> {
                // Restarts the task at the home screen, passing the add-new-SIM feedback survey
                // action, the checked number and an MNP marker.
                Intent.makeRestartActivityTask(
                    Intent(this, UDSHomeActivity::class.java).component
                ).apply {
                    putExtra("EXTRA_NPS_ACTION", SurveyType.ADD_NEW_SIM_FEEDBACK.value)
                    putExtra("EXTRA_NUMBER_DETAILS", numberDetails)
                    putExtra("is_mnp", true)
                }
            }

            else -> null
        }

        intent?.let { startActivity(it) }
        finish()
    }

    fun isDeviceOnly(): Boolean {
        // A null operation type counts as not device-only.
        return operationType?.isDeviceOnly() ?: false
    }


    // ---------------------------------------------------------------------------------------------
    // If no routing condition matches come across then we fall here
    // ----------------------------------------------------------------------------------------------
    private fun showGenericError() {
        // Reached for any flag combination that none of the earlier cases in routeByAccountStatus
        // matched.
        DialogUtils.showConfirmationDialog(
            this,
            getString(R.string.label_error),
            getString(R.string.s15_7_Delivery_Activation_ErrorPopupGeneric_Label_Body),
            getString(R.string.s15_7_Delivery_Activation_ErrorPopupPayment_Button_OK)
        )
    }

    private fun proceedToActivation() {
        // Without a number there is nothing to hand on, so the success route silently does
        // nothing.
        if (numberDetails == null) return

        // Hands the number back only when a flow session exists and one of the two flow flags is
        // set. Otherwise it falls back to restarting at home.
        if (VirginApp.getFlowSession() != null && (FeatureFlags2.isNewUserFlow() || FeatureFlags2.isAddNewSimFlow())) {
            // Hand the number details back to the running flow
            val extras = HashMap<String, Any>()
            extras["EXTRA_NUMBER_DETAILS"] = numberDetails!!
            VirginApp.getFlowSession().proceed(this, extras)
        } else {
            // No flow to resume: restart on the home screen
            startActivity(
                Intent.makeRestartActivityTask(
                    Intent(
                        this,
                        UDSHomeActivity::class.java
                    ).component
                )
            )
            finish() // We've sent it to the home activity
        }
    }

    override fun isToolbarEnabled(): Boolean = true

    override fun getAnalyticsScreenName(): String{
        // Only the add-new-SIM flow reports a named screen, chosen by the in-store flag. All other
        // flows report an empty string.
        return if(FeatureFlags2.isAddNewSimFlow()){
            if (flagInStoreVerification) "15.7.a_Delivery_QR_in_store_new_SIM"
            else "15.7.1.a_Delivery_QR_delivery_new_SIM"
        } else ""
    }

    override fun setupViewModel() {
        // Collects the devices flow tied to the activity lifecycle. Errors show the same dialog
        // used when no user number is available.
        launchRepeatOnLifecycleFlow(
            viewModel.devices,
            onSuccess = ::handleCurrentDevices,
            onError = {
                DialogUtils.showConfirmationDialog(
                    this,
                    getString(R.string.label_error),
                    getString(R.string.error_getting_user_number)
                )
            }
        )
    }

    override fun getScreenName(): String {
        return "sim-activation"


    }

    private fun showSimActivationConfirmation(reason: SimChangeReason?) {
        val fragment = SIMActivationConfirmationFragment.newInstance(reason)
        // Hides the QR content so the fragment added to fragment_container is what the user sees.
        binding.container.visibility = android.view.View.GONE
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                fragment,
                "SIM_ACTIVATION_TAG"
            )
            .commit()
    }

    override fun hasCustomMenu(): Boolean {
        // Device-only operations always report a custom menu, in addition to whatever the base
        // class decides.
        return super.hasCustomMenu() || isDeviceOnly()
    }

    @Suppress("OverrideDeprecatedMigration")
    override fun onBackPressed() {
        // For device-only operations, back opens an abort dialog instead of leaving. Its primary
        // button starts the home screen, and the secondary button has no handler attached.
        if (operationType?.isDeviceOnly() == true) {
            ErrorPopups.showDialogWithPrimary(
                this,
                titleRes = R.string.Generic_DeviceDeliveryAbortPopup_DeliveryInProgress_Label_Title,
                bodyRes = R.string.Generic_DeviceDeliveryAbortPopup_DeliveryInProgress_Label_Text,
                primaryRes = R.string.Generic_DeviceDeliveryAbortPopup_DeliveryInProgress_Button_EndFlow,
                onPrimaryClick = { UDSHomeActivity.start(this, null, null) },
                secondaryRes = R.string.Generic_DeviceDeliveryAbortPopup_DeliveryInProgress_Button_Dismiss
            )
        } else {
            // If not device only, default back behavior
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item shows the same abort dialog as back and returns true to consume the
        // click. Every other item or operation goes to the base handling.
        if (operationType?.isDeviceOnly() == true && item.itemId == R.id.action_close) {
            ErrorPopups.showDialogWithPrimary(
                this,
                titleRes = R.string.Generic_DeviceDeliveryAbortPopup_DeliveryInProgress_Label_Title,
                bodyRes = R.string.Generic_DeviceDeliveryAbortPopup_DeliveryInProgress_Label_Text,
                primaryRes = R.string.Generic_DeviceDeliveryAbortPopup_DeliveryInProgress_Button_EndFlow,
                onPrimaryClick = { UDSHomeActivity.start(this, null, null) },
                secondaryRes = R.string.Generic_DeviceDeliveryAbortPopup_DeliveryInProgress_Button_Dismiss
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
