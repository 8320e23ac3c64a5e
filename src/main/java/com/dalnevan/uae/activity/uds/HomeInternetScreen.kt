/*
 * Builds a scrolling Home Internet demo page with two labelled sections, Device and Location, and
 * sets the screen title on the view model first. Each section is a heading Text followed by a card
 * drawn by DeviceInfoScreen with fixed literal values. The device card gets a one-entry context
 * menu with a copy action that has id 1. The location card gets a place name and coordinates. Both
 * cards are forced to the same 168 dp width.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.menu.ContextMenu
import app.contact.menu.DeviceInfoScreen

@Composable
fun UDSDemoActivity.HomeInternet(udsDemoViewModel: UdsDemoViewModel) {
    val title = "Home Internet"
    // Like any statement in a composable body, this runs again on every recomposition.
    udsDemoViewModel.setTitle(title)

    val scrollState = rememberScrollState()
    // Here verticalScroll comes first, so the later 16 dp padding is inside the scrolled content
    // and moves with it; fillMaxWidth before padding takes the full width and then insets within
    // it.
    val modifier = Modifier
        .verticalScroll(scrollState)
        .fillMaxWidth()
        .padding(16.dp)

    // Singleton holding the card render functions
    val screen = DeviceInfoScreen

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Device Section
        Text(text = "Device", modifier = Modifier.padding(top = 16.dp, bottom = 8.dp), style = TextStyles.button14SemiBold())
        // requiredWidth keeps the card at 168 dp even when the parent's constraints would make it
        // narrower or wider.
        screen.renderInfoCard(
            modifier = Modifier.requiredWidth(168.dp),
            title = "Your router",
            subtitle = "Device model",
            tagline = "",
            color = ColorPalette.palePink,
            imei = "XXXXXXXXXXXXXXX",
            number = "XXX XXX XXXX",
            menuList = listOf(ContextMenu.ContextMenuItem("Copy IMEI", R.drawable.ic_uds_file_copy, id = 1))
        )
        Spacer(Modifier.requiredHeight(16.dp))

        // Location Section
        Text(text = "Location", modifier = Modifier.padding(top = 16.dp, bottom = 8.dp), style = TextStyles.button14SemiBold())
        // The coordinates and locationName are passed as separate arguments, so the shown name is
        // not worked out from latitude and longitude here.
        screen.renderLocationCard(
            modifier = Modifier.requiredWidth(168.dp),
            title = "Location",
            subtitle = "Your device can only be used in this location",
            latitude = 0.0,
            longitude = 0.0,
            locationName = "Dubai"
        )

        // Adds 88 dp of space at the bottom of the scrolling content.
        Spacer(modifier = Modifier.height(88.dp))
    }
}
