/*
 * Shows the profile screen from an activity and turns its controls and the view model's one-off
 * actions into navigation, dialogs and view model intents. UdsProfileActivity and showMyAccount
 * both host MyAccountScreen, pass finish as its back action, and choose the starting tab from
 * intent extras. MyAccountScreen collects the view model's UI state and keeps the selected tab and
 * five dialog states. Its listener sends clicks to the navigator, a dialog or the view model. A
 * collector handles each emitted action and then emits an empty one. The loading and error dialogs
 * follow the state's loading flag and error.
 */
package com.dalnevan.uae.ui.profile.myaccount

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import alerts.ErrorPopups
import app.loading.DialogDefaults
import app.loading.FullScreenLoading
import app.nav.AppNavigator
import app.uistate.SimNumberStore
import com.dalnevan.uae.feature_account_termination.presentation.TerminationActivity
import com.dalnevan.uae.model.enums.IdType
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.profile.myaccount.dialog.IdStatusDialog
import com.dalnevan.uae.ui.profile.myaccount.dialog.IdValidityDialog
import com.dalnevan.uae.ui.profile.myaccount.dialog.PasswordOptionsDialog
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.NumberStore
import ui.viewmodel.EmptyViewAction

/** The profile: the user's card and account status, the Profile and My ID tabs and what their controls open. */
class UdsProfileActivity : UdsProfileBaseActivity() {

    @Composable
    override fun RenderContent() {
        // A missing "Select_My_ID_Tab" extra reads as false, so the screen starts on the Profile
        // tab.
        MyAccountScreen(openMyIdTab = intent.getBooleanExtra("Select_My_ID_Tab", false)) { finish() }
    }

    companion object
}

/** Shows the profile as this activity's content; opened for the ID update or its My ID link, it starts on the My ID tab. */
fun ComponentActivity.showMyAccount() = setContent {
    // Either extra opens the My ID tab. For example, ID update mode true with no tab extra still
    // gives tab 1.
    MyAccountScreen(
        openMyIdTab = intent.getBooleanExtra("Select_My_ID_Tab", false) || intent.getBooleanExtra("intent_is_id_update_mode_key", false)
    ) { finish() }
}

/**
 * The profile screen with its view model: the profile is read again when it opens, each control is
 * answered by a navigator call, a dialog or an intent to the view model, and the view model's
 * actions open the next screen.
 */
