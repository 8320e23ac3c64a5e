/*
 * Drives the account-termination screens by turning each use-case result into screen state. Every
 * fetch and the termination call collect a flow in viewModelScope and map its ApiResult cases:
 * Empty sets loading, Failure stores the error, and Success stores the data. Termination, plan,
 * balance, new-primary-number and signature state sit in separate StateFlows, while each
 * termination result goes out on a SharedFlow. The lateinit currentNumber and simDetails must be
 * assigned before anything reads them, so set them before fetchSimDetails, fetchCurrentBalance,
 * fetchCurrentPlanInfo or terminate runs. submitConsent only acts once fetchConsent has stored
 * consent details.
 */
package com.dalnevan.uae.feature_account_termination.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import state.TalviRexNavigation
import app.state.CurrentBalanceState
import app.state.CurrentPlanInfoState
import app.state.NewPrimaryAccountState
import app.state.SignatureImageState
import app.state.SimItem
import app.termination.TerminationFlowState
import app.termination.TerminationState
import app.termination.TerminationUseCases as UseCase
import com.dalnevan.uae.api.ApiResult
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.core.domain.model.ConsentState
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.ConsentDetails
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.SIMDetailsResponse
import com.dalnevan.uae.model.enums.AccountLinkType
import com.dalnevan.uae.model.enums.ConsentType
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DateTimeUtils
import com.dalnevan.uae.util.DateUtils
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.SessionManager
import consent.usecase.ConsentUseCases as Mapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.util.Date

/**
 * useCases supplies the termination, balance, plan-info and SIM-details flows; consentUseCases
 * supplies consent fetching and submission.
 */
