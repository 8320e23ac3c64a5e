/*
 * Drives the home screen: it turns screen intents into use-case loads and publishes the results as
 * state flows for the UI and as writes to shared stores. handleIntent sends each intent to a
 * private suspend function. That function collects a flow of Resource values and maps Loading,
 * Failure and Success into loading flags, error messages, store updates or one-off effects sent
 * with offerViewAction. The init block starts long-lived collectors: a SIM selected in
 * SimNumberStore fans out plan, card, groups and loyalty loads, and the store states are copied
 * into the Plans tab holders. SimNumberStore and PlanDetailsStore are shared with other screens,
 * so the order in which writes reach them matters; for example, fetchSimDetails sets the store
 * state before it asks for the NPS update. Each session change restarts the login-profile
 * observer.
 */
package com.dalnevan.uae.ui.home

import app.remote.AccountApi as MeNumberLookup
import app.usecase.GetAddSimFlowOrResumeUseCase as AddSimFlowUseCase
import androidx.lifecycle.viewModelScope
import app.usecase.auth.GetLoginResponseUseCase
import app.usecase.auth.LogoutUseCase
import com.usabilla.sdk.ubform.Usabilla
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.UserProfile
import com.dalnevan.uae.model.enums.AlertType
import com.dalnevan.uae.model.enums.NotificationFilter
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.model.enums.SurveyType
import com.dalnevan.uae.uds.navigation.BottomNavItem
import com.dalnevan.uae.uds.navigation.NavigationItem
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DateUtils
import com.dalnevan.uae.util.HomeAlerts
import com.dalnevan.uae.util.RenewalUtils as PlanPreferences
import com.dalnevan.uae.util.containsRestriction
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.SimNumberHelper
import com.dalnevan.uae.util.UserSession
import app.preferences.UserPreferencesRepository
import app.extensions.isNotNull
import app.cardactions.GroupsUiState
import app.homepage.LoyaltyUiState
import app.home.domain.BuildGroupUiState
import app.home.domain.BuildInboxUseCase
import app.home.domain.BuildLoyaltyUseCase
import app.home.domain.BuildNavigationUseCase
import app.home.domain.BuildPlanDetailsUseCase
import homedomain.BuildSimsUseCase
import homedomain.BuildUnreadMessagesUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.filterNotNull
import state.PlanDetailsStateHolder
import state.SimStateHolder
import state.toNumbersUiState
import state.toPlanTabUiState
import kotlinx.coroutines.launch
import alerts.HomeAlertKeys
import multisim.usecase.GetAccountDetailsFlow
import app.numbers.usecase.NumberDataUseCase
import app.model.marketing.NumberDetails
import org.joda.time.DateTime
import org.joda.time.Days
import app.payment2.PaymentMethodsUseCase
import preferences.GetPreferencesUseCase
import resource.Resource
import resource.dataOrNull
import resource.onSuccess
import session.SessionEvents
import app.usecases.me.GetSimExtendedDetailsUseCase
import app.terminate.TerminateUseCase
import app.uistate.PlanDetailsStore
import app.uistate.SimNumberStore
import app.uistate.SurveyStore
import ui.viewmodel.ComposeBaseViewModel
import com.dalnevan.uae.ui.home.BottomNavigationUiState as HomeNavigationState
import app.viewmodel.ViewIntent

