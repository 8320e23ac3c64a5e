/*
 * Screen for a pending identity document update, from which the user can continue by delivery or
 * scan, open a store locator, or cancel. On each resume it fetches the update status; when that
 * succeeds it fetches the ID update delivery fees; when that succeeds it renders the views from
 * the user profile, the remote config's allowed update channels and the launch extras. The
 * idUpdateStatus and idType fields are set only by that chain, so the continue action reloads
 * while they are still unset. In MNP resubmission mode the labels change, continue opens the
 * get-SIM screen, and cancel asks for confirmation and cancels the porting request instead of
 * resetting the ID update status.
 */
package com.dalnevan.uae.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import ui.base.activity.ViewBindingActivity
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityIdUpdateInitiatedBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.FeesDetails
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.IDUpdateStatusDetails.IDUpdateStatus.COMPLETED
import com.dalnevan.uae.model.IDUpdateStatusDetails.IDUpdateStatus.NOT_INITIATED
import com.dalnevan.uae.model.IDUpdateStatusDetails.IDUpdateStatus.PAID_FEES
import com.dalnevan.uae.model.IDUpdateStatusDetails.IDUpdateStatus.REJECTED
import com.dalnevan.uae.model.IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW
import com.dalnevan.uae.model.IdUpdateMethods.UpdateChannel as ContractMethod
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.enums.AccountStatus2
import com.dalnevan.uae.model.enums.IdType as IDType
import com.dalnevan.uae.model.enums.IdentityDocumentType
import com.dalnevan.uae.model.enums.ServiceOrigin
import com.dalnevan.uae.ui.mnp.mnptimeline.MNPFlow
import com.dalnevan.uae.ui.mnp.mnptimeline.MNPTimelineActivity
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.MnpHelper
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.SimNumberHelper
import com.dalnevan.uae.util.UserSession
import extensions.onClick
import app.nav.AppNavigator
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class IdUpdateInitiatedActivity : ViewBindingActivity<ActivityIdUpdateInitiatedBinding>() {
    /**
     * Set in updateViews: EID in MNP resubmission mode, otherwise the profile's idType, which the
     * !! there requires to be non-null.
     */
    private lateinit var idType: IDType
    /**
     * Assigned from the fees response just before updateViews runs.
     */
    private var feesDetails: FeesDetails? = null
    /**
     * Latest status response; updateViews reads it to decide whether to show cancel, and
     * openDeliveryConfirmation forwards it.
     */
    private lateinit var idUpdateStatus: IDUpdateStatusDetails
    /**
     * Falls back to EID when the intent is null or the extra is missing or of another type,
     * because the resulting exception is caught and printed.
     */
    private val selectedIdType: IDType by lazy {
        var selected: IDType = IDType.EID
        val launchIntent: Intent? = intent
        if (launchIntent != null) {
            try {
                // API 33 adds the typed getSerializableExtra overload; there a missing extra fails
                // the !!, while below 33 the cast of null to a non-null IDType throws, so both
                // paths keep the EID default.
                selected = if (Build.VERSION.SDK_INT >= 33) {
                    launchIntent.getSerializableExtra("EXTRA_SELECTED_ID_TYPE", IDType::class.java)!!
                } else {
                    launchIntent.getSerializableExtra("EXTRA_SELECTED_ID_TYPE") as IDType
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        selected
    }
    /**
     * Defaults to false; when false, the EID delivery continue button is hidden and the body text
     * replaces the title.
     */
    private val biometricsAvailable by lazy {
        intent.getBooleanExtra("EXTRA_IS_BIOMETRICS_AVAILABLE", false)
    }
    /**
     * Switches labels, the continue target, the cancel behaviour, the up button and back handling.
     */
    private val resubmitMnp by lazy { intent.getBooleanExtra("EXTRA_IS_RESUBMIT_MNP", false) }
    /**
     * Read only in onBackPressed: when true, back in the sub-account resubmission flow uses
     * default handling instead of opening home.
     */
    private val isRoot by lazy { intent.getBooleanExtra("EXTRA_IS_ROOT", false) }

    override fun initViews() = with(binding) {
        onClick(bMessageContinue) { proceedWithIdUpdate() }
        onClick(bLocator) { openStoreLocator() }
        onClick(bCancel) { onCancelClicked() }
    }

    /**
     * Home shortcut applies only to MNP resubmission in the sub-account flow, matching the back
     * handling below.
     */
    override fun isBackToHomeEnabled(): Boolean =
        resubmitMnp && MnpHelper.getFlow() === MNPFlow.SUBACCOUNT

    override fun initData() {
        // The up button is left off in resubmission mode, where back may route to home instead.
        if (!resubmitMnp) enableHomeUpButton()
        setActionBarTitle(title)
        updateMnpLabels()
    }

    override fun onBackPressed() {
        // Same condition as isBackToHomeEnabled plus the root check, so a non-root sub-account
        // resubmission goes home rather than popping.
        if (resubmitMnp && MnpHelper.getFlow() === MNPFlow.SUBACCOUNT && !isRoot) {
            AppNavigator.openHome(this, false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reloading on every resume refreshes the status after returning from the scan, delivery or
     * driver screens; each load shows a progress dialog.
     */
    override fun onResume() {
        super.onResume()
        loadIdUpdateStatus()
    }

    private fun onCancelClicked() {
        if (resubmitMnp) showCancelConfirmation() else cancelIdUpdate()
    }

    /**
     * Resets the status to NOT_INITIATED; cancelCallback finishes the activity on success and
     * shows an error dialog on failure.
     */
    private fun cancelIdUpdate() {
        cancelCallback.showDialogWithTitle(this, R.string._cancelling, R.string._please_wait)
        ApiClient.idUpdateService(this)
            .updateIdStatus(NOT_INITIATED.value, null)
            .enqueue(cancelCallback)
    }

    private fun showCancelConfirmation() {
        DialogUtils.showConfirmationDialog(
            this,
            getString(R.string.s18_14_3_MNP_CancelRequestPopup_Title),
            getString(R.string.s18_14_3_MNP_CancelRequestPopup_Body),
            getString(R.string.s18_14_3_MNP_CancelRequestPopup_Button_Yes),
            object : AppDialog.ClickListener {
                override fun onClick(dialog: AppDialog) {
                    cancelMnpRequest()
                }
            },
            getString(R.string.s18_14_3_MNP_CancelRequestPopup_Button_No),
            null
        )
    }

    private fun cancelMnpRequest() {
        // Uses the session's number, else the matching entry from stored SIM details; with
        // neither, the timeline opens without any cancel request.
        val numberDetails: NumberDetails? =
            SessionManager.getNumberDetails() ?: NumberStore.getSimDetails()?.findMatchingNumberDetails()
        if (numberDetails == null) {
            openMnpTimeline()
        } else {
            ApiClient.mnpService(this)
                .cancelRequest(
                    numberDetails.mobileNumber.shortNumberWithoutSpacing,
                    MnpHelper.getRequestId()
                )
                .enqueue(object : VirginCallback<Void>() {
                    override fun onError(call: Call<Void>?, body: ResponseBody?, error: VirginError) {
                        DialogUtils.showErrorDialog(this@IdUpdateInitiatedActivity, error)
                    }

                    override fun onSuccess(call: Call<Void>?, body: Void?, response: Response<*>?) {
                        // Clearing the session number after a successful cancel means later
                        // lookups fall back to the stored SIM details.
                        SessionManager.setNumberDetails(null)
                        openMnpTimeline()
                    }
                }.showDialogWithTitle(this, R.string._updating, R.string._please_wait))
        }
    }

    private fun openMnpTimeline() {
        val intent = MNPTimelineActivity.newIntent(
            this,
            MnpHelper.getFlow(),
            false,
            MnpHelper.getSource()
        )
        // CLEAR_TASK with NEW_TASK leaves the timeline as the only activity, so back from it
        // cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun updateMnpLabels() {
        // Runs from initData before any status is loaded; updateViews later changes only
        // visibility, so these texts persist.
        if (!resubmitMnp) return
        binding.apply {
            tMessageTitle.text = getString(R.string.s18_14_3_IDUpdate_Options_Label_MNPTitle)
            tMessageBody.text = getString(R.string.s18_14_3_IDUpdate_Options_Label_MNPBody)
            bCancel.text = getString(R.string.s18_14_3_IDUpdate_Options_Button_CancelRequest)
        }
    }

    /**
     * Reads idUpdateStatus and idType, both lateinit and assigned only after the status and fees
     * loads succeed, so this path reloads them when updateViews has not run yet.
     */
    private fun proceedWithIdUpdate() {
        // Resubmission skips the status checks entirely and needs no loaded status.
        if (resubmitMnp) {
            openGetSimNow()
            return
        }
        if (!::idUpdateStatus.isInitialized || !::idType.isInitialized) {
            loadIdUpdateStatus()
            return
        }
        // An Emirates ID whose update has not started yet is scanned first
        if (idUpdateStatus.status != PAID_FEES && idUpdateStatus.status != COMPLETED && idUpdateStatus.status != REJECTED && idUpdateStatus.status != UNDER_REVIEW) {
            if (idType == IDType.EID) {   //check if id type is EID
                // Show ID scan info popup
                showIdScanInfoPopup()
                return
            }
        }

        // Reached for EID once the status is PAID_FEES, COMPLETED, REJECTED or UNDER_REVIEW, and
        // for any other ID type whatever its status.
        if (idType != IDType.EID)
        // Other ID types are verified by a driver
            startActivity(Intent(this, RequestDriverForIdVerificationActivity::class.java))
        else {
            openDeliveryConfirmation()
        }
    }

    private fun openGetSimNow() {
        val intent = Intent(this, GetYourSimNowActivity::class.java)
        // Passes true under intent_hide_have_sim_button to the get-SIM screen.
        intent.putExtra("intent_hide_have_sim_button", true)
        startActivity(intent)
    }

    private fun openDeliveryConfirmation() {
        val intent = Intent(this, DeliveryRequestConfirmation::class.java)
        // Forwards the status loaded by the last successful status request.
        intent.putExtra("EXTRA_ID_UPDATE_STATUS_DETAILS", idUpdateStatus)
        startActivity(intent)
    }

    private fun openStoreLocator() {
        val intent = Intent(this, StoreLocatorActivity::class.java)
        // Passes the ID update service origin so the locator gets the store type for this flow.
        intent.putExtra("EXTRA_STORE_TYPE", ServiceOrigin.ID_UPDATE.value)
        startActivity(intent)
    }

    private fun showIdScanInfoPopup() {
        DialogUtils.showAnimationDialog(
            this,
            getString(R.string.Generic_IDScanInfoPopup_Label_Title),
            getString(R.string.Generic_IDScanInfoPopup_Label_Body),
            "id_update_in_progress",
            getString(R.string.Generic_IDScanInfoPopup_Button_CTA),
            object : AppDialog.ClickListener {
                override fun onClick(dialog: AppDialog) {
                    val intent =
                        Intent(this@IdUpdateInitiatedActivity, VerificationScanActivity::class.java)
                    // Always scans as an Emirates ID with both ID update flags set; the dialog is
                    // dismissed after the scan screen starts.
                    intent.putExtra("EXTRA_ID_TYPE", IdentityDocumentType.EID)
                    intent.putExtra("EXTRA_IS_FROM_ID_UPDATE", true)
                    intent.putExtra("intent_is_id_update_mode_key", true)
                    startActivity(intent)
                    dialog.dismiss()
                }
            })
    }

    private val idUpdateStatusCallback = object : VirginCallback<IDUpdateStatusDetails>() {
        override fun onError(
            call: Call<IDUpdateStatusDetails>?,
            body: ResponseBody?,
            error: VirginError
        ) {
            // Errors are shown only while the activity is active and not finishing, so a late
            // response does not open a dialog on a closing screen.
            if (isActivityActive && !isFinishing) {
                DialogUtils.showErrorDialog(this@IdUpdateInitiatedActivity, error)
            }
        }

        override fun onSuccess(
            call: Call<IDUpdateStatusDetails>?,
            body: IDUpdateStatusDetails?,
            response: Response<*>?
        ) {
            // A null body fails the !! here; otherwise the status is stored before the fees
            // request, which updateViews needs.
            idUpdateStatus = body!!
            loadFeesDetails()
        }
    }

    private fun loadIdUpdateStatus() {
        ApiClient.idUpdateService(this)
            .getIdUpdateStatus()
            .enqueue(idUpdateStatusCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait))
    }

    /**
     * Second step of the load chain; its callback is what triggers updateViews.
     */
    private fun loadFeesDetails() {
        ApiClient.feesService(this)
            .getFees(FeesDetails.DeliveryRequestType.ID_UPDATE_DELIVERY.value)
            .enqueue(feesCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait))
    }

    private val feesCallback = object : VirginCallback<FeesDetails>() {
        override fun onError(call: Call<FeesDetails>?, body: ResponseBody?, error: VirginError) {
            if (isActivityActive && !isFinishing) {
                DialogUtils.showErrorDialog(this@IdUpdateInitiatedActivity, error)
            }
        }

        override fun onSuccess(
            call: Call<FeesDetails>?, body: FeesDetails?, response: Response<*>?
        ) {
            // The !! requires a fees body; assigning it then rendering completes the chain started
            // by loadIdUpdateStatus.
            feesDetails = body!!
            updateViews()
        }
    }

    private val cancelCallback = object : VirginCallback<Void>() {
        override fun onError(call: Call<Void>?, body: ResponseBody?, error: VirginError) {
            if (isActivityActive && !isFinishing) {
                DialogUtils.showErrorDialog(this@IdUpdateInitiatedActivity, error)
            }
        }

        override fun onSuccess(call: Call<Void>, body: Void?, response: Response<*>?) {
            // A successful reset to NOT_INITIATED closes this screen.
            finish()
        }
    }

    private fun updateViews() = binding.apply {
        val methods = AppConfig.getInstance().getConfig().getIdUpdateMethods()
        // Resubmission always treats the profile as EID, so the EID-only branches below apply.
        idType = if (resubmitMnp) {
            IDType.EID
        } else {
            UserSession.getUserProfile().idType!!
        }
        val idStatus = UserSession.getUserProfile().idStatus

        when (idStatus) {
            // Suspended ID: locator and title hidden, body shown, continue button left as it was.
            AccountStatus2.SUSPENDED -> {
                bLocator.visibility = View.GONE
                tMessageTitle.visibility = View.GONE
                tMessageBody.visibility = View.VISIBLE
            }

            else -> {
                // The config flag hides the title before the per-type rules, which may show it
                // again.
                if (AppConfig.getInstance().getConfig().isIdUpdateTitleHidden()) {
                    tMessageTitle.visibility = View.GONE
                    tMessageBody.visibility = View.VISIBLE
                }

                // Both the launched and the profile type are EID: continue needs biometrics and
                // the DELIVERY channel, e.g. biometrics true with eid channels [STORE] leaves
                // continue hidden, locator visible, title shown, body hidden.
                if (selectedIdType == IDType.EID && idType == IDType.EID) {
                    bMessageContinue.visibility =
                        if (biometricsAvailable && ContractMethod.DELIVERY in methods.eid) View.VISIBLE else View.GONE

                    bLocator.visibility = View.VISIBLE
                    tMessageTitle.visibility = if (biometricsAvailable) View.VISIBLE else View.GONE
                    tMessageBody.visibility = if (!biometricsAvailable) View.VISIBLE else View.GONE
                } else {
                    // These rules only hide elements whose channel is missing, so untouched views
                    // keep their current visibility; ID types not listed change nothing here.
                    when (selectedIdType) {
                        IDType.EID -> {
                            if (ContractMethod.STORE !in methods.eid) {
                                bLocator.visibility = View.GONE
                            }

                            if (ContractMethod.DELIVERY !in methods.eid) {
                                tMessageTitle.visibility = if (biometricsAvailable) View.VISIBLE else View.GONE
                                tMessageBody.visibility = if (!biometricsAvailable) View.VISIBLE else View.GONE
                                bMessageContinue.visibility = View.GONE
                            }
                        }

                        // Passport and diplomat ID share the passport channel list.
                        IDType.PASSPORT, IDType.DIPLOMAT_ID -> {
                            if (ContractMethod.STORE !in methods.passport) {
                                bLocator.visibility = View.GONE
                            }

                            if (ContractMethod.DELIVERY !in methods.passport) {
                                bMessageContinue.visibility = View.GONE
                                tMessageTitle.visibility = View.GONE
                                tMessageBody.visibility = View.VISIBLE
                            }
                        }

                        IDType.GCC_ID -> {
                            if (ContractMethod.STORE !in methods.gcc) {
                                bLocator.visibility = View.GONE
                            }

                            if (ContractMethod.DELIVERY !in methods.gcc) {
                                bMessageContinue.visibility = View.GONE
                                tMessageTitle.visibility = View.GONE
                                tMessageBody.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
        // Cancel is hidden once fees are paid but keeps its layout space; every other status,
        // including for a suspended ID, shows it.
        bCancel.visibility = if (idUpdateStatus.status != PAID_FEES) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        /**
         * Builds the launch intent with the three boolean flags that the matching lazy properties
         * read.
         */
        fun createIntent(
            context: Context,
            isResubmitMnp: Boolean,
            isBiometricsAvailable: Boolean,
            isRoot: Boolean,
        ): Intent {
            val intent = Intent(context, IdUpdateInitiatedActivity::class.java)
            intent.putExtra("EXTRA_IS_RESUBMIT_MNP", isResubmitMnp)
            intent.putExtra("EXTRA_IS_BIOMETRICS_AVAILABLE", isBiometricsAvailable)
            intent.putExtra("EXTRA_IS_ROOT", isRoot)
            return intent
        }
    }
}
