/*
 * Shows each activated SIM of the account as a card and sends card actions to other screens or to
 * API calls. Cards are built from the view model's SIM details, or from the launch intent when the
 * view model has none. They are kept in a map keyed by mobile number, so later async results
 * (current plans, renames, refreshed details) reach the matching card. Card taps arrive through
 * the SimDetailsListener overrides, and most of them fetch fresh data first and open the next
 * screen from the success callback. Cancelling a scheduled activation passes through two launched
 * activities before the cancel request, and the SIM is held in a field between their results.
 */
package com.dalnevan.uae.ui.number_management

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import com.dalnevan.common.navigation.model.NavigationRouteDefinition
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.TalviRexCancelActivity
import com.dalnevan.uae.activity.BookedNumberDetailsActivity
import com.dalnevan.uae.activity.SensitiveTransactionActivity
import com.dalnevan.uae.activity.TerminationCanceledActivity
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.NumbersManagementActivityBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import com.dalnevan.uae.feature_account_termination.presentation.TerminationActivity
import com.dalnevan.uae.model.CurrentPlansBasicInfo
import com.dalnevan.uae.model.MyNumbers
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.ProductResponse
import com.dalnevan.uae.model.SIMDetailsResponse
import com.dalnevan.uae.ui.number_management.minor_sim.MinorSimActivity
import com.dalnevan.uae.ui.number_management.parental_control.ParentalControlActivity
import com.dalnevan.uae.util.ConfigStrings
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.AccountStatusHolder as IdUpdateStatusProvider
import com.dalnevan.uae.util.KeyboardUtils
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.view.VirginButton
import app.extensions.clickDebounced
import extensions.elseIf
import app.extensions.observe
import app.extensions.setVisibleOrGone
import simcard.SimCardView
import simcard.SimDetailsListener
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Acts as the SimDetailsListener of every card it creates, so each card's taps come back into the
 * overrides below with that card's SIMDetails.
 */
