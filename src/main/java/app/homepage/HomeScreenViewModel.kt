/*
 * Loads every home-screen card for the selected SIM and exposes each card's state to the UI as a
 * read-only StateFlow. Each SIM emitted by SimNumberStore, and each SharedEventBus event, runs
 * fetchCards, which launches one child coroutine per card. Each child collects a use-case flow and
 * maps its Loading, Error/Failure and Success results into that card's own MutableStateFlow. UI
 * intents arrive through handleIntent and either start one fetch, run a plan action whose outcome
 * goes to cancelPlanState and PlanDetailsStore, or edit notification, marketing or services state
 * in place. The devices widget is loaded separately and restarts on each emission of
 * refreshTrigger.
 */
package app.homepage

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.domain.usecases.plans.PlanUpdateUseCase
import com.dalnevan.uae.domain.usecases.plans.GetPlanChangePaymentBreakdownUseCase
import com.dalnevan.uae.domain.usecases.plans.GetLatestPlansUseCase
import com.dalnevan.uae.domain.usecases.plans.GetPaymentBreakdownUseCase
import com.dalnevan.uae.feature.devices.view.widget.GetMyDevicesWidgetUseCase
import com.dalnevan.uae.feature.devices.view.widget.MyDevicesWidgetUiState
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.ui.home.HomeAction
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.containsRestriction
import app.home.domain.BuildHomeNotificationUseCase
import app.home.domain.BuildMarketingCardUseCase
import app.home.domain.BuildMobileBroadbandUseCase
import app.home.domain.BuildWalletCardUseCase
import app.cardactions.HomeEvent
import app.cardactions.HomeMarketingDetailsUiState
import app.cardactions.MobileBroadbandUiState
import app.cardactions.ServicesUiState
import app.cardactions.WalletUiState
import app.result.Result2
import eventbus.SharedEventBus
import homecards.ServicesUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow
import java.util.Locale
import app.datastore.DataStoreManager
import app.uistate.SimNumberStore
import app.uistate.PlanDetailsStore
import ui.viewmodel.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import notificationusecases.DismissNotificationUseCase
import app.usecases.me.GetSimExtendedDetailsUseCase
import com.dalnevan.uae.domain.models.home.notification.Notification as NotificationItem
import com.dalnevan.uae.domain.models.home.notification.HomeNotificationButton as NotificationButton
import com.dalnevan.uae.domain.models.home.notification.HomeNotificationButton.Action as ButtonType
import resource.Resource
import resource.onSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@OptIn(ExperimentalCoroutinesApi::class)
class HomeScreenViewModel(
    private val buildHomeNotificationUseCase: BuildHomeNotificationUseCase,
    private val buildMarketingCardUserCase: BuildMarketingCardUseCase,
    private val buildWalletCardUseCase: BuildWalletCardUseCase,
    private val buildMobileBroadbandUseCase: BuildMobileBroadbandUseCase,
    private val getDevicesUseCase: GetMyDevicesWidgetUseCase,
    private val changePlanUseCase: GetPlanChangePaymentBreakdownUseCase,
    private val cancelPlanUpdateUseCase: GetPaymentBreakdownUseCase,
    private val getLatestPlanInfoUseCase: GetLatestPlansUseCase,
    private val cancelSchedulePauseUseCase: PlanUpdateUseCase,
    private val dismissNotificationUseCase: DismissNotificationUseCase,
    private val servicesUseCase: ServicesUseCase,
    private val getSimExtendedDetailsUseCase: GetSimExtendedDetailsUseCase,
    private val dataStoreManager: DataStoreManager
) : ComposeBaseViewModel() {

    // UI State flows
    private val notificationsState = MutableStateFlow(NotificationUiState(loading = true))
    /**
     * Each card pairs a private MutableStateFlow, written only inside this class, with a read-only
     * view for the UI. All card states except cancelPlanState start with loading = true, so the
     * first frame shows the loading form before any fetch has run.
     */
    val notificationsStateFlow = notificationsState.asStateFlow()

    private val marketingCardState = MutableStateFlow(HomeMarketingDetailsUiState(loading = true))
    val marketingCardStateFlow = marketingCardState.asStateFlow()

    private val walletCardState = MutableStateFlow(WalletUiState(loading = true))
    val walletCardStateFlow = walletCardState.asStateFlow()

    private val broadbandState = MutableStateFlow(MobileBroadbandUiState(loading = true))
    val broadbandStateFlow = broadbandState.asStateFlow()

    /**
     * Shared by cancelPlanUpdate, cancelSchedulePause and checkPauseInfo, so whichever of them
     * writes last decides what the UI sees. Its first constructor argument is set to true on each
     * Loading result.
     */
    private val cancelPlanState = MutableStateFlow(CancelPlanUiState(false))
    val cancelPlanStateFlow = cancelPlanState.asStateFlow()

    private val servicesState = MutableStateFlow(ServicesUiState(loading = true))
    val servicesStateFlow = servicesState.asStateFlow()

    // Each emission reloads the devices widget
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1)
    /**
     * Holds the coroutine started by refresh(). It is cancelled by refresh itself and by the SIM
     * collector, so an older refresh cannot keep writing cards for a SIM that is no longer
     * selected.
     */
    private var refreshJob: Job? = null
    /**
     * With replay = 1, a subscriber that arrives after an emission still receives the latest Unit
     * and loads. flatMapLatest drops the previous getDevicesUseCase flow on each new Unit.
     * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last subscriber
     * leaves; after that it stops, and on resubscription the replayed Unit reloads the widget.
     */
    private val deviceWidgetStateFlow: StateFlow<MyDevicesWidgetUiState> = refreshTrigger
        .flatMapLatest {
            getDevicesUseCase()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = MyDevicesWidgetUiState(loading = true)
        )

    /**
     * Collecting this flow is what starts the devices upstream, because stateIn shares it only
     * while subscribed.
     */
    fun getDeviceWidgetStateFlow(): StateFlow<MyDevicesWidgetUiState> {
        return deviceWidgetStateFlow
    }

    init {
        // Collect SIM details changes
        viewModelScope.launch {
            // Each fetch gets its own child coroutine because each one collects an observing flow
            // that may not complete, so sequential calls would block behind the first. These
            // children belong to the current SIM's scope, so they are cancelled when a newer SIM
            // is emitted or the ViewModel scope is cleared.
            SimNumberStore.simDetailsFlow.collectLatest { sim ->
                updateLoadingState(sim, true)
                // A refresh still loading for the previous SIM would overwrite the new SIM's cards.
                refreshJob?.cancel()
                // fetchCards suspends until all its child fetches end. Because it runs inside the
                // collector and not in refreshJob, a later refresh() does not cancel it, and both
                // can write the same card states.
                fetchCards(sim)
            }
        }
        // Refresh on notification events
        viewModelScope.launch {
            // collectLatest restarts on every notification event. refresh() only launches and
            // returns; a newer refresh cancels the one that is already running.
            SharedEventBus.events.collectLatest {
                refresh()
            }
        }
    }

    /**
     * super.handleIntent runs before dispatch. Fetch and plan branches suspend the caller for as
     * long as their flow keeps collecting. The refresh, dismiss, click and notification-button
     * branches launch or update state and return at once.
     */
    override suspend fun handleIntent(intent: ViewIntent) {
        super.handleIntent(intent)
        when (intent) {
            is HomeIntent.FetchMarketingCard -> fetchMarketingCard()
            is HomeIntent.ChangePlan -> changePlan(intent.sim, intent.soc, intent.oldPlanId)
            is HomeIntent.CancelPlanUpdate -> cancelPlanUpdate(intent.details)
            is HomeIntent.CheckPauseInfo -> checkPauseInfo(intent.details)
            is HomeIntent.CancelSchedulePause -> cancelSchedulePause(intent.details)
            is HomeIntent.FetchWalletCard -> fetchWalletCard(intent.details)
            is HomeIntent.Refresh -> refresh()
            is HomeIntent.FetchHomeNotifications -> fetchHomeNotifications(intent.sim)
            is HomeIntent.FetchServices -> fetchServices(intent.sim)
            is HomeAction.FetchBroadBandDetails -> fetchMobileBroadbandDetails(intent.simDetails)
            is HomeIntent.DismissMarketingCard -> dismissMarketingCard()
            is HomeIntent.DorneTixCardClicked -> onDorneTixCardClicked()
            is HomeIntent.NotificationFirstActionClicked -> handleFirstAction(intent.item)
            is HomeIntent.NotificationSecondActionClicked -> handleDualAction(intent.item)
        }
    }

    /**
     * Only the badge flag of the DorneTix service is cleared; every other services field keeps its
     * current value.
     */
    private fun onDorneTixCardClicked(): Job {
        return viewModelScope.launch {
            val currentState = servicesState.value
            val updatedItems = currentState.dorneTixService.copy(shouldShowBadge = false)
            servicesState.value = currentState.copy(
                dorneTixService = updatedItems
                )
        }
    }


    /**
     * The dismissal is persisted first so that a later Success in fetchMarketingCard, which reads
     * the stored flag, keeps the card hidden. The in-memory flag hides the card at once.
     */
    private fun dismissMarketingCard(): Job {
        return viewModelScope.launch {
            dataStoreManager.setMarketingCardDismissed(true)

            marketingCardState.value = marketingCardState.value.copy(
                isDismissed = true
            )
        }
    }

    /**
     * Uses the SIM selected at the moment of dismissal, read with first(). Launching lets the
     * button handlers return without suspending.
     */
    private fun dismissNotification(item: NotificationItem): Job {
        return viewModelScope.launch {
            val sim = SimNumberStore.simDetailsFlow.first()
            dismissNotificationUseCase(sim, item)
        }
    }

    /**
     * A null SIM leaves the notification state as updateLoadingState set it. Failure resets to a
     * default state, Loading adds the shimmer, and Success replaces the whole state. mapLatest
     * with a bare collect() is used only for these side effects, and collect keeps suspending
     * until the observed flow completes.
     */
    private suspend fun fetchHomeNotifications(sim: SIMDetails?) {
        if (sim == null) return
        buildHomeNotificationUseCase.observeHomeNotifications(sim)
            .mapLatest { result ->
                when(result) {
                    is Resource.Failure -> notificationsState.update { NotificationUiState() }
                    is Resource.Loading -> notificationsState.update { NotificationUiState(loading = true, shimmer = true) }
                    is Resource.Success -> notificationsState.update { result.data }
                }
            }
            .collect()
    }

    /**
     * Notifications are replaced by a fresh loading state, dropping any popup, while wallet and
     * services keep their data and only change the loading flag. Broadband is touched only for
     * BROADBAND SIMs, so a null SIM updates three of the four states.
     */
    private fun updateLoadingState(sim: SIMDetails?, loading: Boolean) {
        notificationsState.update { NotificationUiState(loading = true) }
        walletCardState.update { it.copy(loading = loading) }
        servicesState.update { it.copy(loading = loading) }
        if (sim?.productCategory == CustomerSegment.BROADBAND) {
            broadbandState.update { it.copy(loading = loading) }
        }
    }

    /**
     * Keyed by the SIM's mobile number. Error keeps the last wallet data and only marks it failed,
     * while Loading replaces the whole state with a new WalletUiState and so discards any shown
     * balance.
     */
    private suspend fun fetchWalletCard(details: SIMDetails?) {
        if (details == null) return
        buildWalletCardUseCase.observeBalance(details.mobileNumber.number)
            .mapLatest { result ->
                when(result) {
                    is Result2.Error -> walletCardState.update { it.copy(isFetching = false, failed = true) }
                    Result2.ResultLoading -> walletCardState.update {
                        WalletUiState(loading = true, isFetching = true, failed = false)
                    }
                    is Result2.Success -> walletCardState.update { result.data }
                }
            }
            .collect()
    }

    private suspend fun fetchMarketingCard() {
        // Taken from the device's default locale at each call, e.g. "en". A locale change
        // therefore applies only from the next fetch.
        val lang = Locale.getDefault().language
        buildMarketingCardUserCase(lang)
            .mapLatest { result ->
                when(result) {
                    is Result2.Error -> marketingCardState.update { it.copy(isFetching = false, failed = true) }
                    Result2.ResultLoading -> marketingCardState.update {
                        it.copy(loading = true, isFetching = true, failed = false)
                    }
                    is Result2.Success -> {
                        // The stored dismissal is read again on every Success, so fresh card data
                        // cannot bring back a card the user dismissed. first() takes the value
                        // stored at that moment.
                        val isHidden = dataStoreManager.isMarketingCardDismissed().first()
                        marketingCardState.value = result.data.copy(isDismissed = isHidden)
                    }
                }
            }
            .collect()
    }

    private suspend fun fetchMobileBroadbandDetails(sim: SIMDetails?) {
        // A null or non-broadband SIM falls through to the reset below. The return is reached only
        // after the broadband flow completes, so a broadband SIM never gets that reset.
        if (sim?.productCategory == CustomerSegment.BROADBAND) {
            buildMobileBroadbandUseCase()
                .mapLatest { result ->
                    when (result) {
                        is Result2.Error -> broadbandState.update { it.copy(isFetching = false, failed = true) }
                        Result2.ResultLoading -> broadbandState.update {
                            MobileBroadbandUiState(loading = true, isFetching = true, failed = false)
                        }
                        is Result2.Success -> broadbandState.update { result.data }
                    }
                }
                .collect()
            return
        }
        broadbandState.update { MobileBroadbandUiState() }
    }

    private suspend fun loadExtendedDetails(sim: SIMDetails?) {
        if (sim == null) return
        getSimExtendedDetailsUseCase(sim, forceRefresh = false)
            .map { result -> sim to result }
            .collect()
    }

    private suspend fun fetchServices(sim: SIMDetails?) {
        // Services are shown only when the product allows add-ons
        val needsFetch = sim != null && sim.simExtendedDetails?.product?.let {
            !containsRestriction(it, ServiceRequestType.ADD_ONS)
        } == true

        if (needsFetch) {
            // Resetting before collecting clears the previous SIM's services and badge. The
            // Loading branch then copies this reset state rather than older data.
            servicesState.update { ServicesUiState(canShowServices = true) }
            servicesUseCase.observe()
                .mapLatest { result ->
                    when(result) {
                        is Result2.Error -> servicesState.update {
                            // On Error the DorneTix card is also marked unavailable for the
                            // current plan, besides the failure flags.
                            it.copy(
                                isFetching = false,
                                failed = true,
                                dorneTixService = DorneTixHomeScreeCardUiState(availableForCurrentPlan = false)
                            )
                        }
                        Result2.ResultLoading -> servicesState.update {
                            it.copy(loading = true, isFetching = true, failed = false)
                        }
                        is Result2.Success -> servicesState.update { result.data }
                    }
                }
                .collect()
        } else {
            servicesState.update { ServicesUiState(canShowServices = false) }
        }
    }

    private suspend fun cancelPlanUpdate(sim: SIMDetails?) {
        if (sim == null) return
        // Success clears the loading flag and hands the same SIM to PlanDetailsStore. Failure
        // carries the use case's error into the shared cancel-plan state.
        cancelPlanUpdateUseCase.getPaymentBreakdown(sim.mobileNumber.number)
            .mapLatest { result ->
                when(result) {
                    is Resource.Failure -> {
                        cancelPlanState.value = CancelPlanUiState(false, result.error)
                    }
                    Resource.Loading -> {
                        cancelPlanState.value = CancelPlanUiState(true)
                    }
                    is Resource.Success -> {
                        cancelPlanState.value = CancelPlanUiState(false)
                        // Update PlanDetailsStore with SIMDetails
                        PlanDetailsStore.sendSimDetails(sim)
                    }
                }
            }
            .collect()
    }

    /**
     * Same result handling as cancelPlanUpdate, but the SIM's number goes to PlanUpdateUseCase.
     */
    private suspend fun cancelSchedulePause(sim: SIMDetails?) {
        if (sim == null) return
        cancelSchedulePauseUseCase.invoke(sim.mobileNumber.number)
            .mapLatest { result ->
                when(result) {
                    is Resource.Failure -> {
                        cancelPlanState.value = CancelPlanUiState(false, result.error)
                    }
                    Resource.Loading -> {
                        cancelPlanState.value = CancelPlanUiState(true)
                    }
                    is Resource.Success -> {
                        cancelPlanState.value = CancelPlanUiState(false)
                        PlanDetailsStore.sendSimDetails(sim)
                    }
                }
            }
            .collect()
    }

    /**
     * mapLatest updates the shared cancel-plan state and passes each result on unchanged. The
     * collector then sends OnPausePlan only for a Success, carrying its data.
     */
    private suspend fun checkPauseInfo(mobile: SIMDetails?) {
        if (mobile == null) return
        getLatestPlanInfoUseCase.invoke(mobile.mobileNumber.number)
            .mapLatest { r ->
                when(r) {
                    is Resource.Failure -> cancelPlanState.value = CancelPlanUiState(error = r.error)
                    Resource.Loading -> cancelPlanState.value = CancelPlanUiState(true)
                    is Resource.Success -> cancelPlanState.value = CancelPlanUiState()
                }
                r
            }
            .collect { r ->
                r.onSuccess { info -> offerViewAction(HomeEvent.OnPausePlan(info)) }
            }
    }

    private suspend fun changePlan(sim: SIMDetails?, soc: List<Int>, oldPlanId: Int?) {
        if (sim == null) return
        val simNumber = sim.mobileNumber.number
        // Joins the codes with commas, e.g. [12, 34] becomes "12,34". A missing oldPlanId is sent
        // as 0.
        val id = TextUtils.join(",", soc)
        val planId = oldPlanId ?: 0
        // Only Success has an effect, handing the SIM to PlanDetailsStore. Loading and Failure
        // change no state here.
        changePlanUseCase.invoke(simNumber, id, planId, false)
            .mapLatest { result ->
                if (result is Resource.Success) {
                    PlanDetailsStore.sendSimDetails(sim)
                }
            }
            .collect()
    }

    /**
     * Not a suspend function, so a Refresh intent returns at once. The SIM is read fresh when the
     * job runs; if none is selected the job ends and every card keeps its current state.
     */
    private fun refresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            val sim = SimNumberStore.getSelectedSimDetails()
            if (sim != null) {
                fetchCards(sim)
            }
        }
    }

    /** Returns once every fetch it started for this SIM has finished. */
    private suspend fun fetchCards(sim: SIMDetails?) = coroutineScope {
        // Each card runs in its own child because the observing flows may never complete. Under
        // coroutineScope, a child that throws cancels its siblings and the exception is rethrown
        // to the caller.
        launch { fetchHomeNotifications(sim) }
        launch { fetchMarketingCard() }
        launch { fetchWalletCard(sim) }
        launch { fetchServices(sim) }
        launch { fetchMobileBroadbandDetails(sim) }
        launch { loadExtendedDetails(sim) }
        // Emitted right after the launches, without waiting for them, so the devices widget
        // reloads alongside the cards. Replay lets a widget subscriber that arrives later still
        // pick it up.
        refreshTrigger.emit(Unit)
    }

    private fun handleFirstAction(n: NotificationItem) {
        // A notification with no buttons is only dismissed.
        val first = n.buttons.firstOrNull()
        if (first != null ) {
            handleNotificationAction(first, n)
        } else {
            dismissNotification(n)
        }
    }

    // Only a notification with exactly two buttons has a second action
    private fun handleDualAction(n: NotificationItem) {
        // For example, three buttons make takeIf return null, so the notification is just
        // dismissed; with two buttons the last one is handled.
        val d = n.buttons.takeIf { it.size == 2 }
        if (d != null) {
            handleNotificationAction(d.last(), n)
        } else {
            dismissNotification(n)
        }
    }

    private fun handleNotificationAction(action: NotificationButton, n: NotificationItem) {
        // SHOW sets the popup to the button's screen before dismissing; every other action only
        // dismisses. The popup is set synchronously, while the dismissal runs in its own
        // coroutine.
        when (action.action) {
            ButtonType.SHOW -> {
                notificationsState.update { it.copy(popup = action.screen) }
                dismissNotification(n)
            }
            else -> dismissNotification(n)
        }
    }

    /**
     * Launches the same fetches as fetchCards except marketing and extended details, and emits the
     * widget trigger in its own child. Its children belong to the receiver scope, so that scope's
     * owner controls their cancellation.
     */
    private fun CoroutineScope.refreshLaunch(details: SIMDetails) {
        launch { fetchHomeNotifications(details) }
        launch { fetchWalletCard(details) }
        launch { fetchServices(details) }
        launch { fetchMobileBroadbandDetails(details) }
        launch { refreshTrigger.emit(Unit) }
    }

    /**
     * Matches the shape of a flatMapLatest transform: it ignores the received Unit and forwards
     * every value of a new getDevicesUseCase flow.
     */
    private suspend fun FlowCollector<MyDevicesWidgetUiState>.homeFlatMapLatest(upstreamValue: Unit) {
        emitAll(getDevicesUseCase())
    }
}
