package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CustomButton
import buttons.ButtonSize

// Preview of the secondary buttons: large, medium and small rows of labelled and icon buttons.
@Preview
@Composable
fun SecondaryComponentPreview() {
    // Section heading, with an 8.dp gap above its row and a 48.dp gap before the next section.
    Text(
        text = "Secondary Large",
        style = AppTypography.heading20SemiBold()
    )

    Spacer(modifier = Modifier.requiredHeight(8.dp))

    // Five buttons side by side can be wider than the screen, so the row scrolls horizontally, and
    // each row remembers its own scroll position. Top alignment keeps buttons of different heights
    // level at their top edge.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each column holds a single button, so the 30.dp spacing only takes effect once a second
        // button is stacked beneath it.
        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            // STATIC sizes are paired with a fixed 80.dp width. The dynamic variant beside it sets
            // no width and sizes itself to its label.
            CustomButton.OutlinedButton(
                text = "Static",
                modifier = Modifier.width(80.dp),
                buttonSize = ButtonSize.STATIC_LARGE,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Dynamic",
                buttonSize = ButtonSize.LARGE,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Left Icon",
                leftIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                buttonSize = ButtonSize.LARGE
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Right Icon",
                rightIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                buttonSize = ButtonSize.LARGE
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            // Icon-only variant: the label is left empty and only rightIcon is set, with
            // ICON_LARGE sizing in place of LARGE.
            CustomButton.OutlinedButton(
                text = "",
                rightIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                buttonSize = ButtonSize.ICON_LARGE
            )
        }
    }

    Spacer(modifier = Modifier.requiredHeight(48.dp))

    Text(
        text = "Secondary Medium",
        style = AppTypography.heading20SemiBold()
    )

    Spacer(modifier = Modifier.requiredHeight(8.dp))

    // Same five variants as the large row, using MEDIUM sizes; the icon drawable is still the
    // large one.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Static",
                modifier = Modifier.width(80.dp),
                buttonSize = ButtonSize.STATIC_MEDIUM,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Dynamic",
                buttonSize = ButtonSize.MEDIUM,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Left Icon",
                leftIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                buttonSize = ButtonSize.MEDIUM
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Right Icon",
                rightIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                buttonSize = ButtonSize.MEDIUM
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            // Icon-only variant at ICON_MEDIUM size, with an empty label.
            CustomButton.OutlinedButton(
                text = "",
                rightIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                buttonSize = ButtonSize.ICON_MEDIUM
            )
        }
    }

    Spacer(modifier = Modifier.requiredHeight(48.dp))

    Text(
        text = "Secondary Small",
        style = AppTypography.heading20SemiBold()
    )

    Spacer(modifier = Modifier.requiredHeight(8.dp))

    // Same five variants again, using SMALL sizes.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Static",
                modifier = Modifier.width(80.dp),
                buttonSize = ButtonSize.STATIC_SMALL,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Dynamic",
                buttonSize = ButtonSize.SMALL,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Left Icon",
                leftIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                buttonSize = ButtonSize.SMALL
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Right Icon",
                rightIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                buttonSize = ButtonSize.SMALL
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            // Icon-only variant at ICON_SMALL size, with an empty label.
            CustomButton.OutlinedButton(
                text = "",
                rightIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                buttonSize = ButtonSize.ICON_SMALL
            )
        }
    }
}
