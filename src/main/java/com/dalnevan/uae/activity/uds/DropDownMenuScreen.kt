/*
 * Shows a scrolling demo page with three ExpandableMenu controls, each driven by its own
 * remembered selection. The first menu uses items with icons and starts with nothing chosen. The
 * second uses the same items but starts on the first one. The third uses text-only items and
 * starts empty. A pick goes from a menu's onItemSelected callback into a small helper that writes
 * the MutableState. Each menu reads that state's value as its selected argument, so a write
 * recomposes the menu with the new choice.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.DropDownMenuItem
import com.dalnevan.uae.uds.ExpandableMenu

@Composable
fun DropDownMenu(udsDemoViewModel: UdsDemoViewModel) {
    // This call sits in the composable body, so it runs on every composition, not once; each call
    // passes the same constant string.
    udsDemoViewModel.setTitle("Drop Down Menu")

    val scrollState = rememberScrollState()
    // Padding comes before verticalScroll in the chain, so the 16 dp inset sits outside the
    // scrolling region instead of scrolling with the content.
    val modifier = Modifier
        .padding(16.dp)
        .verticalScroll(scrollState)

    // The lists are not remembered, so they are rebuilt on each composition; all four items share
    // one icon, and the third has a long value.
    val itemsWithIcons: List<DropDownMenuItem> = listOf(
        DropDownMenuItem(icon = R.drawable.ic_uds_info_disabled_small, value = "Option 1"),
        DropDownMenuItem(icon = R.drawable.ic_uds_info_disabled_small, value = "Option 2"),
        DropDownMenuItem(
            icon = R.drawable.ic_uds_info_disabled_small,
            value = "Option 3 with long texts  with long texts with long texts with long texts with long texts"
        ),
        DropDownMenuItem(icon = R.drawable.ic_uds_info_disabled_small, value = "Option 4"),
    )

    // These hold the same four values but pass no icon, so that field keeps DropDownMenuItem's
    // default.
    val itemsWithOutIcons = listOf(
        DropDownMenuItem(value = "Option 1"),
        DropDownMenuItem(value = "Option 2"),
        DropDownMenuItem(value = "Option 3 with long texts  with long texts with long texts with long texts with long texts"),
        DropDownMenuItem(value = "Option 4"),
    )

    // remember keeps each selection across recompositions, and null means nothing is chosen yet.
    val selected: MutableState<DropDownMenuItem?> = remember { mutableStateOf(null) }
    // The initializer runs only on the first composition, so this holds the first item from that
    // composition's list and later list rebuilds do not reset it.
    val preSelected: MutableState<DropDownMenuItem?> = remember { mutableStateOf(itemsWithIcons[0]) }
    val selectedNoIcons: MutableState<DropDownMenuItem?> = remember { mutableStateOf(null) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Reading selected.value here subscribes this menu to the state, so the write in the
        // callback recomposes it with the new choice.
        ExpandableMenu(
            modifier = Modifier.fillMaxWidth(),
            items = itemsWithIcons,
            label = "Selected Option",
            selected = selected.value,
            onItemSelected = { setSelected(selected, it) },
        )
        ExpandableMenu(
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.CenterStart,
            items = itemsWithIcons,
            label = "Selected Option",
            selected = preSelected.value,
            onItemSelected = { setPreSelected(preSelected, it) },
        )
        ExpandableMenu(
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.CenterStart,
            items = itemsWithOutIcons,
            label = "Selected Option",
            selected = selectedNoIcons.value,
            onItemSelected = { setSelectedNoIcons(selectedNoIcons, it) },
        )

        // Leaves 72 dp of empty room at the end of the scrolling column.
        Spacer(modifier = Modifier.height(72.dp))
    }
}

/**
 * Each helper only assigns the picked item into the state holder it is given; none checks for an
 * unchanged pick.
 */
private fun setSelected(selected: MutableState<DropDownMenuItem?>, it: DropDownMenuItem) {
    selected.value = it
}

private fun setPreSelected(preSelected: MutableState<DropDownMenuItem?>, it: DropDownMenuItem) {
    preSelected.value = it
}

private fun setSelectedNoIcons(
    selectedNoIcons: MutableState<DropDownMenuItem?>,
    it: DropDownMenuItem
) {
    selectedNoIcons.value = it
}
