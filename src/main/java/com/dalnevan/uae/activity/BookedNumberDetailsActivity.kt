/*
 * Shows one booked mobile number with its PUK, name, SIM-type actions, number-transfer status and
 * eSIM device eligibility, and routes the user into SIM replacement, eSIM move or SIM blocking
 * flows. initData reads the NumberDetails extra, starts a change-number fee request and binds the
 * views, while onResume refetches the user's numbers only when no details are held and records an
 * analytics screen. Button taps set the shared isActivationRequested and isReplaceSimRequested
 * flags, which later asynchronous callbacks read to pick the next screen. The location step ends
 * in tryGetUserLocation, which feeds handleLocation, then a server location check, ID status
 * validation, and finally an eligibility check or store activation. Every request is enqueued with
 * a VirginCallback that either shows an error dialog or starts the next activity.
 */
package com.dalnevan.uae.activity

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityBookedNumberDetailsBinding
import com.dalnevan.uae.fragment.LocationOutsideUaeDialogFragment
import com.dalnevan.uae.fragment.SuccessfullyAnimationDialog
import com.dalnevan.uae.model.ChangeNumberFees
import com.dalnevan.uae.model.FeesDetails
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.IDUpdateStatusDetails.IDUpdateStatus
import com.dalnevan.uae.model.MobileNumber
import com.dalnevan.uae.model.MyNumbers
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.UserBiometricDetails
import com.dalnevan.uae.model.CheckVPNResponse as VpnCheckResponse
import com.dalnevan.uae.model.enums.ActivationType
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.AccountStatus2 as IdStatus
import com.dalnevan.uae.model.enums.IdType as IdentityDocumentType
import com.dalnevan.uae.model.enums.RequestStatus
import com.dalnevan.uae.model.enums.SimType
import com.dalnevan.uae.util.AccountStatusHolder
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.AppLogger
import com.dalnevan.uae.util.Logger2
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.ClipboardUtils as ClipboardHelper
import com.dalnevan.uae.util.DeviceEligibilityChecker
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.Prefs
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserSession

import app.location.LocationProvider as LocationHelper
import vpn.VpnDetector

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

import ui.base.activity.ViewBindingActivity

import app.extensions.clickDebounced
import app.extensions.longClick
import app.extensions.PermissionHelper
import extensions.ViewVisibility

class BookedNumberDetailsActivity : ViewBindingActivity<ActivityBookedNumberDetailsBinding>() {

    /**
     * Null until initData reads the intent extra or myNumbersCallback reloads it from
     * SessionManager. Most view code force-unwraps it, so binding must only run after one of those
     * has set it.
     */
    private var numberDetails: NumberDetails? = null
    private var changeNumberFees: ChangeNumberFees? = null
    private var mobileNumber: MobileNumber? = null
    private var simType: SimType? = null
    /**
     * These two flags record which button started the flow. requestEsimReplacement reads them when
     * the eligibility check succeeds: isActivationRequested leads to eSIM activation, and
     * isReplaceSimRequested leads to delivery-cancellation fees. Every entry point sets both, so
     * the last tap wins.
     */
    private var isActivationRequested = false
    private var isReplaceSimRequested = false
    /**
     * Holds the last isLocationInUAE result and is written by tryGetUserLocation before
     * handleLocation reads it. It is reset to false when the lookup throws.
     */
    private var isInsideUae = false

    /**
     * Read from the intent on first access. When it is absent, validateIdStatus lets grace-period,
     * suspended, deactivation, rejected and expired cases through instead of opening the rejection
     * screen.
     */
    private val idUpdateStatusDetails: IDUpdateStatusDetails? by lazy {
        intent.getParcelableExtra("EXTRA_ID_UPDATE_STATUS_DETAILS")
    }