class TalviRexViewModel constructor(
    private val useCases: UseCase,
    private val consentUseCases: Mapper,
) : ViewModel() {

    /**
     * Filled mostly by fetchSimDetails and changed by setSubmitting and setTermsAccepted;
     * canTerminate, buildSimItems, events and uiState all read it.
     */
    private val _termination = MutableStateFlow(TerminationState())
    val termination: StateFlow<TerminationState> = _termination

    private val _currentPlanInfo = MutableStateFlow(CurrentPlanInfoState())
    val currentPlanInfo: StateFlow<CurrentPlanInfoState> = _currentPlanInfo

    private val _currentBalance = MutableStateFlow(CurrentBalanceState())
    val currentBalance: StateFlow<CurrentBalanceState> = _currentBalance

    /**
     * Has no replay or buffer, so an emit made while nothing collects is dropped, and an emit
     * suspends until every current collector has taken the event.
     */
    private val _navigation = MutableSharedFlow<TalviRexNavigation>()
    val navigation: SharedFlow<TalviRexNavigation> = _navigation.asSharedFlow()

    private val _newPrimaryAccount = MutableStateFlow(NewPrimaryAccountState())
    val newPrimaryAccount: StateFlow<NewPrimaryAccountState> = _newPrimaryAccount

    private val _signatureImage = MutableStateFlow(SignatureImageState())
    val signatureImage: StateFlow<SignatureImageState> = _signatureImage

    /**
     * Must be set before fetchCurrentBalance, fetchCurrentPlanInfo or terminate, which read it
     * when called; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var currentNumber: String
    /**
     * The SIM being closed; fetchSimDetails and the getters below read it, so it must be set
     * before they run.
     */
    lateinit var simDetails: SIMDetails

    /**
     * The account number of the SIM chosen through selectNumber, which terminate sends; it stays
     * at the NewPrimaryAccountState default until a number is picked.
     */
    private val accountNumber
        get() = _newPrimaryAccount.value.accountNumber

    private val simDetailsName: String
        get() = simDetails.name.orEmpty()

    val simShortNumber: String
        get() = simDetails.mobileNumber2.getShortNumberWithSpacing()

    /**
     * Depends on the flags written by the last successful fetchSimDetails, so it is false until
     * that has run or when the account has neither active secondary SIMs nor merged SIMs.
     */
    private val canTerminate: Boolean
        get() = _termination.value.hasActiveSecondarySims || _termination.value.hasMergedSims

    /**
     * A null response gives false; a response listing two or more SIMs gives true.
     */
    private fun hasMultipleSims(response: SIMDetailsResponse?): Boolean =
        response?.let { it.getSIMDetailsList().size > 1 } ?: false

    // True when the renewal day fits into the length of the current month
    private val isRenewalWithinMonth: Boolean
        get() {
            // Each missing link in the chain (extended details, renewal info or its date) makes
            // the result false.
            val extendedDetail = simDetails.simExtendedDetails ?: return false
            val nextRenewalInfo = extendedDetail.nextRenewalInfo ?: return false
            val nextRenewalDate = nextRenewalInfo.nextRenewalDate ?: return false
            val renewalDate = DateUtils.getDayOfMonth(nextRenewalDate)
            val currentDate = DateTimeUtils.currentDate.date.toInstant()
                .atZone(ZoneId.systemDefault()).toLocalDate()
            // For example, a renewal on day 31 during April (30 days) gives false, and a renewal
            // on day 28 gives true.
            return renewalDate <= currentDate.lengthOfMonth()
        }

    private val isCommitmentPlan: Boolean
        get() {
            val product = simDetails.getProduct()
            // Only commitments of exactly 6 or 12 months count; a missing product or any other
            // length gives false.
            return product?.commitmentDuration == 6 || product?.commitmentDuration == 12
        }

    private fun mergedSims(response: SIMDetailsResponse?): List<SIMDetails> {
        if (response == null) return emptyList()
        return response.getSIMDetailsList().filter {
            // A SIM counts as merged when either its merged flag or its link type says so.
            it.isMerged() || it.accountType == AccountLinkType.MERGED
        }
    }

    private fun activeSecondarySims(response: SIMDetailsResponse?): List<SIMDetails> {
        if (response == null) return emptyList()
        val sims = response.getSIMDetailsList()
        return sims.filter {
            // Keeps only activated SIMs that are neither primary nor merged by any of the flag or
            // link-type checks; used for both the list and the hasActiveSecondarySims flag.
            !it.isPrimaryOrMergedSingle()
                    && it.accountType != AccountLinkType.PRIMARY
                    && !it.isMerged()
                    && it.accountType != AccountLinkType.MERGED
                    && it.isSimActivated()
        }
    }

    /**
     * A null list gives an empty result. When the selected SIM from termination state is a child,
     * merged or broadband SIM, the result is just that SIM as a parent and the list is ignored.
     * Otherwise the first primary-or-merged-single SIM is the parent, followed by every other SIM
     * as a child unless only the primary number is being closed. For example, [P, A, B] gives
     * [Parent(P), Child(A), Child(B)], or [Parent(P)] when terminatePrimaryNumberOnly is true. The
     * list must hold at least one primary-or-merged-single SIM for first() to succeed.
     */
    fun buildSimItems(sims: List<SIMDetails>?): List<SimItem> {
        return sims?.run {
            val results = mutableListOf<SimItem>()
            val sim = _termination.value.simDetails
            val accountType = sim?.accountType
            val productCategory = sim?.productCategory
            if (
                accountType == AccountLinkType.CHILD
                ||
                accountType == AccountLinkType.MERGED
                ||
                productCategory == CustomerSegment.BROADBAND
            ) {
                // This branch runs only for a non-null selected SIM, because a null SIM leaves
                // both the type and the category null and none of the checks match.
                results.add(SimItem.Parent(_termination.value.simDetails!!))
                return@run results
            }
            val parents = filter {
                it.isPrimaryOrMergedSingle()
            }.map {
                SimItem.Parent(it)
            }
            if (_newPrimaryAccount.value.terminatePrimaryNumberOnly) {
                results.add(parents.first())
            } else {
                val children = filter {
                    !it.isPrimaryOrMergedSingle()
                }
                    .map {
                        SimItem.Child(it)
                    }
                results.add(parents.first())
                results.addAll(children)
            }
            results
        } ?: emptyList()
    }

    fun setSubmitting(submitting: Boolean) {
        _termination.value = _termination.value.copy(isSubmitting = submitting)
    }

    /**
     * buildSimItems and terminate read this flag.
     */
    fun setTerminatePrimaryNumberOnly(value: Boolean) {
        _newPrimaryAccount.value = _newPrimaryAccount.value.copy(
            terminatePrimaryNumberOnly = value
        )
    }

    /**
     * Stores the number twice, spaced for display and plain for the API; its accountNumber becomes
     * what terminate sends as the new primary account.
     */
    fun selectNumber(selectedNumber: SIMDetails) {
        _newPrimaryAccount.value = _newPrimaryAccount.value.copy(
            accountNumber = selectedNumber.accountNumber,
            name = selectedNumber.name.orEmpty(),
            mobileNumber = selectedNumber.mobileNumber2.getShortNumberWithSpacing(),
            mobileNumberForApi = selectedNumber.mobileNumber2.getNumber()
        )
    }

    fun updateSignature(signatureImageByteArray: ByteArray) {
        // The copy keeps every other field of the signature state, and the emit below sends the
        // same value again.
        _signatureImage.value = _signatureImage.value.copy(imageAsByteArray = signatureImageByteArray)
        viewModelScope.launch { _signatureImage.emit(_signatureImage.value) }
    }

    /**
     * Does nothing when fetchConsent has not yet stored details or when they yield no submission
     * for the code. Only the loading flag is tracked, so the result itself is not kept. The
     * function returns as soon as collection starts in viewModelScope.
     */
    suspend fun submitConsent(consentCode: String) {
        _fetchConsentState.value.consentDetails?.let { consentDetails ->
            val details = consentDetails.getSubmissionDetails(consentCode) ?: return
            consentUseCases.submitConsentUseCase.invoke(details).onEach { result ->
                when (result) {
                    is ApiResult.Empty<*> -> {
                        _submitConsentState.value = _submitConsentState.value.copy(isLoading = true)
                    }

                    is ApiResult.Failure<*> -> {
                        _submitConsentState.value =
                            _submitConsentState.value.copy(isLoading = false)
                    }
                    is ApiResult.Success<*> -> {
                        _submitConsentState.value =
                            _submitConsentState.value.copy(isLoading = false)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Sends the current number, the canTerminate flag, the chosen new primary account, the
     * primary-only choice and the immediate-or-renewal choice. Each result becomes one navigation
     * event: loading first, then either the error or the one-time session id from the response,
     * which may be null.
     */
    fun terminate() {
        val useCase = useCases.terminateAccount
        useCase.invoke(
            currentNumber,
            canTerminate,
            accountNumber,
            _newPrimaryAccount.value.terminatePrimaryNumberOnly,
            _termination.value.isImmediateTermination
        ).onEach { result ->
            when (result) {
                is ApiResult.Empty<*> -> {
                    _navigation.emit(
                        TalviRexNavigation(
                            isLoading = true,
                            canTerminate = canTerminate,
                            error = null,
                            oneTimeSessionId = "",
                        )
                    )
                }
                is ApiResult.Failure<*> -> {
                    // The failure event leaves canTerminate at the navigation type's default and
                    // does not pass the computed flag.
                    _navigation.emit(
                        TalviRexNavigation(
                            isLoading = false,
                            error = result.error,
                            oneTimeSessionId = "",
                        )
                    )
                }
                is ApiResult.Success<TalviRexResponse> -> {
                    _navigation.emit(
                        TalviRexNavigation(
                            isLoading = false,
                            canTerminate = canTerminate,
                            oneTimeSessionId = (result.data?.getOneTimeSessionId()),
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Fetch and submit keep separate states, so submitting does not overwrite the fetched consent
     * details that submitConsent needs.
     */
    private val _fetchConsentState = MutableStateFlow(ConsentState())
    private val _submitConsentState = MutableStateFlow(ConsentState())
    val fetchConsentState = _fetchConsentState.asStateFlow()
    val submitConsentState = _submitConsentState.asStateFlow()
    /**
     * On success the fetched details replace any earlier ones, and submitConsent reads them.
     */
    suspend fun fetchConsent(consentType: ConsentType) {
        consentUseCases.fetchConsentUseCase.invoke(consentType).onEach { result ->
            when (result) {
                is ApiResult.Empty<*> -> {
                    _fetchConsentState.value = _fetchConsentState.value.copy(isLoading = true)
                }

                is ApiResult.Failure<*> -> {
                    _fetchConsentState.value = _fetchConsentState.value.copy(isLoading = false)
                }

                is ApiResult.Success<ConsentDetails> -> {
                    _fetchConsentState.value = _fetchConsentState.value.copy(
                        isLoading = false,
                        consentDetails = result.data
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Failures and any other non-success result store the result's error, or
     * VirginError("unknown") when it carries none.
     */
    fun fetchCurrentBalance() {
        val useCase = useCases.fetchCurrentBalance
        useCase.getCurrentBalance(currentNumber).onEach { result ->
            when (result) {
                is ApiResult.Empty<*> -> {
                    _currentBalance.value = _currentBalance.value.copy(isLoading = true)
                }
                is ApiResult.Success<Balance> -> {
                    // Null when the payload or its remaining balance is null, which is then set
                    // as an error.
                    val remainingBalance = result.data?.remainingBalance?.toFloat()
                    _currentBalance.value = if (remainingBalance == null) {
                        _currentBalance.value.copy(
                            isLoading = false,
                            error = VirginError("unknown")
                        )
                    } else {
                        _currentBalance.value.copy(
                            isLoading = false,
                            currentBalance = Price(remainingBalance),
                        )
                    }
                }
                else -> _currentBalance.value = _currentBalance.value.copy(
                    isLoading = false,
                    error = result.error ?: VirginError("unknown")
                )
            }
        }.launchIn(viewModelScope)
    }

    fun fetchCurrentPlanInfo() {
        val useCase = useCases.fetchCurrentPlanInfo
        useCase.getCurrentPlanInfo(currentNumber).onEach { result ->
            when (result) {
                is ApiResult.Empty<*> -> {
                    _currentPlanInfo.value = _currentPlanInfo.value.copy(isLoading = true)
                }
                is ApiResult.Success<CurrentPlansInfo> -> {
                    // Either value may be null when the payload is null; an error from an earlier
                    // failure is left as it was.
                    _currentPlanInfo.value = _currentPlanInfo.value.copy(
                        isPlanPaused = result.data?.isPlanPaused(),
                        nextRenewalInfo = result.data?.getNextRenewalInfo(),
                        isLoading = false,
                    )
                }

                is ApiResult.Failure<*> -> {
                    _currentPlanInfo.value = _currentPlanInfo.value.copy(
                        isLoading = false,
                        virginError = result.error
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Empty also clears the previous response, so uiState shows no SIM list while loading. On
     * success the renewal, pause, product and primary-number fields come from the simDetails
     * property, while the merged and secondary lists come from the response. The
     * hasActiveSecondarySims and hasMergedSims flags written here are what canTerminate later
     * reads.
     */
    fun fetchSimDetails() {
        val useCase = useCases.fetchSimDetails
        useCase.getSimDetails().onEach { result ->
            when (result) {
                is ApiResult.Empty<*> -> {
                    _termination.value = _termination.value.copy(
                        isLoading = true,
                        simDetailsResponse = null
                    )
                }

                is ApiResult.Failure<*> -> {
                    _termination.value = _termination.value.copy(
                        error = result.error,
                        isLoading = false
                    )
                }

                is ApiResult.Success<SIMDetailsResponse> -> {
                    var planPaused = false
                    var isRenewalPending = false
                    // Defaults to the current time when the SIM has no renewal info; when the info
                    // exists but holds no date, it becomes null before normalizeDate.
                    var renewalDate: Date? = Date()
                    simDetails.simExtendedDetails?.nextRenewalInfo?.let {
                        planPaused = it.isPlanPaused
                        isRenewalPending = it.isLastRenewalPaymentPending
                        renewalDate = it.nextRenewalDate
                    }
                    _termination.value = _termination.value.copy(
                        isLoading = false,
                        simDetailsResponse = result.data,
                        isNumberEligible = SessionManager.isNumberEligible(simDetails.findMatchingNumberDetails()),
                        isSuspensionScheduled = simDetails.isSuspensionScheduled(),
                        isPlanPaused = planPaused,
                        isRenewalPending = isRenewalPending,
                        isPayg = simDetails.getProduct()?.productCategory == CustomerSegment.PAYG,
                        isCommitmentPlan = isCommitmentPlan,
                        isRenewalWithinMonth = isRenewalWithinMonth,
                        isSchedulePauseEnabled = FeatureFlags.isServiceRequestAllowed(simDetails.getProduct(), ServiceRequestType.SCHEDULE_PAUSE),
                        hasMultipleSims = hasMultipleSims(result.data),
                        isPrimaryNumber = simDetails.isPrimaryOrMergedSingle() || simDetails.accountType == AccountLinkType.PRIMARY,
                        renewalDate = DateUtils.normalizeDate(renewalDate),
                        shortNumber = simShortNumber,
                        mergedSims = mergedSims(result.data),
                        activeSecondarySims = activeSecondarySims(result.data),
                        hasActiveSecondarySims = activeSecondarySims(result.data).isNotEmpty(),
                        hasMergedSims = mergedSims(result.data).isNotEmpty(),
                        simName = simDetailsName,
                        simDetails = simDetails,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The analytics parameter reuses the event name as its key with the given value.
     */
    fun trackEvent(eventName: String, value: String) {
        AnalyticsTracker.logEvent2(
            eventName,
            AnalyticsParam(eventName, value)
        )
    }

    // What the termination screens read and set.
    private var terminationPending = false

    /**
     * terminationState and getUiState return the same flow.
     */
    fun terminationState(): StateFlow<TerminationState> = termination

    fun getUiState(): StateFlow<TerminationState> = termination

    /**
     * The same flow as currentPlanInfo.
     */
    fun getPlanState(): StateFlow<CurrentPlanInfoState> = currentPlanInfo

    val numberState: StateFlow<NewPrimaryAccountState> = newPrimaryAccount

    /** Each termination request as it goes: in flight, failed, or done (with the session it returned). */
    val events = navigation.map {
        // The events flow is built with map and does not cache, so each collector subscribes to
        // navigation separately. It also reads isImmediateTermination from the termination state
        // when each event arrives, not when terminate was called.
        TerminationState(
            isLoading = it.isLoading,
            error = it.error,
            onTimeSessionID = it.oneTimeSessionId,
            isImmediateTermination = _termination.value.isImmediateTermination,
        )
    }

    /**
     * The termination state as the reuse-numbers and pause-plan screens read it, the number being closed as the
     * selected SIM; an account with more than one SIM is a family account. Named apart from getUiState on the JVM.
     */
    @get:JvmName("getFlowState")
    val uiState = termination.map {
        // Started eagerly in viewModelScope, so the loading placeholder is replaced as soon as the
        // first termination value is mapped. The selected SIM is the one stored by the last
        // successful fetchSimDetails.
        TerminationFlowState(
            isLoading = it.isLoading,
            simDetails = it.simDetailsResponse,
            isPAYG = it.isPayg,
            isZalveTix = it.hasMultipleSims,
            isPrimaryNumber = it.isPrimaryNumber,
            isImmediateTermination = it.isImmediateTermination,
            error = it.error,
            mergedAccounts = it.mergedSims,
            subAccounts = it.activeSecondarySims,
            selectedSim = it.simDetails,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, TerminationFlowState(isLoading = true))

    /**
     * Reads simDetails, so it throws if called before that property is set.
     */
    fun getFormattedNumber(): String = simShortNumber

    /**
     * Set as the user picks, on the options popup, to close the primary number alone while other numbers stay on the
     * account (they then choose the new primary number, which the closure sends); off to close every number.
     */
    fun setSelectAllEnabled(enabled: Boolean) = setTerminatePrimaryNumberOnly(enabled)

    /** The number picked to become the account's primary one. */
    fun selectSim(sim: SIMDetails) = selectNumber(sim)

    /**
     * The same flow as newPrimaryAccount and numberState.
     */
    fun newPrimaryAccountState(): StateFlow<NewPrimaryAccountState> = newPrimaryAccount

    /**
     * The same flow as signatureImage.
     */
    fun signatureState(): StateFlow<SignatureImageState> = signatureImage

    /** Kept apart from the termination state, so setting it does not re-run the screens' routing. */
    fun setTerminationPending(pending: Boolean) {
        terminationPending = pending
    }

    /** The option the user picked: true closes the account at once, false at its renewal. */
    fun setTermsAccepted(isImmediateTermination: Boolean) {
        // terminate sends this choice, and the events flow copies it into each mapped state.
        _termination.value = _termination.value.copy(isImmediateTermination = isImmediateTermination)
    }

    /**
     * Same as trackEvent.
     */
    fun logEvent(eventName: String, value: String) = trackEvent(eventName, value)
}
