/*
 * Shows a two-button dialog about updating the user's ID. The primary button dismisses the dialog
 * and opens the store locator through AppNavigator, forwarding isEnabled unchanged. The secondary
 * button only dismisses the dialog.
 */
package com.dalnevan.uae.ui.profile.myaccount.dialog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.popups.dialog.DialogState
import app.nav.AppNavigator
import popups.Popups

/**
 * Update ID dialog
 * S1.1.1 - Profile - MyID - Update ID
 */
@Composable
fun UpdateIdDialog(dialogVisibleState: DialogState, isEnabled: Boolean) {
    // Read during composition so the primary-click lambda can use it after composition ends.
    val context: Context = LocalContext.current
    Popups.TwoButtonDialog(
        dialogState = dialogVisibleState,
        title = stringResource(R.string.s1_1_1_Profile_MyID_Button_UpdateID),
        message = stringResource(R.string.s1_1_1_Profile_MyID_UpdateID_Body),
        primaryButtonText = stringResource(R.string.s1_1_1_Profile_MyID_ChangeIDType_Button_GoToStore),
        onPrimaryClick = { onUpdateIdAction(dialogVisibleState, context, isEnabled) },
        secondaryButtonText = stringResource(R.string.s11_8_9_IDValidity_Button_Secondary),
        onSecondaryClick = { onDismissAction(dialogVisibleState) }
    )
}

/**
 * Dismisses through the shared state before calling the navigator.
 */
private fun onUpdateIdAction(dialogVisibleState: DialogState, context: Context, isEnabled: Boolean) {
    dialogVisibleState.dismiss()
    AppNavigator.openStoreLocator(context, isEnabled)
}

/**
 * Only dismisses the dialog; no navigation happens on this path.
 */
private fun onDismissAction(dialogVisibleState: DialogState) {
    dialogVisibleState.dismiss()
}