@Composable
fun MyAccountScreen(openMyIdTab: Boolean, onBack: () -> Unit) {
    // The cast throws ClassCastException if this composable is hosted in anything other than a
    // ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    // Hilt scopes the view model to the nearest ViewModelStoreOwner, so it outlives recomposition
    // and configuration changes.
    val viewModel: UdsProfileViewModel = hiltViewModel()
    // Collection runs only while the lifecycle is at least STARTED, so state emitted in the
    // background appears on return.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // openMyIdTab sets the tab only on first composition. rememberSaveable then keeps the user's
    // choice across recreation. 0 is Profile and 1 is My ID.
    var selectedTab by rememberSaveable { mutableIntStateOf(if (openMyIdTab) 1 else 0) }
    // Each dialog state drives one dialog composed below the screen, which shows only while that
    // state is visible.
    val passwordOptions = rememberDialogState()
    val idStatuses = rememberDialogState()
    val idValidity = rememberDialogState()
    val loading = rememberDialogState()
    val errorDialog = rememberDialogState()
    // The ID update asks for the device's location: with it, the UAE check follows.
    val locationRequest = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.proceed(MyAccountAction.ChangePassword) else activity.showGpsOffPopup()
    }

    // Keyed on the view model, this effect starts once per instance. Its collect suspends for as
    // long as the screen is composed.
    LaunchedEffect(viewModel) {
        viewModel.proceed(MyAccountAction.SignOut)
        viewModel.viewActions.collect { action ->
            when (action) {
                is MyAccountState.OpenMyNumbersFlow ->
                    if (NumberStore.getClientNumbers()?.size == 1) AppNavigator.openBookedOrInitialNumberDetails(activity, action.statusDetailsResponse)
                    else AppNavigator.openMyNumbers(activity)
                is MyAccountState.OnGetIdUpdateStatusCompleted ->
                    activity.startIdUpdate(locationRequest, viewModel, viewModel.uiStateFlow.value, action.statusDetailsResponse)
                is MyAccountState.OnSimCapCheckSuccess ->
                    if (action.simsOverLimit.isSIMsOverLimit) AppNavigator.openSimsLimit(activity) else activity.openIdUpdate(viewModel.uiStateFlow.value)
                // Both UAE check outcomes read the latest state from the flow, not the composed
                // snapshot.
                MyAccountState.UaeUserVerified -> activity.openIdUpdate(viewModel.uiStateFlow.value)
                MyAccountState.UaeCheckFailed -> activity.showGpsOutsidePopup()
                is MyAccountState.OpenTerminationFlow ->
                    activity.startActivity(Intent(activity, TerminationActivity::class.java).putExtra("EXTRA_SIM_DETAILS", action.simDetails))
                MyAccountState.DismissDialog -> AppNavigator.openTerminationCanceled(activity)
                // With no SIMs left, the app restarts at the welcome screen and this activity
                // finishes.
                MyAccountState.NoSimsFound -> AppNavigator.restartToWelcomeAndFinish(activity)
                else -> Unit
            }
            // Handled once: the replayed action becomes an empty one.
            if (action !is EmptyViewAction) viewModel.emitEmptyAction()
        }
    }

    // Built once, without keys. Clicks still see current data because they read uiStateFlow.value
    // when they fire.
    val listener = remember {
        object : ProfileScreenListener {
            /**
             * A blocked account opens the chat. Any other status takes the same path as
             * onUpdateId.
             */
            override fun onStatusActionClick() = if (viewModel.uiStateFlow.value.isBlocked) AppNavigator.openChat(activity) else onUpdateId()
            override fun onRequestNewSim() = AppNavigator.openBookedNumberOrTimeline(activity)
            override fun onTerminateAccount() {
                // Nothing happens while no number is selected.
                SimNumberStore.getSelectedNumber()?.let { viewModel.proceed(MyAccountAction.TerminateAccount(it)) }
            }
            override fun onChangePassword() = passwordOptions.show()
            override fun onMyNumbers() = viewModel.proceed(MyAccountAction.Back)
            override fun onVatForm() = AppNavigator.openVat(activity)
            /**
             * The selected number is passed as it is, null included.
             */
            override fun onCancelTermination() = viewModel.proceed(MyAccountAction.CancelTermination(SimNumberStore.getSelectedNumber()))
            /**
             * The sign-out popup gets the loading dialog state so it can show the loading dialog
             * while signing out.
             */
            override fun onSignOut() = activity.showSignOutPopup(viewModel, loading)
            override fun onInfoAction() = idStatuses.show()
            /**
             * The pending deliveries are fetched for the active number. With no active number, the
             * request carries an empty number.
             */
            override fun onUpdateId() = viewModel.proceed(
                MyAccountAction.GetPendingDeliveries(NumberStore.getActiveNumber()?.mobileNumber?.number.orEmpty())
            )
            /**
             * Unlike onUpdateId, this opens the update at once, without fetching any status first.
             */
            override fun onUpdatePassportOrDiplomatId() = activity.openIdUpdate(viewModel.uiStateFlow.value)
            override fun onChangeToJaldeRio() = AppNavigator.openUdsIdUpdate(activity)
            override fun onChangeIdType() = idValidity.show()
        }
    }

    // The tab index lives here. ProfileScreen reports a new tab through the lambda, and the saved
    // value changes.
    ProfileScreen(listener, state, selectedTab, { selectedTab = it }, onBack)

    if (passwordOptions.isVisible) PasswordOptionsDialog(state.accountStatus, passwordOptions)
    if (idStatuses.isVisible) {
        // With no ID type in the state, the dialog describes EID statuses.
        IdStatusDialog(
            dialogState = idStatuses,
            userIDType = state.idType ?: IdType.EID,
            onDismiss = { idStatuses.dismiss() },
            onShowMoreClicked = { DeepLinkRouter.openHelpCenterArticle(activity, "id-statuses") },
            onPrimaryButtonClicked = { idStatuses.dismiss() },
        )
    }
    if (idValidity.isVisible) IdValidityDialog(idValidity, showLocator = true)
    // This runs on every change of the loading flag, showing or hiding the loading dialog to
    // match.
    LaunchedEffect(state.isLoading) { if (state.isLoading) loading.show() else loading.hide() }
    if (loading.isVisible) DialogDefaults.FullScreenLoading(loading)
    val error = state.virginError
    // The key is compared by equality. An equal error object does not show the dialog again after
    // dismissal; only a different non-null error does.
    LaunchedEffect(error) { if (error != null) errorDialog.show() }
    // Both conditions are needed: dismissing hides the dialog even while the state still holds the
    // error.
    if (error != null && errorDialog.isVisible) {
        ErrorPopups.showErrorDialog(
            context = activity,
            error = error,
            dialogState = errorDialog,
            onDismissed = {
                errorDialog.dismiss()
                viewModel.proceed(MyAccountAction.VatForm)
            }
        )
    }
}
