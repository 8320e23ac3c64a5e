/*
 * Draws a vertical list of rows, each with a toggle button and a text label, where the row whose
 * position matches selectedIndex is shown as checked with a semibold label. Clicking a row's
 * button calls isItemEnabled and, only if it returns true, passes that row's index to setSelected.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Base Component to fill a Selection row
 *
 */

@Composable
fun SelectableItems(
    items: List<String>, disabledItems: List<String> = listOf(),
    selectedIndex: Int,
    setSelected: (Int) -> Unit
) {
    fun selectItem(
        setSelected: (Int) -> Unit,
        items: List<String>,
        item: String
    ) {
        // Uses indexOf, which returns the first match, so with items ["A","B","A"] clicking the
        // third row reports 0.
        setSelected(items.indexOf(item))

    }

    // Ensure radio button is LTR
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            items.forEach { text ->

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The checked state is worked out again from indexOf on every row, so a
                    // selectedIndex of -1 or one past the end checks no row.
                    UdsComponents.TextButton(
                        checked = selectedIndex == items.indexOf(text),
                        onCheckedChange = { if (isItemEnabled(text, items, disabledItems)) selectItem(setSelected, items, text) }
                    )

                    Text(
                        text = text,
                        modifier = Modifier.padding(start = 8.dp),
                        style = if (selectedIndex == items.indexOf(text))
                            AppTypography.body14SemiBold() else AppTypography.body14Regular()
                    )
                }

                // The 8dp spacer also follows the last row.
                Spacer(modifier = Modifier.requiredHeight(8.dp))
            }
        }
    }
}

/**
 * Item is enabled if there are no disabled items or it is not found in the disabled items list
 *
 */
fun isItemEnabled(item: String,
                  items: List<String>,
                  disabledItems: List<String>): Boolean {

    // An empty disabled list enables every item without checking sizes.
    if (disabledItems.isNullOrEmpty()) {
        return true
    } else if (disabledItems.size > items.size) {
        // Because this runs inside onCheckedChange, the exception is thrown on the click itself,
        // for example 3 disabled entries against 2 items.
        throw Exception("Disabled list should be equal or less than items list.")
    }

    // Matching uses string equality, so every row sharing a disabled label is blocked.
    return !disabledItems!!.contains(item)
}
