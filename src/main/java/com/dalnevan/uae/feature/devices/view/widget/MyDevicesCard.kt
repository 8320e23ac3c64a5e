/*
 * Keeps the My devices card icon as a reusable composable lambda. The lambda draws the thumbnail
 * image, with a localized label as its content description.
 */
package com.dalnevan.uae.feature.devices.view.widget

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dalnevan.uae.R

object MyDevicesCard {
    val iconContent: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.thumbnail_my_devices),
            contentDescription = stringResource(R.string.s9_HomeScreen_DevicesCard_My_devices_label)
        )
    }
}
