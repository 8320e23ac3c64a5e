/*
 * Draws a white card with rounded corners. The card shows a QR code made from the signed-in user's
 * profile email, with a full-width button below it that closes the dialog. Content is a BoxScope
 * extension, so it must be called inside a Box, and closing goes through the DialogState given at
 * construction.
 */
package com.dalnevan.uae.feature.devices.view.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.Buttons
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.white
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.util.UserSession

/**
 * The dialogState is kept only so that the close button can dismiss the dialog hosting this
 * content.
 */
class DeviceDetailDialogBox(private val dialogState: DialogState) {

    @Composable
    fun BoxScope.Content() {

        AppColors.Card(
            color = white,
            cornerRadius = 20.dp
        ) {
            // The email is read from UserSession in the composable body, so each recomposition
            // draws the QR code from the current profile.
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {

                // QR code
                EmailQrCode(UserSession.getUserProfile().email)

                // A fixed 16dp gap separates the QR code from the close button.
                Spacer(modifier = Modifier.height(16.dp))

                // Close button
                Buttons.PrimaryButton(
                    text = stringResource(R.string.s6_10_2_Devices_CurrentDeviceDetails_CAT_CloseQRCode),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { dialogState.dismiss() }
                )
            }
        }
    }
}
