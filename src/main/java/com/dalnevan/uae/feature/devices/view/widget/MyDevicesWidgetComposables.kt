/*
 * Supplies a ready-made composable icon that draws the my-devices thumbnail, labelled "My devices"
 * for accessibility, for use wherever an icon slot is expected.
 */
package com.dalnevan.uae.feature.devices.view.widget

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.uds.DrawableRes2

object MyDevicesWidgetComposables {
    val iconContent: @Composable () -> Unit = {
        Image(
            painterResource(com.dalnevan.uae.R.drawable.thumbnail_my_devices),
            contentDescription = "My devices"
        )
    }
}