    private val showTransferSuccessPopup: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_SHOW_TRANSFER_SUCCESS_POPUP", false)
    }

    /**
     * Captured once when the instance is constructed, so a profile change during the activity's
     * life is not seen here. It selects between the eSIM eligibility path for EID and store
     * activation for the other three document types.
     */
    private val idType: IdentityDocumentType = UserSession.getUserProfile().idType
    private val locationHelper: LocationHelper by lazy { LocationHelper(this) }

    /**
     * Keeps the latest change-number fee response in changeNumberFees, which may be null if the
     * body is empty. Failures only show the shared error dialog.
     */
    private val changeNumberFeesCallback = object : VirginCallback<ChangeNumberFees>() {
        override fun onError(call: Call<ChangeNumberFees>, body: ResponseBody?, virginError: VirginError) {
            DialogUtils.showErrorDialog(this@BookedNumberDetailsActivity, virginError)
        }

        override fun onSuccess(call: Call<ChangeNumberFees>, fees: ChangeNumberFees?, response: Response<*>?) {
            changeNumberFees = fees
        }
    }

    /**
     * Decides the next screen after the delivery-cancellation fees arrive. A positive total with
     * an expired stored card goes first through SensitiveTransactionActivity to
     * CreditCardExpiryActivity, passing ReplaceSIMActivity as the destination, and returns early.
     * For example, a totalPrice of 25.0 with an expired card takes that branch, while 0.0 skips it
     * whatever the card state.
     */
    private val deliveryFeesCallback = object : VirginCallback<FeesDetails>() {
        override fun onError(call: Call<FeesDetails>, error: ResponseBody, virginError: VirginError) {
            DialogUtils.showErrorDialog(this@BookedNumberDetailsActivity, virginError)
        }

        override fun onSuccess(call: Call<FeesDetails>, fee: FeesDetails, response: Response<*>?) {
            if (fee.price.totalPrice > 0f && CreditCardStore.isCreditCardExpired()) {
                val intent = Intent(this@BookedNumberDetailsActivity, SensitiveTransactionActivity::class.java).apply {
                    putExtra("intent_sensitive_trans_class_key", CreditCardExpiryActivity::class.java)
                    putExtra("IS_BLOCK_ACTION_MODE", true)
                    putExtra("intent_destination_class_key", ReplaceSIMActivity::class.java)
                    putExtra("EXTRA_NUMBER_DETAILS", this@BookedNumberDetailsActivity.numberDetails)
                }
                this@BookedNumberDetailsActivity.startActivity(intent)
                return
            }

            // Non-activated numbers are sent to the biometric check instead of replacement.
            // Activated numbers go to ReplaceSIMActivity behind SensitiveTransactionActivity, with
            // both block extras set to true.
            if (!this@BookedNumberDetailsActivity.numberDetails!!.isActivated()) {
                this@BookedNumberDetailsActivity.checkBiometricAvailability()
            } else {
                val intent = Intent(this@BookedNumberDetailsActivity, SensitiveTransactionActivity::class.java).apply {
                    putExtra("intent_sensitive_trans_class_key", ReplaceSIMActivity::class.java)
                    putExtra("EXTRA_NUMBER_DETAILS", this@BookedNumberDetailsActivity.numberDetails)
                    putExtra("EXTRA_BLOCK_SIM", true)
                    putExtra("EXTRA_BLOCK_SIM_AND_GET_NEW_ONE", true)
                }
                this@BookedNumberDetailsActivity.startActivity(intent)
            }
        }
    }

    /**
     * Used only by fetchMyNumbers, which onResume calls when no details are held.
     */
    private val myNumbersCallback = object : VirginCallback<MyNumbers>() {
        override fun onError(call: Call<MyNumbers>, error: ResponseBody, virginError: VirginError) {
            // Checks both active and finishing state, so a failure that lands after the user left
            // does not touch the binding or show a dialog.
            if (this@BookedNumberDetailsActivity.isActivityActive() && !this@BookedNumberDetailsActivity.isFinishing) {
                ViewVisibility.hide(this@BookedNumberDetailsActivity.binding!!.progressView)
                DialogUtils.showErrorDialog(this@BookedNumberDetailsActivity, virginError)
            }
        }

        override fun onSuccess(call: Call<MyNumbers>, myNumbersResponse: MyNumbers, response: Response<*>?) {
            if (!this@BookedNumberDetailsActivity.isFinishing && !this@BookedNumberDetailsActivity.isDestroyed) {
                ViewVisibility.hide(this@BookedNumberDetailsActivity.binding!!.progressView)
                // The number list is saved first, then the details are read back from
                // SessionManager. The same three fields initData sets are refilled and the whole
                // screen is rebound.
                NumberStore.saveClientNumbers(myNumbersResponse.numbers)
                this@BookedNumberDetailsActivity.numberDetails = SessionManager.getNumberDetails()
                this@BookedNumberDetailsActivity.mobileNumber = this@BookedNumberDetailsActivity.numberDetails!!.mobileNumber
                this@BookedNumberDetailsActivity.simType = this@BookedNumberDetailsActivity.numberDetails!!.simType
                this@BookedNumberDetailsActivity.bindNumberDetails()
            }
        }

    }

    /**
     * Returns true only when no ID problem blocks the action. On false it has already opened a
     * screen, so callers just stop. Review states are checked first: an UNDER_REVIEW extra or an
     * ALMOST_THERE profile opens IdUpdateUnderReviewActivity even if the profile is also
     * SUSPENDED.
     */
    private fun validateIdStatus(): Boolean {
        if (isIdUnderReview() || isIdAlmostThere()) {
            startActivity(Intent(this, IdUpdateUnderReviewActivity::class.java))
            return false
        }

        val idStatus = UserSession.getUserProfile().idStatus
        val statusDetails = AccountStatusHolder.getIdUpdateStatusDetails()
        val statusDetailsStatus = statusDetails?.status

        // The rejection screen receives the intent's status details, so the problem states only
        // block when that extra exists. For example, a SUSPENDED profile with no extra falls
        // through and returns true.
        if ((idStatus == IdStatus.GRACE_PERIOD ||
                        idStatus == IdStatus.SUSPENDED ||
                        idStatus == IdStatus.DEACTIVATION ||
                        statusDetailsStatus == IDUpdateStatus.REJECTED ||
                        statusDetailsStatus == IDUpdateStatus.EXPIRED) &&
                        idUpdateStatusDetails != null) {

            val intent = Intent(this, ActivityRejectExpiredID::class.java)
            intent.putExtra("EXTRA_ID_UPDATE_STATUS_DETAILS", idUpdateStatusDetails)
            startActivity(intent)
            return false
        }

        return true
    }

    private fun launchEsimActivation() {
        startActivity(Intent(this, ESIMActivationActivity::class.java))
    }

    /**
     * Called from the eligibility success path. It only starts the fees request, and
     * deliveryFeesCallback chooses the screen that follows.
     */
    private fun requestDeliveryCancellation() {
        fetchDeliveryCancellationFees()
    }

    /**
     * Copies numberForDisplay, the same text numberLabel shows when no transfer is pending. The
     * label string is the message handed to ClipboardHelper, and numberDetails must be non-null
     * here.
     */
    private fun copyNumberToClipboard() {
        val message = getString(R.string.label_number_copied)
        ClipboardHelper.copyToClipboard(this, message, numberDetails!!.mobileNumber.numberForDisplay)
    }

    /**
     * The request type is the DELIVERY_CANCELLATION enum value. The callback is wrapped by
     * showDialogWithTitle with the loading and please-wait strings before it is enqueued.
     */
    private fun fetchDeliveryCancellationFees() {
        ApiClient.feesApi(this)
                .getFees(FeesDetails.DeliveryRequestType.DELIVERY_CANCELLATION.value)
                .enqueue(
                        deliveryFeesCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait)
                )
    }

    /**
     * Fired once from initData with no showDialogWithTitle wrapper, so the user sees nothing from
     * it unless it fails.
     */
    private fun fetchChangeNumberFees() {
        ApiClient.numbersApi(this)
                .getChangeNumberFees()
                .enqueue(changeNumberFeesCallback)
    }

    /**
     * Reached from deliveryFeesCallback for non-activated numbers. When biometric details report
     * available, GetYourSimNowActivity opens; otherwise store activation opens. Errors are shown
     * only while the activity is active.
     */
    private fun checkBiometricAvailability() {
        ApiClient.biometricApi(this).getBiometricDetails()
                .enqueue(object : VirginCallback<UserBiometricDetails>() {
                    override fun onError(call: Call<UserBiometricDetails>, error: ResponseBody, virginError: VirginError) {
                        if (!this@BookedNumberDetailsActivity.isActivityActive()) {
                            return
                        }
                        DialogUtils.showErrorDialog(this@BookedNumberDetailsActivity, virginError)
                    }

                    override fun onSuccess(call: Call<UserBiometricDetails>, userBiometricDetails: UserBiometricDetails, response: Response<*>?) {
                        if (userBiometricDetails.available) {
                            this@BookedNumberDetailsActivity.startActivity(Intent(this@BookedNumberDetailsActivity, GetYourSimNowActivity::class.java))
                        } else {
                            this@BookedNumberDetailsActivity.openStoreSimActivation()
                        }
                    }
                }.showDialogWithTitle(this, R.string._checking, R.string._please_wait))
    }

    /**
     * Shows the progress view first. myNumbersCallback hides it on either outcome, but only while
     * the activity is still usable.
     */
    private fun fetchMyNumbers() {
        ViewVisibility.show(binding!!.progressView)
        ApiClient.numbersApi(this).getMyNumbers().enqueue(myNumbersCallback)
    }

    /**
     * Passes the VirginError itself as an extra, so that type must match one of the Intent extra
     * types.
     */
    private fun openEligibilityError(virginError: VirginError) {
        val intent = Intent(this, EligibilityCheckErrorsActivity::class.java)
        intent.putExtra("EXTRA_ELIGIBILITY_CHECK_ERROR", virginError)
        startActivity(intent)
    }

    /**
     * Applies the location gate in order. A null location does nothing, a location outside the UAE
     * shows LocationOutsideUaeDialogFragment, and an active local VPN shows the VPN popup. Only
     * then is the server asked to confirm the coordinates. A confirmed location still has to pass
     * validateIdStatus before EID users go to the eSIM eligibility check and the other ID types go
     * to store activation.
     */
    private fun handleLocation(location: android.location.Location?) {
        if (location == null) return

        if (this.isInsideUae) {
            if (!VpnDetector.isVpnActive(this)) {
                checkVpnLocation(location) { isValid ->
                    if (isValid) {
                        if (!validateIdStatus()) return@checkVpnLocation

                        when (idType) {
                            IdentityDocumentType.EID -> requestEsimReplacement()
                            IdentityDocumentType.PASSPORT,
                            IdentityDocumentType.GCC_ID,
                            IdentityDocumentType.DIPLOMAT_ID -> openStoreSimIfIdValid()
                        }
                    } else {
                        showLocationOutsidePopup()
                    }
                }
            } else {
                showVpnPopup()
            }
        } else {
            val dialog = LocationOutsideUaeDialogFragment.newInstance()
            dialog.show(supportFragmentManager, LocationOutsideUaeDialogFragment.TAG)
        }
    }

    /**
     * Returns false when there is no profile or no ID status.
     */
    private fun isIdAlmostThere(): Boolean {
        val userProfile = UserSession.getUserProfile()
        return userProfile != null && userProfile.idStatus != null && userProfile.idStatus == IdStatus.ALMOST_THERE
    }

    /**
     * Reads the lazy intent extra, so a missing extra counts as not under review.
     */
    private fun isIdUnderReview(): Boolean {
        return idUpdateStatusDetails != null && idUpdateStatusDetails!!.status == IDUpdateStatus.UNDER_REVIEW
    }

    private fun showLocationOutsidePopup() {
        DialogUtils.showConfirmationDialog(this, getString(R.string.Generic_ESIMLocationPopup_Label_Title), getString(R.string.Generic_ESIMLocationPopup_Label_Text), getString(R.string.Generic_ESIMLocationPopup_Button_Close), { it.dismiss() })
    }

    private fun showVpnPopup() {
        DialogUtils.showConfirmationDialog(this, getString(R.string.Generic_VPNPopup_Label_Title), getString(R.string.Generic_VPNPopup_Label_Text), getString(R.string.Generic_VPNPopup_Button), { it.dismiss() })
    }

    /**
     * Wired to both block buttons. It clears both flags, so a later eligibility success started by
     * an earlier tap opens nothing. EID users must pass validateIdStatus before the
     * delivery-cancellation fees request; other ID types go straight to store activation without
     * the ID check.
     */
    private fun onGetNewSimClicked() {
        isActivationRequested = false
        isReplaceSimRequested = false
        if (idType == IdentityDocumentType.EID) {
            if (!validateIdStatus()) return
            fetchDeliveryCancellationFees()
        } else {
            openStoreSimActivation()
        }
    }

    /**
     * Wired to getNewSIMCardButton and marks the replacement path, so an eligibility success leads
     * to delivery-cancellation fees. With permission already held it calls
     * requestLocationPermission directly. Otherwise an explanatory dialog offers the same call,
     * and its Cancel button has no action.
     */
    private fun requestGpsPermission() {
        isActivationRequested = false
        isReplaceSimRequested = true

        if (PermissionHelper.hasLocationPermission(this)) {
            requestLocationPermission()
        } else {
            DialogUtils.showConfirmationDialog(
                    this, getString(R.string.s18_1_Permission_GPSNotGrantedPopup_Label_Title),
                    getString(R.string.s18_1_Permission_GPSNotGrantedPopup_Label_Body),
                    R.drawable.ic_location_map,
                    getString(R.string.s18_1_Permission_GPSNotGrantedPopup_Button_Request), { requestLocationPermission() },
                    getString(R.string.s18_1_Permission_GPSNotGrantedPopup_Button_Cancel), null
            )
        }
    }

    /**
     * Wired to both eSIM move buttons and marks the activation path. When the remote config turns
     * the geolocation check on, the flow waits for location exactly like requestGpsPermission.
     * When it is off, the location and VPN checks are skipped, and the flow goes straight to ID
     * validation and the same document-type switch used in handleLocation.
     */
    private fun startSimReplacementFlow() {
        this.isActivationRequested = true
        this.isReplaceSimRequested = false

        if (AppConfig.getInstance().getConfig().isGeolocationCheckEnabled()) {
            if (PermissionHelper.hasLocationPermission(this)) {
                requestLocationPermission()
            } else {
                DialogUtils.showConfirmationDialog(
                        this,
                        getString(R.string.s18_1_Permission_GPSNotGrantedPopup_Label_Title),
                        getString(R.string.s18_1_Permission_GPSNotGrantedPopup_Label_Body),
                        R.drawable.ic_location_map,
                        getString(R.string.s18_1_Permission_GPSNotGrantedPopup_Button_Request),
                        { requestLocationPermission() },
                        getString(R.string.s18_1_Permission_GPSNotGrantedPopup_Button_Cancel), null
                )
            }
        } else {
            if (!validateIdStatus()) return
            when (idType) {
                IdentityDocumentType.EID -> requestEsimReplacement()
                IdentityDocumentType.PASSPORT,
                IdentityDocumentType.GCC_ID,
                IdentityDocumentType.DIPLOMAT_ID -> openStoreSimIfIdValid()
            }
        }
    }

    private fun openNumbersForIdActivity() {
        startActivity(Intent(this, NumbersForIDActivity::class.java))
    }

    /**
     * handleLocation and startSimReplacementFlow have already run validateIdStatus, so on those
     * paths it runs a second time. A passing check opens nothing, so only a failing one has an
     * effect.
     */
    private fun openStoreSimIfIdValid() {
        if (!validateIdStatus()) return
        openStoreSimActivation()
    }

    private fun openStoreSimActivation() {
        startActivity(Intent(this, StoreSIMActivationActivity::class.java))
    }

    /**
     * Sets the action buttons from the product category, activation state and SIM type, then sets
     * the eSIM eligibility labels. A broadband product returns early: it only retitles
     * getNewSIMCardButton and hides the four other actions, so its eligibility labels are not
     * updated here.
     */
    private fun updateActionButtons() {
        val productDetails = FeatureFlags.getCurrentProduct()

        // Broadband scenario
        if (productDetails != null && productDetails.productCategory == CustomerSegment.BROADBAND) {
            if (numberDetails!!.isActivated()) {
                binding!!.getNewSIMCardTitle.setText(getString(R.string.s2_2_3_a_Number_Detail_Button_LostSIM))
            } else {
                binding!!.getNewSIMCardTitle.setText(getString(R.string.s2_2_3_a_Number_Detail_Button_AddSIM))
            }

            ViewVisibility.hide(binding!!.blockMySIMButton)
            ViewVisibility.hide(binding!!.moveToEsimButton)
            ViewVisibility.hide(binding!!.moveEsimToNewDeviceButton)
            ViewVisibility.hide(binding!!.blockMyEsim)

            return
        }

        // Mobile activated scenario
        if (numberDetails!!.isActivated()) {
            // Only PHYSICAL and EMBEDDED are handled. A null or other SIM type leaves every button
            // as the layout or an earlier bind set it.
            if (this.simType === SimType.PHYSICAL) {
                ViewVisibility.show(binding!!.moveToEsimButton)
                ViewVisibility.show(binding!!.blockMySIMButton)

                ViewVisibility.hide(binding!!.moveEsimToNewDeviceButton)
                ViewVisibility.hide(binding!!.getNewSIMCardButton)
                ViewVisibility.hide(binding!!.blockMyEsim)
            } else if (this.simType === SimType.EMBEDDED) {
                ViewVisibility.show(binding!!.moveEsimToNewDeviceButton)
                ViewVisibility.show(binding!!.getNewSIMCardButton)
                ViewVisibility.show(binding!!.blockMyEsim)

                ViewVisibility.hide(binding!!.moveToEsimButton)
                ViewVisibility.hide(binding!!.blockMySIMButton)
            }
        } else {
            // Mobile but not yet activated
            if (this.simType === SimType.PHYSICAL) {
                ViewVisibility.show(binding!!.moveToEsimButton)
                ViewVisibility.hide(binding!!.moveEsimToNewDeviceButton)
            } else if (this.simType === SimType.EMBEDDED) {
                ViewVisibility.hide(binding!!.moveToEsimButton)
                ViewVisibility.show(binding!!.moveEsimToNewDeviceButton)
            }

            // For a non-activated number, getNewSIMCardButton is shown and both block buttons are
            // hidden whatever the SIM type.
            ViewVisibility.show(binding!!.getNewSIMCardButton)
            ViewVisibility.hide(binding!!.blockMySIMButton)
            ViewVisibility.hide(binding!!.blockMyEsim)
        }

        // ESIM eligibility section (common part)
        if (DeviceEligibilityChecker.isEsimSupported(this)) {
            // Both labels always get the same text and icon. The drawable goes in the start slot,
            // so it follows the layout direction.
            binding!!.deviceEligibilityLabel.setText(R.string.s2_2_3_Number_Detail_Label_ESIMEligible)
            binding!!.deviceEligibilityEsimLabel.setText(R.string.s2_2_3_Number_Detail_Label_ESIMEligible)

            binding!!.deviceEligibilityLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_green_circle_with_check, 0, 0, 0
            )
            binding!!.deviceEligibilityEsimLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_green_circle_with_check, 0, 0, 0
            )
        } else {
            binding!!.deviceEligibilityLabel.setText(R.string.s2_2_3_Number_Detail_Label_ESIMNotEligible)
            binding!!.deviceEligibilityEsimLabel.setText(R.string.s2_2_3_Number_Detail_Label_ESIMNotEligible)

            binding!!.deviceEligibilityLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_red_x_circle, 0, 0, 0
            )
            binding!!.deviceEligibilityEsimLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_red_x_circle, 0, 0, 0
            )
        }
    }

    /**
     * Fills the screen from numberDetails and mobileNumber, then calls updateActionButtons. There
     * are three states: activated, where the transfer bubble reflects the transfer status;
     * terminated; and anything else. The last two both show the no-active-SIM bubble. No branch
     * re-enables or undims the views it disables or dims, so a rebind within the same instance
     * keeps them that way.
     */
    private fun bindNumberDetails() {
        val numberDetails = this.numberDetails!!

        if (numberDetails.isActivated()) {
            ViewVisibility.hide(binding!!.renewalInfoLabel)
        } else {
            ViewVisibility.show(binding!!.renewalInfoLabel)
        }

        // A null or empty name leaves whatever text nameButton already had.
        if (!TextUtils.isEmpty(numberDetails.numberName)) {
            binding!!.nameButton.setText(numberDetails.numberName)
        }

        binding!!.numberLabel.setText(mobileNumber!!.numberForDisplay)
        binding!!.pukCodeLabel.setText(getString(R.string.s2_2_3_Number_Detail_Label_PUK, numberDetails.pukCode))

        if (numberDetails.isActivated()) {
            binding!!.numberStatusBubbleLayout.visibility = View.GONE
            // While a transfer is not yet COMPLETED and a transferring number exists, that number
            // replaces the main one and the PUK is hidden. For example, a PENDING transfer shows
            // the incoming number greyed out.
            if (numberDetails.getTransferringRecentStatus() != null) {
                if (numberDetails.getTransferringMobileNumber() != null) {
                    if (numberDetails.getTransferringRecentStatus() !== RequestStatus.COMPLETED) {
                        binding!!.numberLabel.setText(numberDetails.getTransferringMobileNumber()!!.getNumberForDisplay())
                        binding!!.pukCodeLabel.setVisibility(View.GONE)
                    }
                }
                binding!!.layoutMnpStatusBubble.setVisibility(View.VISIBLE)
                // Set every time an activated number with any transfer status is bound, including
                // statuses that then hide the bubble in the else branch.
                Prefs.getDefaultPrefs().edit().putBoolean("PREF_SHOULD_SHOW_NPS", true).apply()
                when (numberDetails.getTransferringRecentStatus()) {
                    RequestStatus.PENDING,
                    RequestStatus.APPROVED, RequestStatus.SUBMITTED -> {

                        // Arrow drawable
                        binding!!.imgMnpStatusBubbleArrow.setBackgroundResource(R.drawable.ic_bubble_arrow_up_blue)

                        // Status label
                        binding!!.labelMnpStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.mnp_status_in_progress))
                        binding!!.labelMnpStatus.setText(R.string.s2_2_3_Number_Detail_MNPStatus_Label_InProgress)

                        // Button text
                        binding!!.labelMnpStatusDetails.setText(R.string.s2_2_3_Number_Detail_MNPStatus_Button_InProgress)

                        // Disable incoming transferring number
                        binding!!.numberLabel.setTextColor(ContextCompat.getColor(this, R.color.VERY_LIGHT_GRAY))
                        binding!!.numberLabel.setEnabled(false)
                        binding!!.nameButton.setAlpha(0.3f)
                        binding!!.nameButton.setEnabled(false)
                    }

                    RequestStatus.REJECTED, RequestStatus.FAILED_TO_SUBMIT -> {
                        // Arrow drawable
                        binding!!.imgMnpStatusBubbleArrow.setBackgroundResource(R.drawable.ic_bubble_arrow_up_red)

                        // Status label
                        binding!!.labelMnpStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.mnp_status_rejected))
                        binding!!.labelMnpStatus.setText(R.string.s2_2_3_Number_Detail_MNPStatus_Label_Failed)

                        // Button text
                        binding!!.labelMnpStatusDetails.setText(R.string.s2_2_3_Number_Detail_MNPStatus_Button_Failed)

                        // Disable incoming transferring number
                        binding!!.numberLabel.setTextColor(ContextCompat.getColor(this, R.color.VERY_LIGHT_GRAY))
                        binding!!.numberLabel.setEnabled(false)
                        binding!!.nameButton.setAlpha(0.3f)
                        binding!!.nameButton.setEnabled(false)
                    }

                    // A completed transfer only recolors the bubble and its texts; the number and
                    // name stay enabled.
                    RequestStatus.COMPLETED -> {
                        // Arrow drawable
                        binding!!.imgMnpStatusBubbleArrow.setBackgroundResource(R.drawable.ic_bubble_arrow_up_green)

                        // Status label
                        binding!!.labelMnpStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.mnp_status_approved))
                        binding!!.labelMnpStatus.setText(R.string.s2_2_3_Number_Detail_MNPStatus_Label_Completed)

                        // Button text
                        binding!!.labelMnpStatusDetails.setText(R.string.s2_2_3_Number_Detail_MNPStatus_Button_Completed)
                    }

                    else -> {
                        // Any other status hides the bubble, even though it was just made visible
                        // above.
                        binding!!.layoutMnpStatusBubble.setVisibility(View.GONE)
                    }
                }
            } else {
                binding!!.layoutMnpStatusBubble.setVisibility(View.GONE)
            }

        } else if (numberDetails.isTerminated()) {
            // Terminated numbers disable numberLabel as well as greying it out. The final else
            // greys it but leaves it enabled.
            binding!!.numberStatusBubbleLayout.setVisibility(View.VISIBLE)
            binding!!.numberStatusLabel.setText(R.string.s2_2_3_Number_Detail_Status_Label_NoActiveSIM)

            binding!!.layoutMnpStatusBubble.setVisibility(View.GONE)

            // Disable incoming transferring number
            binding!!.numberLabel.setTextColor(ContextCompat.getColor(this, R.color.VERY_LIGHT_GRAY))
            binding!!.numberLabel.setEnabled(false)
            binding!!.nameButton.setAlpha(0.3f)
            binding!!.nameButton.setEnabled(false)
        } else {
            binding!!.numberStatusBubbleLayout.setVisibility(View.VISIBLE)
            binding!!.numberStatusLabel.setText(R.string.s2_2_3_Number_Detail_Status_Label_NoActiveSIM)
            binding!!.layoutMnpStatusBubble.setVisibility(View.GONE)
            binding!!.numberLabel.setTextColor(ContextCompat.getColor(this, R.color.VERY_LIGHT_GRAY))
            binding!!.nameButton.setAlpha(0.3f)
            binding!!.nameButton.setEnabled(false)

        }

        updateActionButtons()
    }

    /**
     * Sends the coordinates, plus a fixed third argument, to the server and hands isValid to the
     * callback. The callback runs only on success while the activity is active. On error the
     * dialog is shown instead, and the caller's flow stops.
     */
    private fun checkVpnLocation(location: android.location.Location, callback: (Boolean) -> Unit) {
        ApiClient.apiService(this)
                .checkLocation(location.latitude, location.longitude, "3")
                .enqueue(object : VirginCallback<VpnCheckResponse>() {
                    override fun onError(call: Call<VpnCheckResponse>?, body: ResponseBody?, virginError: VirginError) {
                        if (this@BookedNumberDetailsActivity.isActivityActive()) {
                            DialogUtils.showErrorDialog(this@BookedNumberDetailsActivity, virginError)
                        }
                    }

                    override fun onSuccess(call: Call<VpnCheckResponse>?, vpnResponse: VpnCheckResponse, response: Response<*>?) {
                        if (this@BookedNumberDetailsActivity.isActivityActive()) {
                            callback(vpnResponse.isValid)
                        }
                    }
                }.showDialogWithTitle(this, R.string._loading, R.string._checking))
    }

    /**
     * Checks eligibility for the eSIMReplacement activation type. Success carries no body, so only
     * the outcome matters. The screen that follows depends on the flags at response time, not at
     * request time.
     */
    private fun requestEsimReplacement() {
        ApiClient.eligibilityApi(this)
                .checkEligibility(ActivationType.eSIMReplacement.id)
                .enqueue(object : VirginCallback<Void?>() {
                    override fun onError(call: Call<Void?>?, body: ResponseBody?, virginError: VirginError) {
                        openEligibilityError(virginError)
                    }

                    override fun onSuccess(call: Call<Void?>?, value: Void?, response: Response<*>?) {
                        if (isActivationRequested) {
                            launchEsimActivation()
                        } else if (isReplaceSimRequested) {
                            requestDeliveryCancellation()
                        }
                    }
                }.showDialogWithTitle(this, R.string._please_wait, R.string._checking))
    }

    /**
     * Listeners are attached to every action button whatever its visibility, and
     * updateActionButtons decides which ones the user can reach. Paired buttons share a handler,
     * so the physical and eSIM variants run the same flow.
     */
    override fun initViews() {
        val binding = binding!!

        clickDebounced(binding.moveToEsimButton) {
            startSimReplacementFlow()
        }

        clickDebounced(binding.moveEsimToNewDeviceButton) {
            startSimReplacementFlow()
        }

        clickDebounced(binding.getNewSIMCardButton) {
            requestGpsPermission()
        }

        clickDebounced(binding.blockMySIMButton) {
            onGetNewSimClicked()
        }

        clickDebounced(binding.blockMyEsim) {
            onGetNewSimClicked()
        }

        clickDebounced(binding.btnCopy) {
            copyNumberToClipboard()
        }

        clickDebounced(binding.numberLabel) {
            openNumbersForIdActivity()
        }

        longClick(binding.numberLabel) {
            copyNumberToClipboard()
        }
    }

    /**
     * An extra that is missing, or has no mobile number, shows a toast and finishes the activity
     * before any request or binding, because bindNumberDetails force-unwraps both fields.
     */
    override fun initData() {
        numberDetails = intent.getParcelableExtra("EXTRA_NUMBER_DETAILS")

        if (numberDetails != null && numberDetails!!.mobileNumber != null) {
            mobileNumber = numberDetails!!.mobileNumber
            simType = numberDetails!!.simType
        } else {
            Toast.makeText(this, "Please pass numberDetails EXTRA_NUMBER_DETAILS data with MobileNumber", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Its result arrives asynchronously and only fills changeNumberFees.
        fetchChangeNumberFees()

        // The listener's callback is empty, so the end of the animation triggers no action here.
        if (showTransferSuccessPopup) {
            val dialog = SuccessfullyAnimationDialog.newInstance(
                    object : SuccessfullyAnimationDialog.AnimationListener { override fun onAnimationFinished(dialog: SuccessfullyAnimationDialog) {} },
                    getString(R.string.label_request_resubmited),
                    true
            )
            dialog.show(supportFragmentManager, "SuccessfullyAnimationDialog")
        }


        setSupportActionBar(binding!!.toolbarActionbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            supportActionBar!!.setTitle(getTitle())
        }

        setStatusBarColorRes(R.color.VIRGIN_RED)

        bindNumberDetails()
    }

    /**
     * Runs in lifecycleScope, so it is cancelled with the activity's lifecycle. isInsideUae must
     * be set before handleLocation reads it. A null current location ends silently. Any exception
     * is logged, resets isInsideUae to false and calls handleLocation(null), which returns at
     * once.
     */
    fun tryGetUserLocation() {
        lifecycleScope.launch {
            try {
                isInsideUae = locationHelper.isLocationInUAE()
                val loc = locationHelper.getCurrentLocation()

                if (loc != null) {
                    handleLocation(loc)
                }
            } catch (e: Exception) {
                Logger2.logError("LocationCheck", "Failed to determine location: ${e.message}", e)

                isInsideUae = false

                handleLocation(null)
            }
        }
    }

    /**
     * Results go to onLocationPermissionResult after the base class has handled them.
     */
    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        onLocationPermissionResult(requestCode, grantResults)
    }

    /**
     * When details are held, the progress view is just hidden. Otherwise the full number list is
     * fetched, and the screen is rebound on success.
     */
    protected override fun onResume() {
        super.onResume()
        if (numberDetails == null) {
            fetchMyNumbers()
        } else {
            ViewVisibility.hide(binding!!.progressView)
        }

        // The checks run in order, so an activated number with a transfer in progress is tracked
        // as Number_detail. A number that matches none of the three cases is not tracked.
        numberDetails?.let {
            if (it.isActivated()) {
                AnalyticsTracker.trackScreen("Number_detail")
            } else if (it.isDeactivated()) {
                AnalyticsTracker.trackScreen("Number_detail_deactivated_SIM")
            } else if (it.transferringMobileNumber != null) {
                AnalyticsTracker.trackScreen("Number_detail_MNP_status_in_progress")
            }
        }
    }


    companion object
}
