/*
 * Shows a full-screen dialog listing cities so the user can pick one. CityOptions builds a lazy
 * list inside a rounded sheet with a sticky title bar and a close button, and CityItem draws each
 * entry and reports a tap through onOptionSelected. The DialogState controls visibility: the close
 * button hides it, but choosing a city only calls the callback and does not hide the dialog here.
 */
package com.dalnevan.uae.ui.profile.vat

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.model.City
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import app.loading.DialogDefaults
import modifiers.paddingTop
import com.dalnevan.uae.designsystem.softRose
import com.dalnevan.uae.designsystem.steelGrey

/**
 * The opt-in is required because stickyHeader is experimental. When no dialogState is passed, a
 * remembered state starting visible is created, so the dialog shows on first composition.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CityOptions(
    modifier: Modifier = Modifier,
    options: List<City>,
    dialogState: DialogState = rememberDialogState(visible = true),
    onOptionSelected: (City) -> Unit
) {
    DialogDefaults.FullScreen(
        modifier = modifier.wrapContentHeight(),
        dialogState = dialogState,
    ) {
        // The 48dp top padding leaves a gap above the sheet. Clipping comes after the padding, so
        // only the sheet's own top corners are rounded.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .paddingTop(48.dp)
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
            color = ColorPalette.blushWhite
        ) {
            LazyColumn(
                modifier = Modifier,
                state = rememberLazyListState()
            ) {
                // The title row stays pinned at the top while the cities scroll under it.
                stickyHeader {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The weight gives the title all the row width not used by the 24dp close
                        // button, so the text is centred in that remaining space rather than
                        // across the full row.
                        Text(
                            text = stringResource(R.string.title_select_area),
                            modifier = Modifier.weight(1f),
                            textAlign = TextAlign.Center,
                            style = AppTypography.semiBoldTextStyle16Tertiary
                        )

                        // This is the only place in this composable that hides the dialog.
                        IconButton(
                            onClick = {
                                dialogState.hide()
                            },
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_uds_nav_btn_close),
                                contentDescription = "contentDescription",
                                tint = ColorPalette.red()
                            )
                        }
                    }
                }

                // With an empty list, only the header is shown.
                itemsIndexed(
                    options,
                    contentType = { _, _ -> null }
                ) { index, option: City ->
                    CityItem(option, Modifier.animateItem(), onOptionSelected = onOptionSelected)
                    // Dividers go only between entries: three cities get dividers after indices 0
                    // and 1, with none after the last.
                    if (index < options.lastIndex) HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        thickness = 1.dp,
                        color = softRose
                    )
                }
            }
        }
    }
}

/**
 * The modifier comes from the list item scope (animateItem), so the row animates its placement
 * when the list changes.
 */
@Composable
fun CityItem(city: City, modifier: Modifier, onOptionSelected: (City) -> Unit) {
    // clickable comes before padding and fillMaxWidth, so the whole padded, full-width row
    // responds to taps, not just the text glyphs.
    Text(
        text = city.name,
        modifier = modifier
            .clickable { onOptionSelected(city) }
            .padding(horizontal = 24.dp, vertical = 12.dp)
            .fillMaxWidth(),
        style = AppTypography.normalTextStyle14.copy(steelGrey),
    )
}
