/*
 * Backs the account screen: holds one UserProfileUiState in a state flow and turns each ViewIntent
 * into a use-case flow. handleIntent sends each action to a suspend helper. Each helper collects a
 * Resource, Resource2 or NetworkState stream. It sets isLoading on loading and clears it on
 * success or failure, stores a converted error on failure, and on success sends a one-off view
 * action through offerViewAction. Profile status observation starts in init only if the session
 * profile has an ID type, and starts again after a login response succeeds.
 */
package com.dalnevan.uae.ui.profile.myaccount

import androidx.annotation.RequiresPermission
import androidx.lifecycle.viewModelScope
import com.dalnevan.uae.util.UserSession
import delivery.GetPendingDeliveryUseCase
import simlimit.CheckSimLimitUseCase
import app.extensions.toVirginError
import app.uae.location.IsUaeUserUseCase
import app.uae.location.NetworkState as IsUaeUserResult
import idstatus.GetIdStatusUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.viewmodel.ComposeBaseViewModel
import app.viewmodel.ViewIntent
import app.model.marketing.NumberDetails
import profile.status.ProfileStatusMapper
import resource.Resource
import resource.Resource2
import resource.onSuccess
import app.usecase.auth.GetLoginResponseUseCase
import app.usecase.auth.LogoutUseCase
import app.usecases.me.GetSimExtendedDetailsUseCase
import app.uistate.SimNumberStore
import app.terminate.TerminateUseCase

