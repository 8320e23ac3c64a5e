package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.background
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
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.CustomButton

import button.ButtonSize

// Lays out the tertiary button demos in scrolling sections, one per button size,
// each with a row of text buttons and a row of icon buttons.
@Composable
@Preview
fun TertiaryButtonsContent() {
    // These headings, spacers and sections are emitted straight into the caller's layout, so the
    // caller decides how they stack. Nothing here wraps them in a column of its own.
    Text("Tertiary Large", style = AppTypography.heading20SemiBold())
    // requiredHeight keeps the 8dp gap even when the parent's constraints would otherwise shrink
    // it.
    Spacer(Modifier.requiredHeight(8.dp))
    // The scroll modifier sits on this column rather than on each row, so both rows of a section
    // pan together under one scroll state. Each section calls rememberScrollState separately, so
    // scrolling Large leaves Medium and Small where they are.
    Column(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Arrangement.Start adds no gap, so the five demos sit edge to edge. Top alignment lines
        // up their top edges when the sizes give different heights.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The fixed 80dp width is what sets the static demo apart from the dynamic one
                // beside it. The dynamic demo gets no modifier and sizes to its label.
                CustomButton.TextButton(
                    "Static", Modifier.width(80.dp), size = ButtonSize.STATIC_LARGE
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton("Dynamic", size = ButtonSize.LARGE)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Only leftIcon is passed here and only rightIcon in the next demo, so each shows
                // a single icon on the named side.
                CustomButton.TextButton(
                    "Left Icon",
                    size = ButtonSize.LARGE,
                    leftIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton(
                    "Right Icon",
                    size = ButtonSize.LARGE,
                    rightIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // An empty label with an ICON_ size shows the icon alone. The icon goes through
                // rightIcon, as it does in every icon-only demo in this file.
                CustomButton.TextButton(
                    "",
                    size = ButtonSize.ICON_LARGE,
                    rightIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
        }
        // The icon-button row repeats the text-button row in the same order, on a light yellow
        // band, with the white drawable in place of the red one. Keep the order matched so the two
        // rows read as pairs.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .background(ColorPalette.getLightYellow())
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // This is the same Static/Dynamic split as the text row: STATIC_LARGE with a fixed
                // 80dp width, beside LARGE sized to its content.
                CustomButton.IconButton(
                    "Static", Modifier.width(80.dp), size = ButtonSize.STATIC_LARGE
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Dynamic", size = ButtonSize.LARGE
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Left Icon",
                    size = ButtonSize.LARGE,
                    leftIcon = painterResource(id = R.drawable.ic_uds_info_white_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Right Icon",
                    size = ButtonSize.LARGE,
                    rightIcon = painterResource(id = R.drawable.ic_uds_info_white_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "",
                    size = ButtonSize.ICON_LARGE,
                    rightIcon = painterResource(id = R.drawable.ic_uds_info_white_large),
                )
            }
        }
    }
    // 48dp separates whole sections. Within a section there are 8dp between the heading and its
    // rows, and 24dp between those two rows.
    Spacer(Modifier.requiredHeight(48.dp))
    Text("Tertiary Medium", style = AppTypography.heading20SemiBold())
    Spacer(Modifier.requiredHeight(8.dp))
    // This section gets a fresh scroll state and follows the Large layout, using MEDIUM,
    // STATIC_MEDIUM and ICON_MEDIUM.
    Column(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton(
                    "Static", Modifier.width(80.dp), size = ButtonSize.STATIC_MEDIUM
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton("Dynamic", size = ButtonSize.MEDIUM)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Every section loads the same _large drawables. Only the ButtonSize value changes
                // from Large to Medium to Small.
                CustomButton.TextButton(
                    "Left Icon",
                    size = ButtonSize.MEDIUM,
                    leftIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton(
                    "Right Icon",
                    size = ButtonSize.MEDIUM,
                    rightIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton(
                    "",
                    size = ButtonSize.ICON_MEDIUM,
                    rightIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.background(ColorPalette.getLightYellow())
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Static", Modifier.width(80.dp), size = ButtonSize.STATIC_MEDIUM
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton("Dynamic", size = ButtonSize.MEDIUM)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Left Icon",
                    size = ButtonSize.MEDIUM,
                    leftIcon = painterResource(id = R.drawable.ic_uds_info_white_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Right Icon",
                    size = ButtonSize.MEDIUM,
                    rightIcon = painterResource(id = R.drawable.ic_uds_info_white_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "",
                    size = ButtonSize.ICON_MEDIUM,
                    rightIcon = painterResource(id = R.drawable.ic_uds_info_white_large),
                )
            }
        }
    }
    Spacer(Modifier.requiredHeight(48.dp))
    Text("Tertiary Small", style = AppTypography.heading20SemiBold())
    Spacer(Modifier.requiredHeight(8.dp))
    // This is the same structure again with SMALL, STATIC_SMALL and ICON_SMALL, under its own
    // scroll state.
    Column(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton(
                    "Static", Modifier.width(80.dp), size = ButtonSize.STATIC_SMALL
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton("Dynamic", size = ButtonSize.SMALL)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton(
                    "Left Icon",
                    size = ButtonSize.SMALL,
                    leftIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton(
                    "Right Icon",
                    size = ButtonSize.SMALL,
                    rightIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // ICON_SMALL pairs with the empty label here, matching ICON_LARGE and ICON_MEDIUM
                // in the sections above.
                CustomButton.TextButton(
                    "",
                    size = ButtonSize.ICON_SMALL,
                    rightIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.background(ColorPalette.getLightYellow())
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Static", Modifier.width(80.dp), size = ButtonSize.STATIC_SMALL
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton("Dynamic", size = ButtonSize.SMALL)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Left Icon",
                    size = ButtonSize.SMALL,
                    leftIcon = painterResource(id = R.drawable.ic_uds_info_white_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Right Icon",
                    size = ButtonSize.SMALL,
                    rightIcon = painterResource(id = R.drawable.ic_uds_info_white_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "",
                    size = ButtonSize.ICON_SMALL,
                    rightIcon = painterResource(id = R.drawable.ic_uds_info_white_large),
                )
            }
        }
    }
}
