/*
 * Shows an error-style dialog about ID validity. Its primary button dismisses the dialog and opens
 * the store locator, and its secondary button only dismisses it. The caller's DialogState is
 * shared by the dialog and both handlers, which close it through dismiss.
 */
package com.dalnevan.uae.ui.profile.myaccount.dialog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.loading.DialogDefaults
import app.nav.AppNavigator
import app.ui.styles.ListMarker
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.UdsErrorDialog

/**
 * Dialog about the validity of the user's ID, listing the alternatives as bullet points.
 */
@Composable
fun IdValidityDialog(dialogVisibleState: DialogState, showLocator: Boolean) {

    // The context is read during composition because the click handlers run outside composition
    // and still need it to open the store locator.
    val context = LocalContext.current

    // The main description and the expiry note are joined with a blank line between them into one
    // message string.
    val description = stringResource(R.string.s11_8_9_IDValidity_MainDescription) + "\n\n" + stringResource(R.string.s11_8_9_IDValidity_BulletPoint_ExpiryNote)
    // The passport and GCC lines are passed as list items and shown with bullet markers under the
    // message.
    val bulletPoints = listOf(
        stringResource(R.string.s11_8_9_IDValidity_BulletPoint_Passport),
        stringResource(R.string.s11_8_9_IDValidity_BulletPoint_GCC),
    )
    DialogDefaults.UdsErrorDialog(
        state = dialogVisibleState,
        title = stringResource(R.string.s11_8_9_IDValidity_Label_ChangeID),
        message = description,
        primaryButtonTitle = stringResource(R.string.s11_8_9_IDValidity_Button_Primary),
        onPrimaryClick = {
            onPrimaryClick(dialogVisibleState, context, showLocator)
        },
        secondaryButtonTitle = stringResource(R.string.s11_8_9_IDValidity_Button_Secondary),
        onSecondaryClick = {
            onSecondaryClick(dialogVisibleState)
        },
        listItems = bulletPoints,
        marker = ListMarker.BulletPoints
    )
}

// Handles the primary button click.
private fun onPrimaryClick(dialogVisibleState: DialogState,context: Context,showLocator:Boolean) {
    // The dialog state is dismissed before navigating, and showLocator is passed through to the
    // store locator unchanged.
    dialogVisibleState.dismiss()
    AppNavigator.openStoreLocator(context,showLocator)
}

// Handles the secondary button click.
private fun onSecondaryClick(dialogVisibleState: DialogState) {
    // Closes the dialog without any navigation.
    dialogVisibleState.dismiss()
}
