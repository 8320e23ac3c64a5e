/*
 * Turns each view action from the home view model into navigation, a prompt or dialog, or a new
 * action sent back to the view model. Actions are matched in a fixed if-else order, and an action
 * that matches no branch does nothing. The latest home and account state is read at the moment
 * each action arrives, not when the collector is built. For a number pending termination, the
 * number is placed in the shared numberRef before the cancel screen is launched through the given
 * launcher.
 */
package com.dalnevan.uae.ui.home

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import com.dalnevan.uae.R
import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import com.dalnevan.uae.util.FeatureFlags2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.model.marketing.NumberDetails
import app.nav.AppNavigator
import app.nav.HomeNavState
import alerts.ErrorPopups
import app.home.events.ViewAction
internal class ViewActionCollector(
    private val navState: HomeNavState,
    private val activity: UDSHomeActivity,
    private val numberRef: Ref.ObjectRef<NumberDetails>,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val viewModel: UDSHomeViewModel,
    private val homeState: State<HomeUiState>,
    private val accountState: State<AccountState>
) : FlowCollector<ViewAction> {
    override suspend fun emit(value: ViewAction) {
        handleEvent(value)
    }

    private suspend fun handleEvent(uiEvent: ViewAction) {
        // ResearchLabHome and ResearchLabInvitation are compared with ==, so they match by
        // equality, while the other events are matched by type with is.
        if (uiEvent == NavigationEvent.ResearchLabHome) {
            AppNavigator.openResearchLabHome(navState.context)
        } else if (uiEvent == NavigationEvent.ResearchLabInvitation) {
            AppNavigator.openResearchLabInvitation(navState.context)
        } else if (uiEvent is NavigationEvent.ShowBroadbandPrompt) {
            val uiState = homeState.value
            // The broadband prompt needs both account details and an account summary, and the
            // event is dropped if either is missing. The SIM-limit flag is true when
            // remainingSIMCount is zero or below: 0 remaining gives true, 2 gives false.
            if (accountState.value.accountDetails != null && uiState.accountSummary != null) {
                val details: AccountDetails? = accountState.value.accountDetails
                FeatureFlags2.showMobileBroadbandPrompt(
                    activity,
                    uiState.accountSummary.isMobileBroadbandEnabled,
                    details != null && details.hasRelatedAccounts(),
                    uiState.accountSummary.remainingSIMCount <= 0,
                    uiEvent.info.isEligible
                )
            }
        } else if (uiEvent is NavigationEvent.OpenBookedNumberDetails) {
            AppNavigator.openBookedNumberDetails(navState.context, uiEvent.sim)
        } else if (uiEvent is NavigationEvent.NumberAction) {
            val number: NumberDetails = uiEvent.numberDetails
            // The checks run in order: pending termination wins over a pending MNP request, which
            // wins over pending hibernation. A number flagged for both termination and hibernation
            // therefore goes to the cancel screen.
            if (number.isPendingTermination) {
                // The number is stored before the cancel screen opens, so the shared reference
                // already holds it while the launched flow runs.
                numberRef.element = number
                AppNavigator.openTalviRexCancel(navState.context, launcher)
            } else if (number.hasPendingMNPRequest) {
                // A number with a pending MNP request only gets a dismissible error, and no intent
                // is dispatched.
                ErrorPopups.showListDialog(
                    navState.context,
                    R.string.title_error,
                    R.string.message_account_termination_unavailable_during_mnp,
                    R.string.btn_dismiss
                )
            } else if (number.isPendingHibernation) {
                // A number pending hibernation is selected only if the user taps yes, as its
                // scheduled pause will be lost. Tapping no does nothing more.
                ErrorPopups.showDialogWithPrimary(
                    navState.context,
                    R.string.title_warning,
                    R.string.message_schedule_pause_will_lost,
                    R.string.btn_yes,
                    { viewModel.proceed(HomeAction.SelectedNewNumber(number)) },
                    R.string.btn_no
                )
            } else {
                // A number with none of the pending flags is selected straight away.
                viewModel.proceed(HomeAction.SelectedNewNumber(number))
            }
        } else if (uiEvent is NavigationEvent.OpenSupport) {
            AppNavigator.openContactUs(navState.context)
        } else if (uiEvent is NavigationEvent.HandleUpdateTarget) {
            AppNavigator.handleUpdateTarget(navState.context, uiEvent.target)
        } else if (uiEvent is NavigationEvent.ShowSimOrder) {
            val simOrderInfo = uiEvent.info
            val numbersState = homeState.value
            // A missing order id, order status, SIM type or account summary drops the event
            // without showing a prompt.
            if (simOrderInfo.orderId == null || simOrderInfo.orderStatus == null || simOrderInfo.simType == null || numbersState.accountSummary == null) {
                return
            }
            FeatureFlags2.showPrompt(
                activity,
                numbersState.accountSummary.isMobileBroadbandEnabled,
                simOrderInfo.simType,
                simOrderInfo.orderId,
                simOrderInfo.orderStatus
            )
        } else if (uiEvent is NavigationEvent.RestartToWelcome) {
            AppNavigator.restartToWelcomeAndFinish(activity)
        }
    }
}
