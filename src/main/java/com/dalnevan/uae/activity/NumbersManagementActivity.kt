/*
 * Shows the account's activated SIMs and deactivated numbers, and sends the user to rename,
 * manage, terminate, cancel a termination or add a SIM. onCreate starts the account-details
 * request, whose success chains a SIM-details refetch, then starts the deactivated-numbers
 * request, then renders SIM cards from the intent's SIM list. Each new card starts its own
 * plan-info request. simViews holds the rendered cards and is searched by mobile number, so async
 * results (rename, plans) reach the right card. Most API callbacks first check the activity's
 * lifecycle state and return early, so late responses leave the UI alone.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.dalnevan.common.navigation.model.NavigationRouteDefinition
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiCallback
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.NumbersManagementActivityBinding
import com.dalnevan.uae.feature_account_termination.presentation.TerminationActivity
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.AccountDetails
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.CurrentPlansBasicInfo
import com.dalnevan.uae.model.DeactivatedNumbersResponse
import com.dalnevan.uae.model.SIMDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import com.dalnevan.uae.model.SIMExtendedDetails
import com.dalnevan.uae.model.enums.NumberStatus
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DeepLinkUtil
import com.dalnevan.uae.util.DialogUtils2
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.IdUpdateStatusHolder
import com.dalnevan.uae.util.KeyboardUtils
import com.dalnevan.uae.util.NumberUtils
import com.dalnevan.uae.util.SessionUtils

import iq.b
import iq.t_2

import so.e0_2

import views.DeactivatedNumberView
import views.SimView

class NumbersManagementActivity : BaseActivity() {

    /**
     * Starts as the SIM list read from the intent and is replaced by the refetched response in
     * simDetailsCallback; renderSims and navigateToAddSim read it. While null, renderSims adds no
     * cards and sets no add-SIM listener.
     */
    var simDetailsResponse: SIMDetailsResponse? = null
    /**
     * Null until accountDetailsCallback succeeds; while null, onAddSimClicked returns at once, so
     * the add-SIM button does nothing until the account request has answered.
     */
    var accountDetails: AccountDetails? = null
    /**
     * Set only when the terminate action is tapped on a card pending termination, and read by
     * cancelTermination after both confirmation results come back OK. Nothing here clears it, so
     * it keeps the last SIM chosen.
     */
    var simToCancelTermination: SIMDetails? = null
    /**
     * True from the start of loadDeactivatedNumbers until its callback has built the views;
     * toggleDeactivatedNumbers ignores taps while it is set, so the section cannot be toggled
     * before its content exists.
     */
    var loading = false
    private lateinit var binding: NumbersManagementActivityBinding
    var deactivatedNumbersResponse: DeactivatedNumbersResponse? = null

    /**
     * One SimView per rendered number, each tagged with its SIMDetails. Every lookup casts the tag
     * to SIMDetails and compares mobileNumber, so any view added here must carry that tag.
     */
    private val simViews = mutableListOf<SimView>()

    override fun readIntentExtras() {
        super.readIntentExtras()
        // Reads the caller's SIM list under EXTRA_SIM_DETAILS; renderSims draws from this data
        // without waiting for any request.
        simDetailsResponse = intent.getParcelableExtra(EXTRA_SIM_DETAILS)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_numbers_management
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later view access goes through binding, so it must be assigned before renderSims
        // or any callback touches the layout.
        binding = NumbersManagementActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            title = getString(R.string.s2_27_NumberManagement_NavBar_Title)
        }
        applyThemeColor(R.color.VIRGIN_RED)

        // Both loads are asynchronous, so renderSims runs on the intent data before either
        // answers. The SIM-details refetch is not started here; it is chained from the
        // account-details success.
        this.loadAccountDetails()
        loadDeactivatedNumbers()
        renderSims()
    }

    /**
     * For each activated SIM without a card, builds a SimView, wires its callbacks, renders it,
     * adds it to a container, records it in simViews and fetches its plan info. Example: primary A
     * activated, B activated, C not activated gives A in the primary container, B in the secondary
     * one, C skipped.
     */
    private fun renderSims() {
        this.simDetailsResponse?.let { simDetails ->
            simDetails.simDetailsList
                .filter { it.isActivated }
                .forEach { simDetails ->
                    val existingSim = simViews.find {
                        (it.tag as SIMDetails).mobileNumber == simDetails.mobileNumber
                    }

                    // Only numbers without a card get one and a plan request; an existing card is
                    // left as it is, even if its SIMDetails differ.
                    if (existingSim == null) {
                        SimView(this).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Sixteen dp gap above each card, converted to pixels for the
                                // layout params.
                                topMargin = DimensionUtils.dpToPx(16)
                            }
                            // The tag is what simViews lookups use to find this card later by
                            // mobile number.
                            tag = simDetails
                            // The lambda's own SIMDetails parameter shadows the loop variable; the
                            // keyboard is hidden first, then the rename request is sent.
                            setOnRenameSIMConfirmed { simDetails, _name ->
                                KeyboardUtils.hideSoftInput(this@NumbersManagementActivity)
                                renameSim(_name, simDetails)
                            }
                            // Cancelling a rename only hides the keyboard; neither the SIM nor the
                            // card is changed.
                            setOnRenameSIMCancelled { simDetails ->
                                KeyboardUtils.hideSoftInput(this@NumbersManagementActivity)
                            }
                            setOnTerminateSIMClicked {
                                // Cancelling a pending termination is a two-step confirmation:
                                // TalviRexCancelActivity, then
                                // SensitiveTransactionActivity, and only then cancelTermination().
                                // The SIM is kept in simToCancelTermination because the result
                                // callbacks carry no SIM.
                                if (it.isPendingTermination) {
                                    simToCancelTermination = it
                                    val intent1 = Intent(
                                        this@NumbersManagementActivity,
                                        TalviRexCancelActivity::class.java
                                    )
                                    this@NumbersManagementActivity.startActivityForResult(
                                        intent1,
                                        CONFIRM_TERMINATION_CANCEL_REQUEST
                                    )
                                } else {
                                    // For a SIM not pending termination: missing number details
                                    // show the unavailable dialog and stop there. A SIM pending
                                    // hibernation opens termination only after the user confirms
                                    // the hibernation dialog. Otherwise termination opens at once.
                                    if (NumberUtils.isMissing(it.getNumberDetails())) {
                                        DialogUtils2.showNumberUnavailableDialog(this@NumbersManagementActivity)
                                    } else if (it.isPendingHibernation) {
                                        DialogUtils2.showHibernationConfirmDialog(
                                            this@NumbersManagementActivity,
                                            Runnable {
                                                openTermination(it)
                                            })
                                    } else {
                                        openTermination(it)
                                    }
                                }
                            }
                            setOnManageSIMClicked {
                                // Extended details are fetched before the details screen opens.
                                openSimDetails(it)
                            }
                            render()

                            // Primary SIMs go to the primary container and all others to the
                            // secondary one; within a container, cards follow simDetailsList
                            // order.
                            if (simDetails.isPrimary) {
                                binding.primaryNumberDetailsViewContainer.addView(this)
                            } else {
                                binding.secondaryNumbersDetailsViewContainer.addView(this)
                            }
                        }.also {
                            // The card is recorded after it has been added to its container, so
                            // simViews matches what is on screen.
                            this.simViews.add(it)
                        }
                        // One plan-info request per new card; its result is attached to the card
                        // when it arrives.
                        this.loadCurrentPlans(simDetails)
                    }
                }

            // Visible only when at least one activated non-primary SIM exists. It is computed over
            // the whole list, not just the new cards.
            this.binding.n.visibility =
                if (simDetails.simDetailsList.any {
                        it.isActivated && !it.isPrimary
                    }) View.VISIBLE else View.GONE
            // The listener is replaced on every renderSims call and captures this response object,
            // not the field.
            binding.addSIMButton.setOnClickListener {
                onAddSimClicked(
                    simDetails,
                    it
                )
            }
        }
        // Set even when simDetailsResponse is null, so the deactivated-numbers section can always
        // be toggled.
        binding.showDeactivateNumberButton.setOnClickListener { toggleDeactivatedNumbers(it) }
    }

    /**
     * Toggles either the empty-state container or the list container, depending on whether the
     * loaded response has numbers; a null response counts as empty. The arrow is set to 90 when
     * the section closes and to -90 when it opens. Example: two numbers with the list visible
     * gives list hidden and arrow 90; the next tap shows the list, sets the arrow to -90 and logs
     * the analytics event.
     */
    private fun toggleDeactivatedNumbers(view: View) {
        if (loading) {
            return
        }
        val isEmpty = deactivatedNumbersResponse?.deactivatedAccountNumbers?.isEmpty() ?: true

        if (isEmpty) {
            // On the empty path the list container is forced hidden, so only the empty message
            // toggles.
            binding.deactivatedNumbersDetailsViewContainer.visibility = View.GONE
            when (binding.emptyDeactivatedNumbersContainer.visibility) {
                View.VISIBLE -> {
                    binding.emptyDeactivatedNumbersContainer.visibility = View.GONE
                    binding.deactivatedNumbersArrow.rotation = 90f
                }

                else -> {
                    binding.emptyDeactivatedNumbersContainer.visibility = View.VISIBLE
                    binding.deactivatedNumbersArrow.rotation = -90f
                }
            }
        } else {
            binding.emptyDeactivatedNumbersContainer.visibility = View.GONE
            when (binding.deactivatedNumbersDetailsViewContainer.visibility) {
                View.VISIBLE -> {
                    binding.deactivatedNumbersDetailsViewContainer.visibility = View.GONE
                    binding.deactivatedNumbersArrow.rotation = 90f
                }

                else -> {
                    binding.deactivatedNumbersDetailsViewContainer.visibility = View.VISIBLE
                    binding.deactivatedNumbersArrow.rotation = -90f
                }
            }
            // Logged on each non-empty toggle, whether it opens or closes the list.
            AnalyticsTracker.track("Manage_Numbers_DeactivatedNumbers_viewed")
        }
    }

    /**
     * Lets the user continue when SIM slots remain or the account has unmerged accounts; otherwise
     * shows the limit dialog. Example: remainingSIMCount 0 with no unmerged accounts shows the
     * dialog; remainingSIMCount 0 with unmerged accounts goes on to navigateToAddSim.
     */
    private fun onAddSimClicked(
        simDetailsResponse: SIMDetailsResponse,
        view: View?
    ) {
        val accountDetails = this.accountDetails ?: return

        if ((simDetailsResponse.remainingSIMCount <= 0) && !accountDetails.hasUnmergedAccounts()) {
            // Dismiss callback for the more-info button; it opens the "sim-limit" deep link.
            val moreInfo = object : AppDialog.DismissCallback {
                override fun onDismiss(dialog: AppDialog) {
                    DeepLinkUtil.open(
                        this@NumbersManagementActivity, "sim-limit"
                    )
                }
            }
            DialogUtils2.showSimLimitDialog(
                this, getString(R.string.s10_8_4_Home_SIMsLimit_Label_Title),
                getString(R.string.s10_8_4_Home_SIMsLimit_Label_Body), R.drawable.ic_warning_hex_red,
                getString(R.string.s10_8_4_Home_SIMsLimit_Button_Ok), object : AppDialog.DismissCallback {
                    override fun onDismiss(dialog: AppDialog) {
                        dialog.dismiss()
                    }
                },
                getString(R.string.s10_8_4_Home_SIMsLimit_Button_MoreInfo), moreInfo
            )
            // Keeps navigation from starting after the limit dialog is shown.
            return
        }

        navigateToAddSim()
    }

    /**
     * Sends the number and new name to the rename endpoint. On success, the in-memory name is
     * updated and the card matching that number is refreshed. On failure, an error dialog is
     * shown. The callback is wrapped by withLoading with the updating and please-wait strings.
     */
    private fun renameSim(
        _name: String,
        simDetails: SIMDetails
    ) = ApiClient.numberApi(this)
        .updateName(
            simDetails.mobileNumber.number,
            _name
        )
        .enqueue(
            object : ApiCallback<Void>() {
                override fun onSuccess(
                    call: b<Void>?,
                    result: Void?,
                    response: t_2<*>?
                ) {
                    if (isFinishing && isDestroyed) return
                    // The local name changes only after the server accepts it, so a failed rename
                    // leaves the card unchanged.
                    simDetails.name = _name
                    simViews.find {
                        (it.tag as SIMDetails).mobileNumber == simDetails.mobileNumber
                    }?.refresh()
                }

                override fun onFailure(
                    call: b<Void>,
                    error: e0_2,
                    virginError: VirginError
                ) {
                    if (isFinishing && isDestroyed) return
                    DialogUtils2.showErrorDialog(
                        this@NumbersManagementActivity,
                        getString(R.string.label_error),
                        virginError.toMessage(resources)
                    )
                }
            }.withLoading(
                this,
                R.string._updating,
                R.string._please_wait
            ))


    /**
     * Fetches a navigation route definition and stores it under a fixed key before opening the
     * add-SIM flow. The flow receives the mobile-broadband flag, whether unmerged accounts exist,
     * whether the limit is reached (remainingSIMCount <= 0) and false. Example: remainingSIMCount
     * 0 with unmerged accounts passes true for both the second and third flags.
     */
    private fun navigateToAddSim() {
        ApiClient.navigationApi(this).fetchRoute().enqueue(object : ApiCallback<NavigationRouteDefinition>() {
            override fun onFailure(
                call: b<NavigationRouteDefinition>,
                error: e0_2,
                virginError: VirginError
            ) {
                if (isFinishing && isDestroyed) return
                DialogUtils2.showErrorDialog(
                    this@NumbersManagementActivity,
                    getString(R.string.label_error),
                    virginError.toMessage(resources)
                )
            }

            override fun onSuccess(
                call: b<NavigationRouteDefinition>,
                navigationRouteDefinition: NavigationRouteDefinition,
                response: t_2<*>?
            ) {
                if (isFinishing && isDestroyed) return
                SessionUtils.storeRouteDefinition(
                    "6501b0ef50c97f0011f84bc8",
                    navigationRouteDefinition
                )

                // With no SIM data, the route is still stored but no flow is opened.
                simDetailsResponse?.let {
                    SessionUtils.openAddSimFlow(
                        this@NumbersManagementActivity,
                        it.isMobileBroadbandEnabled,
                        accountDetails!!.hasUnmergedAccounts(),
                        it.remainingSIMCount <= 0,
                        false
                    )
                }
            }
        }.withLoading(this, R.string._loading, R.string._please_wait))
    }

    /**
     * Only stores the refetched response. navigateToAddSim reads the field, so it sees the new
     * data, while the add-SIM click listener keeps the object it captured in renderSims.
     */
    private val simDetailsCallback: ApiCallback<SIMDetailsResponse> =
        object : ApiCallback<SIMDetailsResponse>() {
            override fun onSuccess(
                call: b<SIMDetailsResponse>,
                simDetailsResponse: SIMDetailsResponse,
                response: t_2<*>?
            ) {
                if (isFinishing && isDestroyed) return
                this@NumbersManagementActivity.simDetailsResponse = simDetailsResponse
            }

            override fun onFailure(
                call: b<SIMDetailsResponse>,
                error: e0_2,
                virginError: VirginError
            ) {
                if (isFinishing && isDestroyed) return
                DialogUtils2.showErrorDialog(
                    this@NumbersManagementActivity,
                    getString(R.string.label_error),
                    virginError.toMessage(resources)
                )
            }
        }

    /**
     * Called only from the account-details success, so SIM details are refetched only after
     * account details have arrived.
     */
    private fun loadSimDetailsResponse() =
        ApiClient.simApi(this).fetchSimDetails().enqueue(simDetailsCallback)

    /**
     * Builds one DeactivatedNumberView per returned entry. Entries with status InProgress go to
     * the reactivation container, which is shown along with its label; all others go to the
     * deactivated list. The loading row is then hidden, and either the empty state or the list
     * container is shown.
     */
    private fun loadDeactivatedNumbers() {
        loading = true
        ApiClient.deactivatedNumbersApi(this).fetchDeactivatedNumbers()
            .enqueue(object : ApiCallback<DeactivatedNumbersResponse>() {
                override fun onFailure(
                    call: b<DeactivatedNumbersResponse>,
                    error: e0_2,
                    virginError: VirginError,
                ) {
                    // On failure, the loading row gives way to the empty-state container and an
                    // error dialog with an OK button that just dismisses it.
                    if (!isActivityActive()) return
                    loading = false
                    binding.loadingDeactivatedNumbersViewContainer.visibility = View.GONE
                    binding.emptyDeactivatedNumbersContainer.visibility = View.VISIBLE
                    DialogUtils2.showErrorDialogWithAction(
                        this@NumbersManagementActivity,
                        getString(R.string.label_error),
                        virginError.toMessage(resources),
                        getString(R.string.btn_ok),
                        object : AppDialog.DismissCallback {
                            override fun onDismiss(dialog: AppDialog) {
                                dialog.dismiss()
                            }
                        },
                        false
                    )
                }

                override fun onSuccess(
                    call: b<DeactivatedNumbersResponse>?,
                    response: DeactivatedNumbersResponse?,
                    apiResponse: t_2<*>?
                ) {
                    // Stored before any views are built, so toggleDeactivatedNumbers later judges
                    // emptiness from the same response.
                    deactivatedNumbersResponse = response

                    deactivatedNumbersResponse?.let {
                        it.deactivatedAccountNumbers.forEach { numbers ->
                            DeactivatedNumberView(this@NumbersManagementActivity).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    topMargin = DimensionUtils.dpToPx(16)
                                }
                                // In this screen, the card's action button only records the
                                // reactivate analytics event.
                                setOnActionButtonClicked {
                                    trackReactivateClick(it)
                                }
                                setup()
                                bind(numbers)

                                // An in-progress entry reveals the reactivation label and
                                // container; the first such entry makes them visible, and later
                                // ones just add views.
                                if (numbers.status == NumberStatus.InProgress) {
                                    binding.reactivationInProgressViewContainer.addView(this)
                                    binding.reactivationNumbersLabel.visibility = View.VISIBLE
                                    binding.reactivationInProgressViewContainer.visibility = View.VISIBLE
                                } else {
                                    binding.deactivatedNumbersDetailsViewContainer.addView(this)
                                }
                            }
                        }
                    }

                    binding.loadingDeactivatedNumbersViewContainer.visibility = View.GONE
                    val isEmpty = deactivatedNumbersResponse?.deactivatedAccountNumbers?.isEmpty()!!
                    // Emptiness counts every entry, including in-progress ones, when choosing
                    // between the empty state and the list container.
                    if (isEmpty) {
                        binding.emptyDeactivatedNumbersContainer.visibility = View.VISIBLE
                    } else {
                        binding.deactivatedNumbersDetailsViewContainer.visibility = View.VISIBLE
                    }
                    // Cleared last, so toggle taps stay ignored until the containers and their
                    // visibility are set.
                    loading = false
                }
            })
    }

    /**
     * On success, stores the account and only then starts the SIM-details refetch. On failure,
     * accountDetails stays null, no refetch happens and the add-SIM button stays inert.
     */
    private val accountDetailsCallback: ApiCallback<AccountDetails> =
        object : ApiCallback<AccountDetails>() {
            override fun onSuccess(
                call: b<AccountDetails>,
                accountDetailsResponse: AccountDetails,
                response: t_2<*>?
            ) {
                if (isFinishing && isDestroyed) return
                accountDetails = accountDetailsResponse
                loadSimDetailsResponse()
            }

            override fun onFailure(
                call: b<AccountDetails>,
                error: e0_2,
                virginError: VirginError
            ) {
                if (isFinishing && isDestroyed) return
                DialogUtils2.showErrorDialog(
                    this@NumbersManagementActivity,
                    getString(R.string.label_error),
                    virginError.toMessage(resources)
                )
            }
        }

    private fun loadAccountDetails() {
        ApiClient.simApi(this).fetchAccountDetails().enqueue(accountDetailsCallback)
    }

    /**
     * Skips the request when the number is null, so that card shows no plan info. On success, the
     * card is found by number and given the plan info and the SIMDetails. Each failing request
     * shows its own API error dialog, so several failing SIMs give several dialogs.
     */
    private fun loadCurrentPlans(simDetails: SIMDetails) {
        val number = simDetails.mobileNumber.number
        if (number != null) {
            ApiClient.currentPlansApi(this).fetchBasicInfo(number).enqueue(object: ApiCallback<CurrentPlansBasicInfo>() {
                override fun onSuccess(
                    call: b<CurrentPlansBasicInfo>,
                    currentPlansInfoResponse: CurrentPlansBasicInfo,
                    response: t_2<*>?,
                ) {
                    if (isFinishing || isDestroyed) return
                    simViews.find {
                        (it.tag as SIMDetails).mobileNumber == simDetails.mobileNumber
                    }?.showCurrentPlans(currentPlansInfoResponse, simDetails)
                }

                override fun onFailure(
                    call: b<CurrentPlansBasicInfo>,
                    error: e0_2,
                    virginError: VirginError,
                ) {
                    if (isFinishing || isDestroyed) return
                    DialogUtils2.showApiErrorDialog(this@NumbersManagementActivity, virginError)
                }
            })
        }
    }

    /**
     * Shared callback for cancelTermination. Success opens the termination-cancelled screen;
     * failure shows an error dialog whose OK button just dismisses it.
     */
    private val cancelTerminationCallback: ApiCallback<Void> =
        object : ApiCallback<Void>() {
            override fun onSuccess(call: b<Void>, aVoid: Void, response: t_2<*>?) {
                if (!isActivityActive()) return
                val intent = Intent(
                    this@NumbersManagementActivity,
                    TerminationCanceledActivity::class.java
                )
                startActivity(intent)
            }

            override fun onFailure(
                call: b<Void>,
                error: e0_2,
                virginError: VirginError
            ) {
                if (!isActivityActive()) return
                DialogUtils2.showErrorDialogWithAction(
                    this@NumbersManagementActivity,
                    getString(R.string.label_error),
                    virginError.toMessage(resources),
                    getString(R.string.btn_ok),
                    object : AppDialog.DismissCallback {
                        override fun onDismiss(dialog: AppDialog) {
                            dialog.dismiss()
                        }
                    },
                    false
                )
            }
        }

    /**
     * Does nothing when no SIM was chosen. Otherwise it cancels by that SIM's number, wrapping the
     * shared callback with withLoading on each call.
     */
    private fun cancelTermination() {
        simToCancelTermination?.let {
            val number = it.mobileNumber.number
            ApiClient.terminationApi(this).cancel(number)
                .enqueue(cancelTerminationCallback.withLoading(this, R.string._loading, R.string._please_wait))
        }
    }

    /**
     * Logs the reactivate event with the button's label string as its value.
     */
    private fun trackReactivateClick(numbers: DeactivatedNumbersResponse.Numbers) {
        AnalyticsTracker.track(
            "Manage_Numbers_Reactivate_clicked",
            AnalyticsParam("value",
                getString(R.string.s2_27_NumberManagement_DeactivatedCard_Button_Reactivate)
            )
        )
    }

    /**
     * Runs the second and third steps of the cancel flow. An OK from the first request code
     * launches the sensitive-transaction check with fingerprint mode set to false under the second
     * code. An OK from that starts cancelTermination. Any other result ends the flow without a
     * call and leaves simToCancelTermination as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == CONFIRM_TERMINATION_CANCEL_REQUEST) {
            if (resultCode == RESULT_OK) {
                val intent = Intent(this, SensitiveTransactionActivity::class.java)
                intent.putExtra("extra_fingerprint_enable_mode", false)
                startActivityForResult(
                    intent,
                    CONFIRM_TERMINATION_CANCEL_REQUEST_2
                )
            }
        } else if (requestCode == CONFIRM_TERMINATION_CANCEL_REQUEST_2) {
            if (resultCode == RESULT_OK) {
                cancelTermination()
            }
        }
    }

    /**
     * Fetches extended details with the number, the account number passed twice, and true. It
     * stores them on the given SIMDetails, then opens the booked-number details screen with that
     * SIM's number details and the current ID-update status.
     */
    protected fun openSimDetails(simDetails: SIMDetails) {
        ApiClient.simApi(this).getSimExtendedDetails(
            simDetails.mobileNumber.number,
            simDetails.accountNumber,
            simDetails.accountNumber, true
        ).enqueue(object : ApiCallback<SIMExtendedDetails>() {
            override fun onSuccess(
                call: b<SIMExtendedDetails>,
                simExtendedDetails: SIMExtendedDetails,
                response: t_2<*>?
            ) {
                if (isFinishing && isDestroyed) return
                // Stored before getNumberDetails is called, so the extra built below comes from
                // the updated object.
                simDetails.simExtendedDetails = simExtendedDetails
                val intent = Intent(this@NumbersManagementActivity, BookedNumberDetailsActivity::class.java)
                intent.putExtra("EXTRA_NUMBER_DETAILS", simDetails.getNumberDetails())
                intent.putExtra("EXTRA_ID_UPDATE_STATUS_DETAILS", IdUpdateStatusHolder.current())
                startActivity(intent)
            }

            override fun onFailure(
                call: b<SIMExtendedDetails>,
                error: e0_2,
                virginError: VirginError
            ) {
                if (isFinishing && isDestroyed) return
                DialogUtils2.showErrorDialog(
                    this@NumbersManagementActivity,
                    getString(com.dalnevan.uae.R.string.label_error),
                    virginError.toMessage(resources)
                )
            }
        }.withLoading(this, R.string._loading, R.string._please_wait))
    }

    /**
     * Same extended-details fetch as openSimDetails. The whole SIMDetails, now holding those
     * details, is passed to the termination screen under EXTRA_SIM_DETAILS.
     */
    protected fun openTermination(simDetails: SIMDetails) {
        ApiClient.simApi(this).getSimExtendedDetails(
            simDetails.mobileNumber.number,
            simDetails.accountNumber,
            simDetails.accountNumber, true
        ).enqueue(object : ApiCallback<SIMExtendedDetails>() {
            override fun onSuccess(
                call: b<SIMExtendedDetails>,
                simExtendedDetails: SIMExtendedDetails,
                response: t_2<*>?
            ) {
                if (isFinishing && isDestroyed) return
                simDetails.simExtendedDetails = simExtendedDetails
                val intent = Intent(this@NumbersManagementActivity, TerminationActivity::class.java)
                intent.putExtra("EXTRA_SIM_DETAILS", simDetails)
                startActivity(intent)
            }

            override fun onFailure(
                call: b<SIMExtendedDetails>,
                error: e0_2,
                virginError: VirginError
            ) {
                if (isFinishing && isDestroyed) return
                DialogUtils2.showErrorDialog(
                    this@NumbersManagementActivity,
                    getString(com.dalnevan.uae.R.string.label_error),
                    virginError.toMessage(resources)
                )
            }
        }.withLoading(this, R.string._loading, R.string._please_wait))
    }

    companion object {
        /**
         * Callers must put the SIM list under this key for readIntentExtras to find it.
         */
        private const val EXTRA_SIM_DETAILS = "EXTRA_SIM_DETAILS"

        // Request codes for the termination-cancel confirmation and the follow-up sensitive transaction check
        private const val CONFIRM_TERMINATION_CANCEL_REQUEST = 2991
        private const val CONFIRM_TERMINATION_CANCEL_REQUEST_2 = 2992
    }
}