/**
 * Home screen view model: navigation menu, SIM details, plan, loyalty, groups, preferences,
 * unread messages and sign-out.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class UDSHomeViewModel(
    private val getPreferencesUseCase: GetPreferencesUseCase,
    private val buildNavigationUseCase: BuildNavigationUseCase,
    private val buildSimsUseCase: BuildSimsUseCase,
    private val dataStoreManager: UserPreferencesRepository,
    private val getAddSimFlowOrResumeUseCase: AddSimFlowUseCase,
    private val buildGroupUiState: BuildGroupUiState,
    private val buildLoyaltyUseCase: BuildLoyaltyUseCase,
    private val getSimExtendedDetailsUseCase: GetSimExtendedDetailsUseCase,
    private val buildPlanDetailsUseCase: BuildPlanDetailsUseCase,
    private val getCreditCardUseCase: PaymentMethodsUseCase,
    private val updateTagNameUseCase: NumberDataUseCase,
    private val cancelTalviRexUseCase: TerminateUseCase,
    private val getActiveUserProfileUseCase: GetLoginResponseUseCase,
    private val getUnmergedAccountUseCase: GetAccountDetailsFlow,
    private val setSignupSurveyStateUseCase: MeNumberLookup,
    private val buildInboxUseCase: BuildInboxUseCase,
    private val buildUnreadMessagesUseCase: BuildUnreadMessagesUseCase,
    private val logoutUseCase: LogoutUseCase,
) : ComposeBaseViewModel() {

    /**
     * Single screen state. Every change goes through update with copy, which MutableStateFlow
     * applies atomically, so the navigation, inbox, unread-count and loading collectors that run
     * at the same time don't overwrite each other's fields.
     */
    private val uiState = MutableStateFlow(AccountState(navigation = HomeNavigationState()))
    val uiStateFlow: StateFlow<AccountState> = uiState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    private val loadingStateFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * Starts in loading so the loyalty card shows its loading form until
     * fetchLoyaltyCombineDetails either replaces the state with loaded data or hides the card.
     */
    private val loyaltyState = MutableStateFlow(LoyaltyUiState(loading = true))
    val loyaltyStateFlow: StateFlow<LoyaltyUiState> = loyaltyState.asStateFlow()

    /**
     * Starts in loading until fetchGroupsSummaryDetails either publishes the groups data or sets
     * canShowGroups to false.
     */
    private val groupsState = MutableStateFlow(GroupsUiState(loading = true))
    val groupsStateFlow: StateFlow<GroupsUiState> = groupsState.asStateFlow()

    /**
     * Null until observeLoginResponse receives a successful login response; a later response with
     * no profile sets it back to null.
     */
    private val userProfileState = MutableStateFlow<UserProfile?>(null)
    val userProfileStateFlow: StateFlow<UserProfile?> = userProfileState.asStateFlow()

    /**
     * Handles to the inbox and unread-count collectors that fetchNavigationMenu starts, kept so
     * that each new menu build can cancel the running pair instead of stacking duplicates.
     */
    private var inboxJob: Job? = null
    private var unreadJob: Job? = null

    /**
     * Each collector gets its own launch in viewModelScope because collect suspends until its flow
     * ends; inside a single coroutine, only the first collector would ever run.
     */
    init {
        viewModelScope.launch {
            // Each SIM selected (the saved one when the home opens, then the user's picks) gets its
            // plan, card, groups and loyalty, one SIM after the other.
            SimNumberStore.simDetailsFlow.filterNotNull().collect(SimDetailsFlowCollector())
        }
        viewModelScope.launch {
            // What the home loads is what the Plans tab, payments and roaming screens read.
            SimNumberStore.uiStateFlow.collect { SimStateHolder.setNumbersState(it.toNumbersUiState()) }
        }
        // Every plan state in PlanDetailsStore is converted with toPlanTabUiState and pushed to
        // the Plans tab holder.
        viewModelScope.launch {
            PlanDetailsStore.uiStateFlow.collect { PlanDetailsStateHolder.setPlanDetailsState(it.toPlanTabUiState()) }
        }
        viewModelScope.launch {
            // The Plans tab asks for its plan again (a plan change, renewal consent or pause done).
            PlanDetailsStateHolder.simDetailsReceiveFlow.collect { fetchPlanDetails(it) }
        }
        // Each SIM published to PlanDetailsStore reloads the groups card for that SIM. Emissions
        // are handled one at a time, so a later SIM is processed only after the previous groups
        // load returns.
        viewModelScope.launch {
            PlanDetailsStore.simDetailsFlow.collect { details ->
                fetchGroupsSummaryDetails(details)
            }
        }
        viewModelScope.launch {
            // collectLatest cancels the running login-response observer on each session change and
            // starts a new one, so at most one observer is active at a time.
            SessionEvents.sessionChanges().collectLatest {
                observeLoginResponse()
            }
        }
    }

    /**
     * Does nothing while no SIM is selected. Otherwise it reloads the SIM list, plan and loyalty
     * at the same time. coroutineScope keeps the launched coroutine open until all three loads
     * finish, and a failure in one cancels the other two.
     */
    fun refresh() {
        viewModelScope.launch {
            val details = SimNumberStore.getSelectedSimDetails()
            if (details != null) {
                coroutineScope {
                    launch { fetchSimDetails() }
                    launch { fetchPlanDetails(details) }
                    launch { fetchLoyaltyCombineDetails(details) }
                }
            }
        }
    }

    /**
     * Only the selected bottom tab changes; copy keeps the rest of the screen state.
     */
    fun selectBottomNav(selectedMenu: BottomNavItem) {
        uiState.update {
            it.copy(selectedMenu = selectedMenu)
        }
    }

    /**
     * Records the given survey action.
     *
     * @param surveyNpsAction The survey action to be recorded
     */
    fun recordSurveyNpsAction(surveyNpsAction: SurveyType) {
        SurveyStore.setSurveyAction(surveyNpsAction)
    }

    /**
     * Updates the NPS (Net Promoter Score) feedback action based on the SIM details.
     *
     * - If renaming is in progress, sets the action based on delivery/signature status and resets the signup
     *   survey state for the current number.
     * - Otherwise, if the current SIM and its product exist, records a survey type based on the renewal date.
     *
     * @param simDetails The SIM details object containing current SIM status information
     */
    fun updateNpsAction(simDetails: SIMDetails?) {
        if (simDetails == null) return
        // The three status checks run in order and the first match wins. A renaming SIM that
        // matches none of them leaves the survey action unchanged, but the notification call below
        // still runs.
        if (simDetails.isRenaming) {
            if (simDetails.isSimDelivered()) {
                SurveyStore.setSurveyAction(SurveyType.DELIVERY_ACTIVATION_FEEDBACK)
            } else if (simDetails.isBelmeTraSignatureSubmitted()) {
                SurveyStore.setSurveyAction(SurveyType.UAE_PASS_ACTIVATION_FEEDBACK)
            } else if (simDetails.isAwaitingDeliveryAndSignature()) {
                SurveyStore.setSurveyAction(SurveyType.STORE_ACTIVATION_FEEDBACK)
            }

            viewModelScope.launch {
                val mobileNumber = SimNumberHelper.getCurrentSimDetails()?.mobileNumber2?.number
                setSignupSurveyStateUseCase.setNotificationsEnabled(mobileNumber!!, false).collect()
            }
        } else {
            if (SimNumberHelper.getCurrentSimDetails().isNotNull()) {
                val currentDetails = SimNumberHelper.getCurrentSimDetails()
                if (currentDetails?.getProduct().isNotNull()) {
                    // Counts whole days from now to the next renewal date. For example, a renewal
                    // 3 days away gives 3 and picks BEFORE_RENEWAL_FEEDBACK, while 10 days away
                    // gives AFTER_RENEWAL_FEEDBACK. A renewal date that has already passed gives
                    // zero or a negative count, which also takes the before branch. Unlike the
                    // renaming branch, this branch sets a whole SurveyAction, with false as its
                    // second argument, through setUiState.
                    val days =
                        Days.daysBetween(
                            DateTime(),
                            DateTime(PlanPreferences.getNextRenewalDate()),
                        )
                            .days
                    if (days <= 5) {
                        SurveyStore.setUiState(
                            SurveyAction(SurveyType.BEFORE_RENEWAL_FEEDBACK, false),
                        )
                    } else {
                        SurveyStore.setUiState(
                            SurveyAction(SurveyType.AFTER_RENEWAL_FEEDBACK, false),
                        )
                    }
                }
            }
        }
    }

    /**
     * The base handler runs first. Then the intent is matched against the HomeAction cases, and
     * any other intent is ignored. Branches that call a suspend loader return only when its flow
     * completes. handleSignOut and refresh launch into viewModelScope and return at once.
     */
    override suspend fun handleIntent(intent: ViewIntent) {
        super.handleIntent(intent)
        when (intent) {
            is HomeAction.SignOut -> handleSignOut()
            is HomeAction.FetchPreferences -> fetchPreferences(SimNumberHelper.getCurrentSimDetails()?.mobileNumber2?.number)
            is HomeAction.FetchNavigationMenu -> fetchNavigationMenu()
            is HomeAction.SaveQuickActions -> saveAndUpdateQuickActions(intent.actions)
            is HomeAction.FetchAddSimFlow -> fetchAddSimFlow(false)
            is HomeAction.ResumeAddSimFlow -> fetchAddSimFlow(true)
            is HomeAction.FetchSimDetails -> fetchSimDetails()
            is HomeAction.FetchLoyaltyCombineData -> fetchLoyaltyCombineDetails(intent.simDetails)
            is HomeAction.OpenManageSim -> openManageSim(intent.simDetails)
            is HomeAction.SelectedNewNumber -> {
                // switchSim finishes first, so when its load succeeds the menu is rebuilt after
                // the store holds the new selection. When the switch returns early (same number,
                // or no stored SIM) or fails, the menu is still rebuilt.
                switchSim(intent.numberDetails)
                fetchNavigationMenu()
            }
            is HomeAction.FetchPlanDetails -> fetchPlanDetails(intent.simDetails)
            is HomeAction.UpdateTagName -> updateTagName(intent.numberDetails, intent.tag)
            is HomeAction.CancelTermination -> cancelTalviRex(intent.numberDetails?.number)
            is HomeAction.TerminateAccount -> terminateSim(intent.numberDetails)
            is HomeAction.ResumeSimDetails -> fetchResumeAddSimFlow(intent.number)
            is HomeAction.DismissDialog -> dismissDialog()
            is HomeAction.ObserveLoginResponse -> observeLoginResponse()
            is HomeAction.FetchAccountDetails -> fetchAccountDetails()
            is HomeAction.FetchGroupDetails -> fetchGroupsSummaryDetails(intent.simDetails)
            is HomeAction.UpdateNpsAction -> updateNpsAction(intent.simDetails)
            is HomeAction.RecordSurveyNps -> recordSurveyNpsAction(intent.surveyNpsAction)
            is HomeAction.Refresh -> refresh()
            is HomeAction.LoadUnreadCount -> loadUnreadCount()
            is HomeAction.StartMbFlow -> {
                // The screen opens the broadband sign-up once the account's details are in.
                fetchAccountDetails()
                // Eligibility is always passed as true; it isn't derived from the fetched account.
                offerViewAction(NavigationEvent.ShowBroadbandPrompt(NavigationEvent.BroadbandInfo(isEligible = true)))
            }
            else -> Unit
        }
    }

    /**
     * The login screen is requested only on a successful logout result. Loading and Failure
     * emissions are ignored, so a failed logout leaves the user on the home screen.
     */
    private fun handleSignOut() {
        viewModelScope.launch {
            logoutUseCase()
                .collect { result ->
                    result.onSuccess { offerViewAction(HomeEffect.NavigateToLogin) }
                }
        }
    }

    /**
     * The loaders set message when they fail; clearing it here takes that message out of the
     * screen state.
     */
    private fun dismissDialog() {
        uiState.update { it.copy(message = null) }
    }

    /**
     * Adds the ID_EXPIRED alert only when the expiry date is strictly earlier than the current
     * date. A null date, or a date equal to the current one, adds nothing.
     */
    private fun checkIdExpiry(profile: UserProfile) {
        val idExpiryDate = profile.idExpiryDate
        if (idExpiryDate != null && idExpiryDate.before(DateUtils.currentDate())) {
            HomeAlerts.addAlert(AlertType.ID_EXPIRED)
        }
    }

    /**
     * A null SIM does nothing. The store's loading flag is true only while the latest result is
     * Loading, and only a Success replaces the plan state, so a Failure clears loading but keeps
     * the previous plan.
     */
    private suspend fun fetchPlanDetails(details: SIMDetails?) {
        if (details == null) return
        buildPlanDetailsUseCase.build(details)
            .mapLatest { result ->
                PlanDetailsStore.setLoading(result is Resource.Loading)
                result.onSuccess { PlanDetailsStore.setUiState(it) }
            }
            .collect()
    }

    /**
     * Requests the payment methods for the SIM's account number and collects the flow to
     * completion; a null SIM does nothing.
     */
    private suspend fun fetchCreditCard(details: SIMDetails?) {
        details ?: return
        getCreditCardUseCase.paymentMethods(details.accountNumber)
            .collect()
    }

    /**
     * The card is shown only when loyalty is enabled in the app config and the SIM has a product
     * without the LOAYALTY restriction. In every other case, a null SIM included, the state
     * becomes a fresh LoyaltyUiState with canShowLoyalty false. While shown, Loading sets loading
     * and isFetching and clears failed, Failure clears isFetching and sets failed, and Success
     * replaces the whole state with the use case's data.
     */
    private suspend fun fetchLoyaltyCombineDetails(details: SIMDetails?) {
        if (AppConfig.getInstance().getConfig().isLoyaltyEnable()) {
            val prd = details?.getProduct()
            if (prd != null && !containsRestriction(prd, ServiceRequestType.LOAYALTY)) {
                // The reset comes before the load starts, which drops any data or failure left
                // from an earlier SIM.
                loyaltyState.update { LoyaltyUiState(canShowLoyalty = true) }
                buildLoyaltyUseCase()
                    .mapLatest { result ->
                        when (result) {
                            is Resource.Failure -> {
                                loyaltyState.update { it.copy(isFetching = false, failed = true) }
                            }

                            Resource.Loading -> {
                                loyaltyState.update { it.copy(loading = true, isFetching = true, failed = false) }
                            }

                            is Resource.Success -> {
                                loyaltyState.value = result.data
                            }
                        }
                        // The transform returns Unit because each result is used up inside it; the
                        // trailing collect only drives the flow.
                        Unit
                    }
                    .collect()
                // Once the loyalty flow completes, this return skips the hiding reset below.
                return
            }
        }
        loyaltyState.update { LoyaltyUiState(canShowLoyalty = false) }
    }

    /**
     * Same gating as loyalty, but with the FRIENDS_GROUPS restriction and the isEnableGroups
     * switch. The restriction check uses the passed SIM's product, while the groups are observed
     * for the number of the SIM that SimNumberHelper currently returns. Failure sets failed
     * without touching loading, and Success replaces the state.
     */
    private suspend fun fetchGroupsSummaryDetails(details: SIMDetails?) {
        val prd = details?.getProduct()
        if (prd != null && !containsRestriction(prd, ServiceRequestType.FRIENDS_GROUPS) &&
            AppConfig.getInstance().getConfig().isEnableGroups()
        ) {
            val currentDetails = SimNumberHelper.getCurrentSimDetails()
            buildGroupUiState.observeGroupUiState(currentDetails?.mobileNumber2)
                .mapLatest { result ->
                    when (result) {
                        is Resource.Failure -> {
                            groupsState.update { it.copy(failed = true) }
                        }

                        Resource.Loading -> {
                            groupsState.update { it.copy(loading = true) }
                        }

                        is Resource.Success -> {
                            groupsState.value = result.data
                        }
                    }
                    Unit
                }
                .collect()
            // Skips the hiding reset below once the groups flow completes.
            return
        }
        groupsState.update { GroupsUiState(canShowGroups = false) }
    }

    // Sets the groups loading flag, also on the groups card when the SIM may show it.
    private fun updateGroupsLoading(details: SIMDetails?, isLoading: Boolean) {
        // The plan loading flag is set every time, whether or not the groups card may show.
        PlanDetailsStore.setLoading(isLoading)
        val prd = details?.getProduct()
        // Same checks as fetchGroupsSummaryDetails, so the groups card's loading flag changes only
        // for a SIM that would load groups.
        if (prd != null && !containsRestriction(prd, ServiceRequestType.FRIENDS_GROUPS) &&
            AppConfig.getInstance().getConfig().isEnableGroups()
        ) {
            groupsState.update { it.copy(loading = isLoading) }
        }
    }

    /**
     * Passes null as the SIM; forceFetch is false for a fresh add-SIM flow and true for a resume.
     * A Failure stores its error in message, and a Success stores the account level and waits 450
     * ms. The OpenAddSimFlow effect is therefore sent that long after loading clears. With
     * mapLatest, a newer emission during the delay cancels it, and that Success is never passed
     * on.
     */
    private suspend fun fetchAddSimFlow(forceFetch: Boolean) {
        getAddSimFlowOrResumeUseCase(null, forceFetch)
            .mapLatest { result ->
                when (result) {
                    is Resource.Failure -> {
                        uiState.update { it.copy(loading = false, message = result.error) }
                    }

                    Resource.Loading -> {
                        uiState.update { it.copy(loading = true) }
                    }

                    is Resource.Success -> {
                        uiState.update { it.copy(accountDetails = result.data.accountLevel, loading = false) }
                        delay(450)
                    }
                }
                result
            }
            .collect { result ->
                result.onSuccess { data -> offerViewAction(HomeEffect.OpenAddSimFlow(data)) }
            }
    }

    /**
     * Returns with no state change when the number has no stored SIM. The number's isPrimary flag
     * goes where fetchAddSimFlow passes forceFetch. A Success only clears loading and leaves
     * accountDetails as it is; 450 ms later, the ResumeAddSim effect carries the data.
     */
    private suspend fun fetchResumeAddSimFlow(details: NumberDetails) {
        val sim = SimNumberStore.findSimDetailsFor(details) ?: return
        getAddSimFlowOrResumeUseCase(sim, details.isPrimary)
            .mapLatest { result ->
                when (result) {
                    is Resource.Failure -> {
                        uiState.update { it.copy(loading = false, message = result.error) }
                    }

                    Resource.Loading -> {
                        uiState.update { it.copy(loading = true) }
                    }

                    is Resource.Success -> {
                        uiState.update { it.copy(loading = false) }
                        delay(450)
                    }
                }
                result
            }
            .collect { result ->
                result.onSuccess { data -> offerViewAction(HomeEffect.ResumeAddSim(data)) }
            }
    }

    /**
     * onCompletion runs however the menu flow ends: normally, by failure or by cancellation. So
     * the inbox and unread collectors are restarted, and navigationLoaded is set, even when the
     * menu failed to build. Each Success replaces the whole navigation state.
     */
    private suspend fun fetchNavigationMenu() {
        buildNavigationUseCase.invoke()
            .onCompletion {
                // Launched in viewModelScope so the inbox and unread-count collectors run in
                // parallel and outlive this call. Each call replaces the previous pair.
                inboxJob?.cancel()
                inboxJob = viewModelScope.launch {
                    fetchInboxMessages()
                }
                unreadJob?.cancel()
                unreadJob = viewModelScope.launch {
                    loadUnreadCount()
                }
                uiState.update { it.copy(navigationLoaded = true) }
            }
            .collect { result ->
                result.onSuccess { uiData ->
                    uiState.update { state -> state.copy(navigation = uiData) }
                }
            }
    }

    /**
     * The loading flag follows whether the latest result is Loading, so it is cleared on both
     * Success and Failure.
     */
    private suspend fun fetchPreferences(mobileNumber: String?) {
        getPreferencesUseCase(mobileNumber)
            .map { result ->
                uiState.update { it.copy(loading = result is Resource.Loading) }
                result
            }
            .collect { result ->
                if (result is Resource.Success) {
                    val data = result.dataOrNull()
                    // PreferenceFound is sent when any preference has isCodeSeven.
                    // PreferenceMissing is sent otherwise, including when the data or its
                    // preference list is null. A Failure sends no effect.
                    val preference = data?.preferences?.firstOrNull { it.isCodeSeven }
                    if (preference != null) {
                        offerViewAction(HomeEffect.PreferenceFound)
                    } else {
                        offerViewAction(HomeEffect.PreferenceMissing)
                    }
                }
            }
    }

    /**
     * Uses the navigation state as it is when the call starts, a filter string of the SEEN and
     * UNSEEN values joined by a comma, and the literal "Rewards". Each Success replaces the whole
     * navigation with the returned one.
     */
    private suspend fun fetchInboxMessages() {
        buildInboxUseCase.observeUiState(
            uiState.value.navigation,
            NotificationFilter.SEEN.value + "," + NotificationFilter.UNSEEN.value,
            "Rewards",
        ).collect { result ->
            result.onSuccess { data ->
                uiState.update { s ->
                    s.copy(navigation = data)
                }
            }
        }
    }

    /**
     * A Success stores the account in accountDetails; a Failure only clears loading and keeps the
     * previous account.
     */
    private suspend fun fetchAccountDetails() {
        getUnmergedAccountUseCase.getAccountDetails()
            .mapLatest { result ->
                uiState.update { it.copy(loading = result is Resource.Loading) }
                result
            }
            .collect { result ->
                result.onSuccess { detail ->
                    uiState.update {
                        it.copy(accountDetails = detail)
                    }
                }
            }
    }

    /**
     * Builds the SIM list state and publishes the selected SIM details.
     */
    private suspend fun fetchSimDetails() {
        // A Failure only clears the SIM loading flag in SimNumberStore and sets no message, so the
        // SIM list keeps its previous state.
        buildSimsUseCase.invoke()
            .mapLatest { result ->
                when (result) {
                    is Resource.Failure -> {
                        SimNumberStore.setSimLoading(false)
                    }

                    Resource.Loading -> {
                        SimNumberStore.setSimLoading(true)
                    }

                    is Resource.Success -> {
                        SimNumberStore.setUiState(result.data)
                        // Goes back through handleIntent to updateNpsAction, after the store
                        // holds the new state, with the newly selected SIM.
                        proceed(
                            HomeAction.UpdateNpsAction(SimNumberStore.getSelectedSimDetails()),
                        )
                    }
                }
            }
            .collect()
    }

    /**
     * The new name is written into the passed NumberDetails in place, and only after a Success,
     * 450 ms after loading clears. On Failure the error goes to message and the old name stays.
     */
    private suspend fun updateTagName(number: NumberDetails, newName: String) {
        updateTagNameUseCase
            .fetchNumberData(number.number, newName)
            .mapLatest { result ->
                when (result) {
                    is Resource.Failure -> {
                        uiState.update { it.copy(loading = false, message = result.error) }
                    }

                    Resource.Loading -> {
                        uiState.update { it.copy(loading = true) }
                    }

                    is Resource.Success -> {
                        uiState.update { it.copy(loading = false) }
                        delay(450)
                    }
                }
                result
            }
            .collect { result ->
                result.onSuccess { number.name = newName }
            }
    }

    /**
     * Switches the currently selected SIM to the provided number.
     * Finds the SIM details for the given number and loads its extended details.
     */
    private suspend fun switchSim(selectedNumber: NumberDetails) {
        // Choosing the number that is already selected, or one with no stored SIM, returns without
        // any load. On Failure the previous SIM stays selected and the error goes to message.
        if (selectedNumber == SimNumberStore.getSelectedNumber()) return
        val smEntry = SimNumberStore.findSimDetailsFor(selectedNumber) ?: return
        getSimExtendedDetailsUseCase.invoke(smEntry, true)
            .mapLatest { result ->
                when (result) {
                    is Resource.Failure -> {
                        uiState.update { it.copy(loading = false, message = result.error) }
                    }

                    Resource.Loading -> {
                        uiState.update { it.copy(loading = true) }
                    }

                    is Resource.Success -> {
                        uiState.update { it.copy(loading = false) }
                        // The store is switched only after the extended details load succeeds.
                        // Plan loading and, where allowed, groups loading are then flagged for the
                        // new SIM. Selected, so the home's collectors load the new SIM's plan and cards.
                        SimNumberStore.selectSimDetails(smEntry)
                        updateGroupsLoading(smEntry, true)
                    }
                }
            }
            .collect()
    }

    /**
     * Loads the extended details of the given SIM, then asks the screen to open the Manage SIM flow.
     */
    private suspend fun openManageSim(smEntry: SIMDetails?) {
        // A null SIM does nothing. Failure and Loading return early from the transform, so
        // updateSimDetails runs only on Success, after the 450 ms delay. In collect, the extended
        // details are set on the SIM that SimNumberHelper currently returns, and the same SIM goes
        // into the OpenManageSim effect and the follow-up UpdateNpsAction. When there is no
        // current SIM, neither is sent.
        if (smEntry == null) return
        getSimExtendedDetailsUseCase.invoke(smEntry, true)
            .mapLatest { result ->
                when (result) {
                    is Resource.Failure -> {
                        uiState.update { it.copy(loading = false, message = result.error) }
                        return@mapLatest result
                    }

                    Resource.Loading -> {
                        uiState.update { it.copy(loading = true) }
                        return@mapLatest result
                    }

                    is Resource.Success -> {
                        uiState.update { it.copy(loading = false) }
                        delay(450)
                    }
                }
                SimNumberStore.updateSimDetails(smEntry)
                result
            }
            .collect { result ->
                result.onSuccess { extendedDetails ->
                    val details = SimNumberHelper.getCurrentSimDetails()
                        ?.apply { simExtendedDetails = extendedDetails }
                        ?: return@onSuccess
                    offerViewAction(HomeEffect.OpenManageSim(details))
                    proceed(HomeAction.UpdateNpsAction(SimNumberHelper.getCurrentSimDetails()))
                }
            }
    }

    /**
     * Follows the same steps as openManageSim: only a Success stores the refreshed SIM and, 450 ms
     * later, sends NumberTermination with the stored SIM entry. No termination request is made
     * here; the effect hands the SIM to the screen. A number with no stored SIM does nothing.
     */
    private suspend fun terminateSim(number: NumberDetails) {
        val smEntry = SimNumberStore.findSimDetailsFor(number) ?: return
        getSimExtendedDetailsUseCase.invoke(smEntry, true)
            .mapLatest { result ->
                when (result) {
                    is Resource.Failure -> {
                        uiState.update { it.copy(loading = false, message = result.error) }
                        return@mapLatest result
                    }

                    Resource.Loading -> {
                        uiState.update { it.copy(loading = true) }
                        return@mapLatest result
                    }

                    is Resource.Success -> {
                        uiState.update { it.copy(loading = false) }
                        delay(450)
                    }
                }
                SimNumberStore.updateSimDetails(smEntry)
                result
            }
            .collect { result ->
                result.onSuccess { offerViewAction(HomeEffect.NumberTermination(smEntry)) }
            }
    }

    /**
     * A null number does nothing. Otherwise it calls terminateAccount on the TerminateUseCase with
     * the number. A Success sends TerminationCancelled 450 ms after loading clears, and a Failure
     * puts the error in message.
     */
    private suspend fun cancelTalviRex(number: String?) {
        if (number == null) return
        cancelTalviRexUseCase
            .terminateAccount(number)
            .mapLatest { result ->
                when (result) {
                    is Resource.Failure -> {
                        uiState.update { it.copy(loading = false, message = result.error) }
                    }

                    Resource.Loading -> {
                        uiState.update { it.copy(loading = true) }
                    }

                    is Resource.Success -> {
                        uiState.update { it.copy(loading = false) }
                        delay(450)
                    }
                }
                result
            }
            .collect { result ->
                result.onSuccess { offerViewAction(HomeEffect.TerminationCancelled) }
            }
    }

    /**
     * The save is awaited, so the menu rebuild and the restarted inbox and unread collectors start
     * only after saveItems has returned.
     */
    private suspend fun saveAndUpdateQuickActions(actions: List<NavigationItem>) {
        dataStoreManager.saveItems(actions)
        fetchNavigationMenu()
    }

    /**
     * Each successful count is applied through setSupportChatBadge inside update, so the badge
     * goes onto the latest navigation rather than onto the one seen when collection began. Other
     * results are ignored.
     */
    private suspend fun loadUnreadCount() {
        buildUnreadMessagesUseCase.observe()
            .map { result ->
                result.onSuccess { count ->
                    uiState.update { s ->
                        s.copy(navigation = setSupportChatBadge(count, s.navigation))
                    }
                }
            }
            .collect()
    }

    private fun setSupportChatBadge(
        unreadCount: Int,
        navigation: HomeNavigationState,
    ): HomeNavigationState {
        // Only the first SupportChat item gets the count. Without one, the badges map is left
        // unchanged. The item is replaced by one carrying the count, so the returned navigation
        // differs from the old one and the state flow emits it.
        val supportChatMenu = navigation.quickActions.firstOrNull { it is NavigationItem.SupportChat }
        supportChatMenu?.notificationCount = unreadCount
        if (supportChatMenu != null) {
            navigation.notificationsCount[HomeAlertKeys.SUPPORT_CHAT] = unreadCount
        }
        // For example, a count of 3 with quick actions [item A, SupportChat with 0] returns a copy
        // whose list is [item A, SupportChat(3)]; every other item is kept as the same instance.
        return navigation.copy(
            quickActions = navigation.quickActions.map { if (it === supportChatMenu) NavigationItem.SupportChat(unreadCount) else it }
        )
    }

    /**
     * Each successful login response replaces the profile, null included, and checks the ID expiry
     * only for a non-null profile; failures keep the previous profile. The call suspends for as
     * long as the use case's flow emits, and the collectLatest in init cancels it on a session
     * change.
     */
    private suspend fun observeLoginResponse() {
        getActiveUserProfileUseCase.observeLoginResponse().collect { resource ->
            resource.onSuccess { loginResponse ->
                val profile = loginResponse.userProfile
                userProfileState.value = profile
                if (profile != null) {
                    checkIdExpiry(profile)
                }
            }
        }
    }

    /**
     * When signed in, Usabilla gets a single variable, "uid", holding the session's user id; when
     * signed out it gets an empty map. Both are passed as mutable maps.
     */
    fun updateUsabillaVariables() {
        if (UserSession.isLoggedIn()) {
            val variables =
                mapOf(
                    "uid" to UserSession.getUserProfile().userId,
                )
            Usabilla.setCustomVariables(variables.toMutableMap())
        } else {
            Usabilla.setCustomVariables(emptyMap<String, Any>().toMutableMap())
        }
    }

    /**
     * Collector for the selection flow in init. emit returns only after all four loads in
     * collectDetails have completed. A failure in any one of them cancels the other three and
     * propagates out of emit, which ends that init collector.
     */
    private inner class SimDetailsFlowCollector : FlowCollector<SIMDetails>
    {
        override suspend fun emit(simDetails: SIMDetails)
        {
            collectDetails(simDetails)
        }

        // Loads the plan, card, groups and loyalty data for the SIM in parallel.
        private suspend fun collectDetails(simDetails: SIMDetails)
        {
            coroutineScope {
                launch {fetchPlanDetails(simDetails)}
                launch {fetchCreditCard(simDetails)}
                launch {fetchGroupsSummaryDetails(simDetails)}
                launch {fetchLoyaltyCombineDetails(simDetails)}
            }
        }
    }

    private inner class RefreshSimDetailsFlowCollector : FlowCollector<SIMDetails>
    {
        override suspend fun emit(simDetails: SIMDetails)
        {
            collectDetails(simDetails)
        }

        private suspend fun collectDetails(simDetails: SIMDetails)
        {
            fetchPlanDetails(simDetails)
        }
    }

    private inner class RefreshDetailsFlowCollector : FlowCollector<SIMDetails>
    {
        override suspend fun emit(simDetails: SIMDetails)
        {
            collectDetails(simDetails)
        }

        // Reloads the SIM and all home data for it in parallel.
        private suspend fun collectDetails(simDetails: SIMDetails)
        {
            coroutineScope {
                launch {fetchSimDetails()}
                launch {fetchPlanDetails(simDetails)}
                launch {fetchCreditCard(simDetails)}
                launch {fetchGroupsSummaryDetails(simDetails)}
                launch {fetchLoyaltyCombineDetails(simDetails)}
                launch {observeLoginResponse()}
            }
        }
    }
}
