/*
 * Turns home-screen view events into navigation, add-SIM flows, dialogs or view-model actions.
 * Because it is a FlowCollector, each emitted ViewAction goes through emit to handleEvent, which
 * tests the event against the HomeEvent cases in order and acts on the first match; an event
 * matching none is ignored. The add-SIM branches read the current values of the two Compose State
 * holders when the event arrives. The termination branch writes pendingNumber, a reference shared
 * with whoever built this collector.
 */
package com.dalnevan.uae.ui.home

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import alerts.ErrorDialogs
import app.home.events.ViewAction
import app.model.marketing.NumberDetails2
import app.navigation2.Navigator2
import app.navigation2.AppState
import com.dalnevan.uae.R
import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import com.dalnevan.uae.util.FlowManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector(
    private val navState: AppState,
    private val activity: UDSHomeActivity,
    private val pendingNumber: Ref.ObjectRef<NumberDetails2?>,
    private val terminationCancelLauncher: ManagedActivityResultLauncher<Intent?, ActivityResult>,
    private val viewModel: HomeViewModel,
    private val homeState: State<NumbersUiState>,
    private val accountState: State<HomeRootUiState>
) : FlowCollector<ViewAction> {
    override suspend fun emit(value: ViewAction) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: ViewAction) {
        // RetryLoad and OpenAddSimFlow are matched by equality, while the later cases are matched
        // by type and carry data.
        if (event == HomeEvent.RetryLoad) {
            Navigator2.openResearchLabHome(navState.context)
        } else if (event == HomeEvent.OpenAddSimFlow) {
            Navigator2.openResearchLabInvitation(navState.context)
        } else if (event is HomeEvent.StartAddSimFlow) {
            val numbersState = UDSHomeActivity.unwrapNumbersUiStateStatic(homeState)
            val accountDetails: AccountDetails? = UDSHomeActivity.unwrapUiStateStatic(accountState).accountDetails
            val simDetails = numbersState.simDetails
            // Without both account and SIM details the event is dropped with no message to the
            // user.
            if (accountDetails == null || simDetails == null) {
                return
            }

            // The fourth argument is true when no SIM slots remain: a remainingSIMCount of 0 or -1
            // gives true, 2 gives false.
            FlowManager.openNewSimFlow(
                activity,
                simDetails.isMobileBroadbandEnabled,
                accountDetails.hasRelatedAccounts,
                simDetails.remainingSIMCount <= 0,
                event.addSimFlow.isBroadBandFlow
            )

        } else if (event is HomeEvent.OpenManageSim) {
            Navigator2.openBookedNumberDetails(navState.context, event.simDetails)
        } else if (event is HomeEvent.OnTerminateSim) {
            val numberDetails = event.numberDetails
            // Order matters: a number pending termination always opens the cancel screen, even if
            // it also has an MNP request or a pending hibernation.
            if (numberDetails.isPendingTermination) {
                // Stored before the launch, so the number is held in the shared reference while
                // the cancel screen is open.
                pendingNumber.element = numberDetails
                Navigator2.openTalviRexCancel(navState.context, terminationCancelLauncher)
            } else if (numberDetails.hasPendingMNPRequest) {
                ErrorDialogs.showOptionsPopup(navState.context, R.string.title_error, R.string.message_account_termination_unavailable_during_mnp, R.string.btn_dismiss)
            } else {
                // With a pending hibernation, TerminateAccount is offered only from the Yes
                // callback of the warning; otherwise it is offered at once.
                if (numberDetails.isPendingHibernation) {
                    ErrorDialogs.showOptionsPopup(
                        navState.context, R.string.title_warning, R.string.message_schedule_pause_will_lost,
                        R.string.btn_yes,
                        { viewModel.offerAction(HomeAction.TerminateAccount(numberDetails)) },
                        R.string.btn_no
                    )
                } else {
                    viewModel.offerAction(HomeAction.TerminateAccount(numberDetails))
                }
            }
        } else if (event is HomeEvent.DismissPopup) {
            Navigator2.openTerminationCanceled(navState.context)
        } else if (event is HomeEvent.OpenTermination) {
            Navigator2.openTermination(navState.context, event.simDetails)
        } else if (event is HomeEvent.ResumeAddSimFlow) {
            val addSimFlow = event.addSimFlow
            val numbersState = UDSHomeActivity.unwrapNumbersUiStateStatic(homeState)
            val simDetails = numbersState.simDetails
            // All three saved parts of the flow and the current SIM details must be non-null,
            // otherwise the event is ignored.
            if (addSimFlow.numberDetails == null || addSimFlow.product == null || addSimFlow.simDetails == null || simDetails == null)
                return

            FlowManager.openSimSavedFlow(
                activity, simDetails.isMobileBroadbandEnabled,
                addSimFlow.simDetails, addSimFlow.numberDetails, addSimFlow.product)
        } else if (event is HomeEvent.RefreshData) {
            // Unlike the other branches, this one passes the activity itself rather than
            // navState.context.
            Navigator2.restartConsiderationWelcome(activity)
        }
    }

}
