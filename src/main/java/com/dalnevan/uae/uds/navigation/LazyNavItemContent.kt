/*
 * Renders one row of a lazy navigation list for the item at a given index. The row shows an icon,
 * the item's label and, when the item's count is positive, a badge. The whole row is clickable
 * with a ripple and hands the item to the click callback. The same label string resource serves as
 * the visible text and as the icon's content description.
 */
package com.dalnevan.uae.uds.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.UdsComponents
import design.ButtonType

private class LazyNavItemContent(
    private val items: List<NavStyle>,
    private val onItemClick: (NavStyle) -> Unit,
) {
    @Composable
    internal fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        // The source is remembered so it survives recomposition and the ripple keeps its press
        // state.
        val source = remember { MutableInteractionSource() }

        Row(
            modifier = Modifier.fillMaxWidth().clickable(
                interactionSource = source,
                indication = ripple(),
                onClick = { onItemClick(item) },
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An unspecified tint draws the icon in its own colors instead of recoloring it.
            Icon(painter = painterResource(item.secondary), contentDescription = stringResource(item.primary), tint = Color.Unspecified)
            Spacer(Modifier.width(16.dp))
            Text(stringResource(item.primary), style = AppTypography.body14Regular())
            // A count of zero or less leaves the row with neither the badge nor its 8dp spacer.
            if (item.current > 0) {
                Spacer(Modifier.width(8.dp))
                UdsComponents.Badge(type = ButtonType.STANDARD, text = item.current.toString())
            }
        }
    }
}