@StabilityInferred(parameters = 0)
class NumbersManagementActivity :
    NumberManagementBaseActivity<NumbersManagementActivityBinding, NumberManagementViewModel>(),
    SimDetailsListener {

    val viewModel: NumberManagementViewModel by viewModels()

    /**
     * SIM whose mobile number equals targetNumber in the latest SIM details; it is only looked up
     * while isNumberSelectionMode is set.
     */
    private var targetSimDetails: SIMDetails? = null
    /**
     * Holds the SIM across the cancel chain, because the activity results carry no SIM;
     * cancelTermination reads it after both screens return OK, and it is overwritten on the next
     * cancel.
     */
    private var pendingSimDetails: SIMDetails? = null
    private var targetNumber: String = ""

    /**
     * While set, incoming SIM details select one number instead of refreshing cards, and both
     * loading flags can show progress.
     */
    private var isNumberSelectionMode = false
    /**
     * Set after the minor SIM screen returns OK so the next true SIM details loading flag shows
     * progress; the next false flag clears it.
     */
    private var needsRefresh = false

    /**
     * One card per mobile number; a key already present stops populateSimCards from adding a
     * second card for that number.
     */
    private var simCardViews: MutableMap<String, SimCardView> = mutableMapOf()

    // Prefers the view model's SIM details and falls back to the ones passed in the launch intent.
    private val simDetailsProvider: () -> SIMDetailsResponse? = { loadSimDetailsResponse() }

    /**
     * Launchers are registered as field initializers, which run during construction, before the
     * activity is started as AndroidX requires.
     */
    private val minorSimLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onMinorSimResult(it)
    }

    private val terminationCancelLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onTerminationCancelResult(it)
    }

    private val sensitiveTransactionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSensitiveTransactionResult(it)
    }

    /**
     * Shared by every cancel request; success opens the cancellation confirmation screen, and an
     * error shows the error's display message with an OK button that only dismisses.
     */
    private var cancelTerminationCallback: VirginCallback<Void> = object : VirginCallback<Void>() {

        override fun onSuccess(call: Call<Void>, aVoid: Void?, response: Response<*>?) {
            if (!isActivityActive()) return
            Intent(this@NumbersManagementActivity, TerminationCanceledActivity::class.java).apply {
                startActivity(this)
            }
        }

        override fun onError(call: Call<Void>, error: ResponseBody, virginError: VirginError) {
            if (!isActivityActive()) return
            DialogFactory.showDialogWithCallback(
                this@NumbersManagementActivity,
                getString(R.string.label_error),
                virginError.getDisplayMessage(resources),
                getString(R.string.btn_ok), { dialog -> dialog.dismiss() }, false
            )
        }
    }

    private var refreshCallback: VirginCallback<Void> = object : VirginCallback<Void>() {

        override fun onSuccess(call: Call<Void>?, v: Void?, response: Response<*>?) {
            if (!isActivityActive()) return
            viewModel.fetchSimDetails()
        }

        override fun onError(call: Call<Void>?, body: ResponseBody?, virginError: VirginError) {
            if (!isActivityActive()) return
            DialogFactory.errorDialogFor(this@NumbersManagementActivity, virginError)
        }
    }

    /**
     * The Boolean from each flow's first lambda drives the progress indicator, and SIM details
     * themselves go to applySimDetails.
     */
    override fun observeViewModel() {

        viewModel.run {
            observe(getAccountDetailsStateFlow(), { onSimFlagChanged(it) })
            observe(getSimDetailsStateFlow(), { onTerminationFlagChanged(it) }, ::applySimDetails)
        }
    }

    override fun initListeners() {
        enableHomeUp()
        setActionBarTitle(getString(R.string.s2_27_NumberManagement_NavBar_Title))

        // Cards are built right away from the data already at hand; the fetch only starts the
        // account refresh.
        viewModel.fetchUnmergedAccounts()
        binding.populateSimCards()
    }

    override fun initViews() {
        // Debounced so rapid taps on the add button start one SIM limit check rather than several.
        clickDebounced<VirginButton>(binding.addSIMButton) { onAddSimClicked(it) }
    }

    override fun onSimDetailsClicked(simDetails: SIMDetails) {
        openBookedNumberDetails(simDetails)
    }

    override fun onSimActionClicked(simDetails: SIMDetails) {
        // The branches are checked in order, so a scheduled activation always leads to the cancel
        // chain even if a number port is also pending.
        with(simDetails) {
            when {
                isActivationScheduled() -> openCancelTermination(this)
                // A pending number port blocks termination: only the dialog is shown and no screen
                // is opened.
                NumberStore.isMnpPending(findMatchingNumberDetails()) ->
                    DialogFactory.mnpTerminationDialog(this@NumbersManagementActivity)

                // A scheduled suspension asks for confirmation first, and the termination screen
                // opens only from the dialog's callback.
                isSuspensionScheduled() ->
                    DialogFactory.schedulePauseDialog(this@NumbersManagementActivity) {
                        onTerminationConfirmed(this)
                    }

                else -> {
                    openTerminationScreen(this)
                }
            }
        }
    }

    override fun onParentalControlClicked(simDetails: SIMDetails) {
        ParentalControlActivity.createIntent(this, simDetails).also { startActivity(it) }
    }

    /**
     * Help only hides the soft keyboard here; nothing is opened.
     */
    override fun onSimHelpClicked(simDetails: SIMDetails) {
        KeyboardUtils.hideSoftInput(this)
    }

    override fun onSimRenamed(simDetails: SIMDetails, name: String) {
        KeyboardUtils.hideSoftInput(this)
        // The keyboard is hidden before the request so the progress dialog and the renamed card
        // are not covered.
        updateSimName(name, simDetails)
    }

    override fun openMinorSimSettings(simDetails: SIMDetails) {
        minorSimLauncher.launch(MinorSimActivity.createIntent(this, simDetails))
    }

    private fun onAddSimClicked(vbutton: VirginButton) {
        // The button argument is not used; every tap goes through the SIM limit check.
        checkSimLimit()
    }

    /**
     * Last step of the cancel chain: TalviRexCancelActivity, then
     * SensitiveTransactionActivity, then the cancel request. A cancelled step stops the chain
     * silently.
     */
    private fun onSensitiveTransactionResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            cancelTermination()
        }
    }

    private fun onMinorSimResult(result: ActivityResult) {
        // Any other result code, including a back press, leaves the list untouched.
        if (result.resultCode == RESULT_OK) {

            needsRefresh = true
            viewModel.fetchUnmergedAccounts()
        }
    }

    private fun onTerminationCancelResult(result: ActivityResult) {
        // Only an OK from the cancel screen moves the chain on to the sensitive transaction check.
        if (result.resultCode == RESULT_OK) {
            openSensitiveTransaction()
        }
    }

    /**
     * Progress shows only for a true flag in selection mode; every other combination hides it.
     */
    private fun onSimFlagChanged(finishFlag: Boolean) {
        when {
            finishFlag && isNumberSelectionMode -> {
                showProgress()
            }

            else -> hideProgress()
        }
    }

    /**
     * Example: after the minor SIM screen returns OK, needsRefresh is true, so a true flag shows
     * progress, and the next false flag clears needsRefresh and hides it.
     */
    private fun onTerminationFlagChanged(refreshFlag: Boolean) {
        when {
            refreshFlag && (isNumberSelectionMode || needsRefresh) -> {
                showProgress()
            }

            else -> {
                needsRefresh = false
                hideProgress()
            }
        }
    }

    private fun onTerminationConfirmed(simDetails: SIMDetails) {
        openTerminationScreen(simDetails)
    }

    private fun NumbersManagementActivityBinding.populateSimCards() {
        // With no SIM details or no list, nothing is added and the secondary label's visibility is
        // left as it was.
        val simDetailsResponse = simDetailsProvider() ?: run { return }
        val simDetailsList = simDetailsResponse.simDetailsList ?: run { return }
        // Only activated SIMs get a card, so applySimDetails later finds no card for the others
        // and skips them.
        simDetailsList.filter { it.isSimActivated() }.forEach { simDetails ->
            if (simCardViews[simDetails.mobileNumber2.number] == null) {
                val simCardView = createSimCardView(simDetails)

                // Primary or merged-single SIMs go to the top container; all others go to the
                // secondary container.
                if (simDetails.isPrimaryOrMergedSingle()) {
                    primaryNumberDetailsViewContainer.addView(simCardView)
                } else {
                    secondaryNumbersDetailsViewContainer.addView(simCardView)
                }
                simCardViews[simDetails.mobileNumber2.number] = simCardView

                // Plans are requested once per newly added card, so calling this again for numbers
                // that already have cards sends no requests.
                loadCurrentPlans(simDetails)
            }
        }

        // The secondary heading is shown only when at least one secondary card exists.
        secondaryNumbersLabel.setVisibleOrGone(secondaryNumbersDetailsViewContainer.childCount > 0)
    }

    private fun NumbersManagementActivityBinding.createSimCardView(simDetails: SIMDetails): SimCardView {
        val simCardView = SimCardView(this@NumbersManagementActivity)
        simCardView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Gives each card 16 dp of space above it, converted to pixels for the layout params.
            topMargin = DimensionUtils.dpToPx(16)
        }

        // Convert to minor is offered only when the config flag is on and the SIM is not already a
        // minor SIM.
        simCardView.setConvertToMinorEnabled(BusinessConfigManager.getInstance().config.isEnableConvertMinor && !simDetails.isMinor)
        // The tag keeps the SIMDetails on the card, and initView runs last, after listeners and
        // flags are set.
        simCardView.tag = simDetails
        simCardView.setSimDetailListeners(this@NumbersManagementActivity)
        simCardView.initView()

        return simCardView
    }

    private fun checkSimLimit() {
        // Without account details the tap does nothing.
        val accountDetails = viewModel.getAccountDetails() ?: return
        val simDetailsResponse = simDetailsProvider()

        // A missing response counts as zero SIMs remaining, which shows the limit dialog unless
        // related accounts exist.
        val remainingSimCount = simDetailsResponse?.remainingSIMCount ?: 0

        // Example: 0 remaining with no related accounts shows the limit dialog; 0 remaining with
        // related accounts, or 2 remaining, goes on to load the add-SIM route.
        if (remainingSimCount <= 0 && !accountDetails.hasRelatedAccounts()) {
            DialogFactory.showDialogWithButtons(this@NumbersManagementActivity,
                getString(R.string.s10_8_4_Home_SIMsLimit_Label_Title),
                getString(R.string.s10_8_4_Home_SIMsLimit_Label_Body),
                R.drawable.ic_warning_hex_red,
                getString(R.string.s10_8_4_Home_SIMsLimit_Button_Ok), {},
                getString(R.string.s10_8_4_Home_SIMsLimit_Button_MoreInfo), {
                    DeepLinkNavigator.handleDeepLink(this@NumbersManagementActivity, "sim-limit")
                })
        } else {
            loadNavigationRoute()
        }
    }

    private fun updateSimName(name: String, simDetails: SIMDetails) {
        // The callback is wrapped by showDialogWithTitle with the updating and please-wait strings
        // before it is enqueued.
        ApiClient2.numbersService(this).updateNumberTagName(simDetails.mobileNumber2.number, name)
            .enqueue(object : VirginCallback<Void>() {
                override fun onSuccess(call: Call<Void>?, v: Void?, response: Response<*>?) {
                    if (isFinishing && isDestroyed) return
                    // The name is written into the shared SIMDetails and then the card for that
                    // number refreshes it, so nothing changes locally until the server accepts the
                    // rename.
                    simDetails.run {
                        this.name = name
                        simCardViews[mobileNumber2.number]?.updateName()
                    }
                }

                override fun onError(call: Call<Void>, error: ResponseBody, virginError: VirginError) {
                    if (isFinishing || isDestroyed) return
                    DialogFactory.showMessage(this@NumbersManagementActivity, getString(R.string.label_error), virginError.getDisplayMessage(resources))
                }

            }.showDialogWithTitle(this, R.string._updating, R.string._please_wait))
    }

    private fun openCancelTermination(simDetails: SIMDetails) {
        pendingSimDetails = simDetails
        Intent(this@NumbersManagementActivity, TalviRexCancelActivity::class.java).apply {

            terminationCancelLauncher.launch(this)
        }
    }

    private fun cancelTermination() {
        val simDetails = pendingSimDetails ?: run { return }
        ApiClient2.createSimActivationApi(this).cancelTermination(simDetails.mobileNumber2.number)
            .enqueue(cancelTerminationCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait))
    }

    private fun openSensitiveTransaction() {
        // The extra turns fingerprint enable mode off for this check.
        Intent(this, SensitiveTransactionActivity::class.java).apply {
            putExtra("extra_fingerprint_enable_mode", false)

            sensitiveTransactionLauncher.launch(this)
        }
    }

    private fun loadNavigationRoute() {
        ApiClient2.navigationService(this).getSignupGraph(ConfigStrings.getAddSimFlowId())
            .enqueue(object : VirginCallback<NavigationRouteDefinition>() {
                override fun onSuccess(
                    call: Call<NavigationRouteDefinition>,
                    navigationRouteDefinition: NavigationRouteDefinition,
                    response: Response<*>?
                ) {
                    if (isFinishing && isDestroyed) return
                    // The route graph is saved under the add-SIM flow id before the flow is
                    // opened.
                    FlowManager.saveNavRouteDefinition(ConfigStrings.getAddSimFlowId(), navigationRouteDefinition)

                    // If SIM details have vanished by now, the route stays saved but no flow
                    // opens.
                    val simDetails = simDetailsProvider() ?: run { return }
                    // The last flags are: mobile broadband enabled, related accounts present, and
                    // SIM limit reached (zero or fewer remaining).
                    FlowManager.openNewSimFlow(this@NumbersManagementActivity, simDetails.isMobileBroadbandEnabled,
                        viewModel.getAccountDetails()?.hasRelatedAccounts() == true,
                        simDetails.remainingSIMCount <= 0, false)
                }

                override fun onError(
                    call: Call<NavigationRouteDefinition>,
                    error: ResponseBody,
                    virginError: VirginError
                ) {
                    if (isFinishing || isDestroyed) return
                    DialogFactory.showMessage(this@NumbersManagementActivity, getString(R.string.label_error), virginError.getDisplayMessage(resources))
                }
            }.showDialogWithTitle(this, R.string._loading, R.string._please_wait))
    }

    private fun openBookedNumberDetails(simDetails: SIMDetails) {
        // The account number is passed for both account parameters, and the extended details are
        // fetched fresh on every tap rather than reused.
        ApiClient2.simService(this).getExtendedSimDetails(simDetails.mobileNumber2.number, simDetails.accountNumber, simDetails.accountNumber, true)
            .enqueue(object : VirginCallback<SIMExtendedDetails>() {
                override fun onSuccess(call: Call<SIMExtendedDetails>, simExtendedDetails: SIMExtendedDetails, response: Response<*>?) {
                    if (isFinishing && isDestroyed) return

                    simDetails.run {
                        // The extended details are attached to the card's own SIMDetails object,
                        // so later uses of that object see them too.
                        this.simExtendedDetails = simExtendedDetails
                        Intent(this@NumbersManagementActivity, BookedNumberDetailsActivity::class.java).apply {
                            putExtra("EXTRA_NUMBER_DETAILS", findMatchingNumberDetails())
                            putExtra("EXTRA_ID_UPDATE_STATUS_DETAILS", IdUpdateStatusProvider.getStatusDetails())
                            startActivity(this)
                        }
                    }
                }

                override fun onError(call: Call<SIMExtendedDetails>, error: ResponseBody, virginError: VirginError) {
                    if (isFinishing || isDestroyed) return
                    DialogFactory.showMessage(this@NumbersManagementActivity, getString(R.string.label_error), virginError.getDisplayMessage(resources))
                }
            }.showDialogWithTitle(this, R.string._loading, R.string._please_wait))
    }

    private fun openTerminationScreen(simDetails: SIMDetails) {
        // Same extended details request as the details screen, but on success this one opens
        // termination.
        ApiClient2.simService(this).getExtendedSimDetails(simDetails.mobileNumber2.number, simDetails.accountNumber, simDetails.accountNumber, true)
            .enqueue(object : VirginCallback<SIMExtendedDetails>() {

                override fun onSuccess(call: Call<SIMExtendedDetails>, simDetailsResponse: SIMExtendedDetails, response: Response<*>?) {
                    if (isFinishing && isDestroyed) return

                    simDetails.run {
                        // This is set before the extra is added, so the termination screen
                        // receives the SIM together with its extended details.
                        simExtendedDetails = simDetailsResponse
                        Intent(this@NumbersManagementActivity, TerminationActivity::class.java).apply {
                            putExtra("EXTRA_SIM_DETAILS", simDetails)
                            startActivity(this)
                        }
                    }
                }

                override fun onError(call: Call<SIMExtendedDetails>, error: ResponseBody, virginError: VirginError) {
                    if (isFinishing || isDestroyed) return
                    DialogFactory.showMessage(this@NumbersManagementActivity, getString(R.string.label_error), virginError.getDisplayMessage(resources))
                }
            }.showDialogWithTitle(this, R.string._loading, R.string._please_wait))
    }

    /**
     * First step of the selection path: number details, then current products, then the saved SIM
     * flow.
     */
    protected fun findNumberDetails(simDetails: SIMDetails) {
        ApiClient2.numbersService(this).getNumbersForAccount(simDetails.accountNumber, simDetails.accountNumber)
            .enqueue(object : VirginCallback<MyNumbers>() {
                override fun onSuccess(call: Call<MyNumbers>?, myNumbers: MyNumbers?, response: Response<*>?) {
                    if (isFinishing || isDestroyed) return
                    var numberDetails: NumberDetails? = null
                    // The case-insensitive scan keeps the last matching entry; with no match, null
                    // is passed on.
                    for (nd in myNumbers!!.numbers) {
                        if (nd.mobileNumber.number.equals(simDetails.mobileNumber2.number, ignoreCase = true)) {
                            numberDetails = nd
                        }
                    }
                    onNumberDetailsFetched(simDetails, numberDetails)
                }

                override fun onError(call: Call<MyNumbers>?, body: ResponseBody?, virginError: VirginError) {
                    if (isFinishing || isDestroyed) return
                    DialogFactory.showMessage(this@NumbersManagementActivity, getString(R.string.label_error), virginError.getDisplayMessage(resources))
                }
            }.showDialogWithTitle(this, R.string._loading, R.string._please_wait))
    }

    private fun showNumberProductDetails(simDetails: SIMDetails, numberDetails: NumberDetails?) {
        ApiClient2.productService(this).getCurrentProductsForAccount(simDetails.accountNumber)
            .enqueue(object : VirginCallback<ProductResponse>() {
                override fun onSuccess(call: Call<ProductResponse>?, response: ProductResponse?, response1: Response<*>?) {
                    if (isFinishing || isDestroyed) return
                    // The product may be null when the response body is empty, and it is passed to
                    // the flow as it is.
                    FlowManager.openSimSavedFlow(this@NumbersManagementActivity, false, simDetails, numberDetails, response?.product)
                }

                override fun onError(call: Call<ProductResponse>?, body: ResponseBody?, virginError: VirginError) {
                    if (isFinishing || isDestroyed) return
                    DialogFactory.showMessage(this@NumbersManagementActivity, getString(R.string.label_error), virginError.getDisplayMessage(resources))
                }
            }.showDialogWithTitle(this, R.string._loading, R.string._please_wait))
    }

    private fun onNumberDetailsFetched(simDetails: SIMDetails, numberDetails: NumberDetails?) {
        showNumberProductDetails(simDetails, numberDetails)
    }

    private fun loadSimDetailsResponse(): SIMDetailsResponse? {
        return viewModel.getSimDetails().elseIf { readSimDetailsFromIntent() }
    }

    private fun readSimDetailsFromIntent(): SIMDetailsResponse? {
        // On API 33 and later the type-safe lookup is used; older releases cast the untyped extra,
        // so a different type yields null, and a null intent also yields null.
        return intent?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(
                    "EXTRA_SIM_DETAILS",
                    SIMDetailsResponse::class.java
                )
            } else {
                getParcelableExtra<Parcelable>("EXTRA_SIM_DETAILS") as? SIMDetailsResponse
            }
        }
    }

    private fun loadCurrentPlans(simDetails: SIMDetails) {
        val primary = simDetails.mobileNumber2.number
        // A SIM with no number gets no plans request.
        primary ?: return
        // This request is not wrapped by showDialogWithTitle, so plan loading for each card runs
        // without a blocking dialog.
        ApiClient2.plansService(this).getCurrentPlansRaw(primary).enqueue(object : VirginCallback<CurrentPlansBasicInfo>() {

            override fun onSuccess(call: Call<CurrentPlansBasicInfo>,
                                   currentPlansInfoResponse: CurrentPlansBasicInfo, response: Response<*>?) {
                if (isFinishing || isDestroyed) return
                // The card is looked up when the response arrives, so a number with no card
                // ignores the result.
                simCardViews[simDetails.mobileNumber2.number]?.bindCurrentPlans(currentPlansInfoResponse, simDetails)
            }

            override fun onError(call: Call<CurrentPlansBasicInfo>, error: ResponseBody, virginError: VirginError) {
                if (isFinishing || isDestroyed) return
                DialogFactory.errorDialogFor(this@NumbersManagementActivity, virginError)
            }
        })
    }

    private fun applySimDetails(simDetailsResponse: SIMDetailsResponse?) {
        if (isNumberSelectionMode) {
            // In selection mode no card is touched; only the SIM with the target number is picked,
            // and if none matches, nothing follows.
            targetSimDetails = simDetailsResponse?.simDetailsList?.find {
                it.mobileNumber2.number == targetNumber
            }
            targetSimDetails?.also {
                findNumberDetails(it)
            }
        } else {
            // SIMs without a card are skipped, so this only refreshes existing cards and never
            // adds new ones.
            simDetailsResponse?.simDetailsList?.forEach { simDetails ->
                val simCardView = simCardViews[simDetails.mobileNumber2.number]

                simCardView?.let {
                    val isConvertToMinorEnabled =
                        BusinessConfigManager.getInstance().config.isEnableConvertMinor && !simDetails.isMinor
                    // Example: a minor SIM with convert enabled in config gets convert off and
                    // label and icon on; a non-minor SIM shows the label and icon only if the
                    // parental-controls-for-non-minor flag is on.
                    val isLabelAndIconEnabled =
                        BusinessConfigManager.getInstance().config.isEnableParentalControlsNonMinor || simDetails.isMinor

                    simCardView.bindSimDetails(simDetails, isConvertToMinorEnabled, isLabelAndIconEnabled)
                }
            }
        }
    }

    companion object {

        fun createIntent(context: Context, simDetailsResponse: SIMDetailsResponse) =

            Intent(context, NumbersManagementActivity::class.java).apply {
                // Stored under the key that readSimDetailsFromIntent reads when the view model
                // holds no SIM details.
                putExtra("EXTRA_SIM_DETAILS", simDetailsResponse)
            }
    }
}