class UdsProfileViewModel(
    private val getUserProfileStatusUseCase: ProfileStatusMapper,
    private val cancelTalviRexUseCase: TerminateUseCase,
    private val getSimExtendedDetailsUseCase: GetSimExtendedDetailsUseCase,
    private val getActiveUserProfileUseCase: GetLoginResponseUseCase,
    private val getIdStatusUseCase: GetIdStatusUseCase,
    private val checkSimLimitUseCase: CheckSimLimitUseCase,
    private val isUaeUserUseCase: IsUaeUserUseCase,
    private val getPendingDeliveryUseCase: GetPendingDeliveryUseCase,
    private val logoutUseCase: LogoutUseCase
) : ComposeBaseViewModel() {

    /**
     * The only mutable UI state. Helpers change it through update with copy, an atomic
     * compare-and-set, so concurrent helpers changing different fields do not overwrite each
     * other.
     */
    private val uiState = MutableStateFlow(UserProfileUiState())

    /**
     * Read-only view of uiState for the screen to collect.
     */
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Keeps the running profile status collector, so calling observeUserProfileStatus again
     * cancels the old one instead of running two.
     */
    private var profileStatusJob: Job? = null

    init {
        // Runs once at construction. If the session has no ID type yet, nothing is observed until
        // fetchUserProfile succeeds and calls this again.
        observeUserProfileStatus()
    }

    /**
     * Keeps the UI state in sync with the user profile status while the profile has an ID type.
     */
    private fun observeUserProfileStatus() {
        // When the profile or its idType is null, nothing happens, and any earlier
        // profileStatusJob keeps running.
        if (UserSession.getUserProfile()?.idType != null) {
            profileStatusJob?.cancel()
            profileStatusJob = viewModelScope.launch {
                // Each success replaces the whole state, including isLoading and virginError.
                // Failed results are ignored, so the last good state stays. collectLatest drops
                // work on an older status when a newer one arrives.
                getUserProfileStatusUseCase.getUserProfileStatus().collectLatest { result ->
                    if (result.isSuccess) uiState.value = result.getOrThrow()
                }
            }
        }
    }

    /**
     * Checks whether the user's SIMs are over the allowed limit.
     */
    private suspend fun observeSimsOverLimit() = checkSimLimitUseCase().collect { resource ->
        when (resource) {
            is Resource2.Success -> {
                // Clears only the loading flag. The limit data itself goes to the view as an
                // action, not into uiState.
                uiState.update { it.copy(isLoading = false) }
                offerViewAction(MyAccountState.OnSimCapCheckSuccess(resource.data))
            }

            // The limit check has one loading state; Idle comes before it starts.
            Resource2.Idle -> Unit
            // Raises the flag that the Success and Error branches clear.
            Resource2.ResourceLoading -> uiState.update { it.copy(isLoading = true) }
            is Resource2.Error -> uiState.update {
                // A null error value is replaced with a bare Exception, so virginError is always
                // set on failure.
                it.copy(
                    isLoading = false,
                    virginError = (resource.value ?: Exception()).toVirginError()
                )
            }
        }
    }

    /**
     * Three outcomes: a non-empty list shows the pending deliveries action; a null or empty list
     * goes on to the ID status check; a failure stores an error.
     */
    private suspend fun getPendingDeliveries(mobileNumberString: String) {
        getPendingDeliveryUseCase(mobileNumberString).collectLatest { result ->
            when (result) {
                is Resource.Success -> {
                    // A null or empty list both count as no pending deliveries.
                    if (!result.data.isNullOrEmpty()) {
                        offerViewAction(MyAccountState.HasPendingDeliveries)
                    } else {
                        // Runs inside the collectLatest block, so a new emission from the delivery
                        // flow cancels this nested ID status call.
                        getIdUpdateStatus()
                    }
                }

                is Resource.Failure -> {
                    uiState.update {
                        it.copy(isLoading = false, virginError = (result.error ?: Exception()).toVirginError())
                    }
                    // Returns early so the final isLoading = false below does not run twice after
                    // the failure has already cleared it.
                    return@collectLatest
                }

                Resource.Loading -> {
                    uiState.update {
                        it.copy(isLoading = true)
                    }
                    // Returns early so loading is not cleared straight after being set.
                    return@collectLatest
                }

            }
            // Reached only from Success, after the pending-deliveries action or after
            // getIdUpdateStatus has finished.
            uiState.update {
                it.copy(isLoading = false)
            }
        }
    }

    /**
     * Loads the extended details of the selected SIM and opens the termination flow with them.
     */
    private suspend fun terminateSim(numberDetails: NumberDetails?) {
        // Returns silently, with no loading flag or error, when numberDetails is null or
        // SimNumberStore has no details for it.
        val simDetails = SimNumberStore.findSimDetailsFor(numberDetails ?: return) ?: return
        getSimExtendedDetailsUseCase(simDetails, true)
            .map { result ->
                when (result) {
                    is Resource.Success -> {
                        uiState.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                        // Waits 450 ms after clearing loading. This stores the details and lets
                        // the success value reach collect, so the termination flow opens at least
                        // 450 ms after the spinner goes away.
                        delay(450)
                        // Called before simExtendedDetails is set in collect below, so it receives
                        // simDetails without the newly loaded extended details attached.
                        SimNumberStore.updateSimDetails(simDetails)
                    }

                    is Resource.Failure -> {
                        uiState.update {
                            it.copy(isLoading = false, virginError = (result.error ?: Exception()).toVirginError())
                        }
                    }

                    Resource.Loading -> {
                        uiState.update {
                            it.copy(isLoading = true)
                        }
                    }
                }
                // Passes every result through unchanged, so collect sees all emissions but acts
                // only on success.
                result
            }.collect { result ->
                result.onSuccess { details ->
                    simDetails.simExtendedDetails = details
                    offerViewAction(MyAccountState.OpenTerminationFlow(simDetails))
                }
            }
    }

    /**
     * A null number becomes an empty string before it reaches terminateAccount.
     */
    private suspend fun cancelTalviRex(numberDetailsNumber: String?) {
        cancelTalviRexUseCase.terminateAccount(
            numberDetailsNumber.orEmpty()
        ).map { result ->
            when (result) {
                is Resource.Success -> {
                    uiState.update {
                        it.copy(isLoading = false)
                    }
                    // Same 450 ms pause as terminateSim, so the dialog is dismissed only after
                    // this delay.
                    delay(450)
                }

                is Resource.Failure -> {
                    uiState.update {
                        it.copy(isLoading = false, virginError = (result.error ?: Exception()).toVirginError())
                    }
                }

                Resource.Loading -> {
                    uiState.update {
                        it.copy(isLoading = true)
                    }
                }
            }
            result
        }.collect { result ->
            result.onSuccess {
                offerViewAction(MyAccountState.DismissDialog)
            }
        }
    }


    /**
     * Lint contract: callers must hold coarse or fine location, and handleIntent's ChangePassword
     * branch is one such caller.
     */
    @RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
    private suspend fun checkIsUaeUser() = isUaeUserUseCase().collectLatest { result ->
        when (result) {
            is IsUaeUserResult.Error -> {
                // Unlike the other helpers, an error here stores no virginError. The failure
                // reaches the view only as the UaeCheckFailed action.
                uiState.update {
                    it.copy(isLoading = false)
                }
                offerViewAction(MyAccountState.UaeCheckFailed)
            }
            IsUaeUserResult.Loading -> {
                uiState.update {
                    it.copy(isLoading = true)
                }
            }
            IsUaeUserResult.Success -> {
                uiState.update {
                    it.copy(isLoading = false)
                }
                offerViewAction(MyAccountState.UaeUserVerified)
            }
        }
    }

    /**
     * The map lambda yields Unit, and collect() only drives the flow; all effects happen inside
     * map.
     */
    private suspend fun fetchUserProfile() {
        getActiveUserProfileUseCase.observeLoginResponse().map { result ->
            when (result) {
                is Resource.Success -> {
                    uiState.update {
                        it.copy(isLoading = false)
                    }
                    delay(450)
                    // Restarts status observation after a 450 ms pause, now that the login
                    // response may have filled in the profile's ID type.
                    observeUserProfileStatus()
                }

                is Resource.Failure -> {
                    uiState.update {
                        it.copy(isLoading = false, virginError = (result.error ?: Exception()).toVirginError())
                    }
                }

                Resource.Loading -> {
                    uiState.update {
                        it.copy(isLoading = true)
                    }
                }
            }
        }.collect()
    }

    /**
     * Same loading and error handling as onMyNumbersClicked. Success hands the details to the view
     * as OnGetIdUpdateStatusCompleted.
     */
    private suspend fun getIdUpdateStatus() {
        getIdStatusUseCase().map { result ->
            when (result) {
                is Resource.Failure -> {
                    uiState.update {
                        it.copy(isLoading = false, virginError = (result.error ?: Exception()).toVirginError())
                    }
                }

                is Resource.Success -> {
                    uiState.update {
                        it.copy(isLoading = false)
                    }
                }

                is Resource.Loading -> {
                    uiState.update {
                        it.copy(isLoading = true)
                    }
                }
            }
            result
        }.collect { result ->
            result.onSuccess { details ->
                offerViewAction(MyAccountState.OnGetIdUpdateStatusCompleted(details))
            }
        }
    }

    /**
     * Calls the same ID status use case as getIdUpdateStatus, but success opens the numbers flow
     * instead.
     */
    private suspend fun onMyNumbersClicked() {
        getIdStatusUseCase().map { result ->
            when (result) {
                is Resource.Failure -> {
                    uiState.update {
                        it.copy(isLoading = false, virginError = (result.error ?: Exception()).toVirginError())
                    }
                }

                is Resource.Success -> {
                    uiState.update {
                        it.copy(isLoading = false)
                    }
                }

                Resource.Loading -> {
                    uiState.update {
                        it.copy(isLoading = true)
                    }
                }
            }
            result
        }.collect { result ->
            result.onSuccess { details ->
                offerViewAction(MyAccountState.OpenMyNumbersFlow(details))
            }
        }
    }

    /**
     * Clears only the error; isLoading is left as it is.
     */
    private fun clearError() {
        uiState.update {
            it.copy(virginError = null)
        }
    }

    private fun handleSignOut() {
        // Launched in viewModelScope, so handleIntent returns without waiting for the logout
        // to finish.
        viewModelScope.launch {
            logoutUseCase().collect { result ->
                when (result) {
                    is Resource.Failure -> {
                        uiState.update {
                            it.copy(isLoading = false, virginError = (result.error ?: Exception()).toVirginError())
                        }
                    }

                    Resource.Loading -> {
                        uiState.update {
                            it.copy(isLoading = true)
                        }
                    }

                    is Resource.Success -> {
                        // Success sends NoSimsFound and does not change isLoading.
                        offerViewAction(
                            MyAccountState.NoSimsFound
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs the base class handling first. Every branch except Retry and VatForm suspends until its
     * helper's flow completes.
     */
    override suspend fun handleIntent(intent: ViewIntent) {
        super.handleIntent(intent)
        // Which helper an intent reaches is fixed only by this when, not by the names: for example
        // SignOut fetches the login response, Retry logs out and Back opens the numbers flow.
        when (intent) {
            is MyAccountAction.SignOut -> fetchUserProfile()

            is MyAccountAction.Refresh -> getIdUpdateStatus()

            is MyAccountAction.MyNumbers -> {
                // Suspends until the SIM limit flow finishes.
                observeSimsOverLimit()
            }

            is MyAccountAction.ChangePassword -> {
                // Reaches the location-gated UAE check, so the caller must already hold a location
                // permission.
                checkIsUaeUser()
            }

            is MyAccountAction.Retry -> handleSignOut()

            is MyAccountAction.CancelTermination -> cancelTalviRex(
                intent.numberDetails?.number
            )

            is MyAccountAction.TerminateAccount -> terminateSim(intent.numberDetails)
            is MyAccountAction.VatForm -> clearError()
            is MyAccountAction.Back -> onMyNumbersClicked()
            is MyAccountAction.GetPendingDeliveries -> {
                // Starts the chain that may go on to the ID status check when there are no pending
                // deliveries.
                getPendingDeliveries(intent.mobileNumber)
            }
            else -> Unit
        }
    }
}
