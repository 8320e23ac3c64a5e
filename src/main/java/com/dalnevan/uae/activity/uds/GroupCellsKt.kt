/*
 * Renders a demo screen with a 240dp number card beside a 70dp clickable card in a vertically
 * scrolling column. The demo entry sets the title on the view model, then draws the same layout as
 * the preview. Card callbacks go to private handlers, and a click on the add card logs a debug
 * message.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.numbers.clickableCard
import com.dalnevan.uae.uds.numbers.numberCard
import com.dalnevan.uae.util.AppLogger
import modifiers.paddingTop

@Composable
fun UDSDemoActivity.CutoutCards(udsDemoViewModel: UdsDemoViewModel) {
    // Sets the title before rendering, so the demo screen and the preview show the same content.
    udsDemoViewModel.setTitle("Group Cells")
    groupCellsPreview()
}

@Preview
@Composable
fun groupCellsPreview() {
    // Vertical scrolling keeps both cards reachable on short screens.
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            numberCard(
                modifier = Modifier.width(240.dp),
                name = "Name",
                number = "05X XXX XXXX",
                onItemSelected = ::onValueChange
            )
            Spacer(Modifier.width(16.dp))
            // The 8dp top padding sets the add card lower than the top edge of the number card.
            Box(Modifier.paddingTop(8.dp), contentAlignment = Alignment.TopStart) {
                clickableCard(Modifier.size(70.dp), onClick = ::onAddClick)
            }
        }
        // Leaves 72dp of blank space below the row.
        Spacer(Modifier.height(72.dp))

    }

}

private fun onAddClick() {
    AppLogger.logDebug("ON CLICK ADD ")
}

private fun onValueChange(s: Int) {

}
