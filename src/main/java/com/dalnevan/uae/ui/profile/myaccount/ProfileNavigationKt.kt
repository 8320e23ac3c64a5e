/*
 * Routes a user from the profile "My ID" area into the correct ID update flow and shows the
 * profile popups for GPS off, location outside the allowed area and sign out. The public extension
 * functions on Activity and Context are thin entry points that pass their receiver to private
 * helpers. startIdUpdate first checks the server-side update status; only a missing or unhandled
 * status falls through to a location permission request. The ID type then decides between the EID
 * flow, the type-specific update screen or a verification scan. Passport, GCC and diplomat IDs
 * also finish the calling activity after navigating.
 */
package com.dalnevan.uae.ui.profile.myaccount

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import alerts.ErrorPopups
import app.nav.AppNavigator
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.enums.IdType as IdentityDocumentType
import app.extensions.PermissionHelper
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.Prefs

/**
 * Uses only the ID type in the view state and ignores any update status, unlike startIdUpdate.
 */
fun Activity.openIdUpdate(viewState: UserProfileUiState) {
        navigateByIdType(this, viewState)
    }

/**
 * The launcher is needed for the fallback branch, which requests fine location when the status is
 * null or matches no earlier case.
 */
fun Activity.startIdUpdate(
    locationRequest: ActivityResultLauncher<String>,
    viewModel: UdsProfileViewModel,
    userProfileUiState: UserProfileUiState,
    idUpdateStatus: IDUpdateStatusDetails?
) {
    handleIdUpdateStatus(this, locationRequest, viewModel, userProfileUiState, idUpdateStatus)
}


fun Context.showGpsOffPopup() {
    buildGpsOffPopup(this)
}
/**
 * The dialog state is not shown until the user confirms, so cancelling leaves it untouched.
 */
fun Context.showSignOutPopup(viewModel: UdsProfileViewModel, dialogState: DialogState) {
    buildSignOutPopup(this, viewModel, dialogState)
}
fun Context.showGpsOutsidePopup() {
    buildGpsOutsidePopup(this)
}


/**
 * For passport, GCC and diplomat IDs the caller is finished after the type-specific screen opens,
 * so back does not return to it. EID opens its own flow and keeps the caller alive. Any other
 * type, including one with no match, goes to a verification scan.
 */
private fun navigateByIdType(activity: Activity, viewState: UserProfileUiState) {
    when (viewState.idType) {
        IdentityDocumentType.PASSPORT,
        IdentityDocumentType.GCC_ID,
        IdentityDocumentType.DIPLOMAT_ID -> {
            AppNavigator.openIdUpdateWithType(activity)
            activity.finish()
        }
        IdentityDocumentType.EID -> AppNavigator.openUdsIdUpdate(activity)
        else -> AppNavigator.openVerificationScan(activity)
    }
}


