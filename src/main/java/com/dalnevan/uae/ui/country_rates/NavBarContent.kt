/*
 * Returns a composable lambda that draws the collapsing header's top bar with a localized title,
 * pushed down by topPadding and tinted with the header state's content color, and that finishes
 * the activity when navigation is clicked.
 */
package com.dalnevan.uae.ui.country_rates

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import collapsingheader.CollapsingHeaderState
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CollapsingHeader

/**
 * The lambda reads headerState.contentColor each time it recomposes, and zIndex(1f) places the bar
 * above sibling content left at the default zero z-index.
 */
internal fun navBarContent(
    topPadding: Dp,
    headerState: CollapsingHeaderState,
    activity: UDSObteRexDetailsActivity
): @Composable () -> Unit = {
    CollapsingHeader.TopBar(
        title = stringResource(R.string.s6_3_6_RoamingCountryRates_Navbar_Title),
        modifier = Modifier
            .padding(top = topPadding)
            .zIndex(1f),
        titleColor = headerState.contentColor,
        backgroundColor = Color.Unspecified,
        contentColor = headerState.contentColor,
        style = AppTypography.heading16SemiBold,
        onNavigationClick = { activity.finish() }
    )
}