private fun handleIdUpdateStatus(
    activity: Activity,
    locationRequest: ActivityResultLauncher<String>,
    viewModel: UdsProfileViewModel,
    userProfileUiState: UserProfileUiState,
    idUpdateStatus: IDUpdateStatusDetails?
) {
    // Cases are checked top to bottom. For example, a status of BLOCKED whose unblockDatetime is
    // null matches no branch and falls through to the location request.
    when {
        idUpdateStatus?.status == IDUpdateStatusDetails.IDUpdateStatus.UNDER_REVIEW ->
            AppNavigator.openIdUpdateUnderReview(activity)
        idUpdateStatus?.status == IDUpdateStatusDetails.IDUpdateStatus.INITIATED ||
                idUpdateStatus?.status == IDUpdateStatusDetails.IDUpdateStatus.NOT_INITIATED -> {
            // When the status is INITIATED or NOT_INITIATED, an EID holder either goes straight to
            // the numbers action or, through handleEidNavigation, to the config-dependent EID
            // route. Every other ID type opens the type-specific update screen without finishing
            // the activity.
            if (userProfileUiState.idType == IdentityDocumentType.EID) {
                if (Prefs.getDefaultPrefs().getBoolean("PREF_IS_BELMETRA_LOGIN ", false)) {
                    viewModel.proceed(MyAccountAction.MyNumbers)
                } else {
                    activity.handleEidNavigation(userProfileUiState, viewModel)
                }
            } else {
                AppNavigator.openIdUpdateWithType(activity)
            }
        }
        // The smart cast lets unblockDatetime be read directly here. Its time in epoch
        // milliseconds is passed so the blocked screen can show when updates open again.
        idUpdateStatus?.status == IDUpdateStatusDetails.IDUpdateStatus.BLOCKED &&
                idUpdateStatus.unblockDatetime != null ->
            AppNavigator.openIdUpdateBlocked(activity, idUpdateStatus.unblockDatetime.time)
        else -> {
            // The permission is recorded as denied before the launch. The launcher's result
            // callback, owned by the caller, then decides what happens next.
            PermissionHelper.markPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
            locationRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
}




/**
 * The primary button leads to the app settings screen through DeepLinkRouter. The secondary button
 * only closes the dialog.
 */
private fun buildGpsOffPopup(context: Context) {
    ErrorPopups.showDialogWithPrimary(
        context = context,
        titleRes = R.string.s18_1_Permission_GPSOffSettingsPopup_Label_Title,
        bodyRes = R.string.s18_1_Permission_GPSOffSettingsPopup_Label_Body,
        primaryRes = R.string.s18_1_Permission_GPSOffSettingsPopup_Button_Settings,
        onPrimaryClick = { context.openLocationSettings() },
        secondaryRes = R.string.s18_1_Permission_GPSOffSettingsPopup_Button_Cancel
    )
}

private fun Context.openLocationSettings() {
    DeepLinkRouter.openAppSettings(this)
}

/**
 * Confirming shows the loading dialog before the view model receives MyAccountAction.Retry, so the
 * loading dialog stays up until the caller's state handling hides it.
 */
private fun buildSignOutPopup(context: Context, viewModel: UdsProfileViewModel, loadingState: DialogState) {
    ErrorPopups.showDialogWithPrimary(
        context = context,
        titleRes = R.string.btn_sign_out,
        bodyRes = R.string.message_sign_out,
        primaryRes = R.string.btn_sign_out,
        onPrimaryClick = { loadingState.show(); viewModel.proceed(MyAccountAction.Retry) },
        secondaryRes = R.string.btn_cancel
    )
}

/**
 * Shown when the device location is outside the allowed area. The primary button opens the
 * renew-expired-id help article and OK only closes the dialog.
 */
private fun buildGpsOutsidePopup(context: Context) {
    ErrorPopups.showDialogWithPrimary(
        context = context,
        titleRes = R.string.s18_1_IDUpdate_GPSOutsidePopup_Label_Title,
        bodyRes = R.string.s18_1_IDUpdate_GPSOutsidePopup_Label_Text,
        primaryRes = R.string.s18_1_IDUpdate_GPSOutsidePopup_Button_Help,
        onPrimaryClick = { context.openRenewIdHelp() },
        secondaryRes = R.string.s18_1_IDUpdate_GPSOutsidePopup_Button_OK
    )
}

private fun Context.openRenewIdHelp() {
    DeepLinkRouter.openHelpCenterArticle(this, "renew-expired-id")
}

/**
 * Reached only for EID holders whose status is INITIATED or NOT_INITIATED and whose preference
 * flag is false. If the remote config flag is on, the numbers action is sent. Otherwise
 * navigateByIdType runs, which for EID opens the EID update flow without finishing the activity.
 */
private fun Activity.handleEidNavigation(
    userProfileUiState: UserProfileUiState,
    viewModel: UdsProfileViewModel
) {
    if (userProfileUiState.idType == IdentityDocumentType.EID && AppConfig.getInstance()
            .getConfig().isBelmeTraEnabled()
    ) {
        viewModel.proceed(MyAccountAction.MyNumbers)
    } else {
        navigateByIdType(this, userProfileUiState)
    }
}
