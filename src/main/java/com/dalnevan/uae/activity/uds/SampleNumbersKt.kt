/*
 * Renders a scrollable gallery of number card variants, each under a label: selected and
 * unselected, primary and member, two multi-number layouts, two status badges and a rename card.
 * Two pieces of state are held across recompositions: dialogState and the numbers list. Clicking
 * the MORE or TWO card replaces the list with three or two sample entries and then shows the
 * dialog. While dialogState is visible, the overlay is composed with the current list, and all of
 * its item callbacks point at empty functions.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.button14SemiBoldTextStyle as button14SemiBold
import com.dalnevan.uae.uds.numbers.numberCard
import com.dalnevan.uae.uds.numbers.NumberCompactRenameCard as numberNormalRenameCard
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState

import numbercard.NumberCardLayout
import numbercard.NumberStatus

import app.model.marketing.NumberDetails

import app.numbers3.NumberCompactOverlay as NumbersListDialog

import app.ui.placeholder.PlaceholderBlurState as NumbersOverlay

/**
 * Sets the view model title to "Numbers" on every composition of this function, then draws the
 * same content as the IDE preview, so both always look the same.
 */
@Composable
fun NumbersScreen(
    udsDemoViewModel: UdsDemoViewModel,
) {
    udsDemoViewModel.setTitle("Numbers")
    NumbersScreenPreview()
}

@Preview
@Composable
private fun NumbersScreenPreview() {
    // The click lambdas below write to both of these remembered values, and those writes trigger
    // the recomposition that shows the overlay.
    val dialogState = rememberDialogState()
    // Starts empty and stays empty until a multi-number card click replaces the whole list.
    val numbers = remember {
        mutableStateOf(emptyList<NumberDetails>())
    }
    // Every numberCard call shares this fixed 240 dp width, while the rename card uses
    // fillMaxWidth instead.
    val cardModitifer = Modifier.width(240.dp)
    // verticalScroll lets the column grow past the screen height, and the padding applied after it
    // insets the scrolled content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each section pairs a label with one card. The 16 dp spacer after a card plus this 16 dp
        // top padding gives a 32 dp gap between sections.
        Text(
            text = "Selected number/Primary",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = button14SemiBold
        )
        // The first three arguments are passed by position as the modifier, the name and the
        // formatted number, and the remaining arguments are named.
        numberCard(
            cardModitifer,
            "Name",
            "05X XXX XXXX",
            isPrimary = true,
            selected = true
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        Text(
            text = "Unselected number/Primary",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = button14SemiBold
        )
        numberCard(
            cardModitifer,
            "Name",
            "05X XXX XXXX",
            isPrimary = true,
            selected = false
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        Text(
            text = "Selected number/Member",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = button14SemiBold
        )
        numberCard(
            cardModitifer,
            "Name",
            "05X XXX XXXX",
            isPrimary = false,
            selected = true
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        Text(
            text = "Unselected number/Member",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = button14SemiBold
        )
        numberCard(
            cardModitifer,
            "Name",
            "05X XXX XXXX",
            isPrimary = false,
            selected = false
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        Text(
            text = "3+ numbers/Primary",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = button14SemiBold
        )
        // The MORE layout card is wired to load three entries, so the dialog opened from it lists
        // three numbers.
        numberCard(
            cardModitifer,
            "Name",
            "05X XXX XXXX",
            isPrimary = true,
            selected = false,
            layout = NumberCardLayout.MORE,
            onCardClick = {
                onThreeNumbersChosen(
                    numbers = numbers,
                    dialogVisibleState = dialogState
                )
            }
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        Text(
            text = "2 numbers/Primary",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = button14SemiBold
        )
        // The TWO layout card loads two entries through onTwoNumbersChosen.
        numberCard(
            cardModitifer,
            "Name",
            "05X XXX XXXX",
            isPrimary = true,
            selected = false,
            layout = NumberCardLayout.TWO,
            onCardClick = {
                onTwoNumbersChosen(
                    numbers = numbers,
                    dialogVisibleState = dialogState
                )
            }
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        Text(
            text = "Delivery in progress",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = button14SemiBold
        )
        // The badge is a Pair of a NumberStatus and the label text shown with it.
        numberCard(
            cardModitifer,
            "Name",
            "05X XXX XXXX",
            isPrimary = false,
            selected = false,
            badge = NumberStatus.DELIVERY_IN_PROGRESS to "Delivery in progress"
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        Text(
            text = "Blocked number",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = button14SemiBold
        )
        numberCard(
            cardModitifer,
            "Name",
            "05X XXX XXXX",
            isPrimary = false,
            selected = false,
            badge = NumberStatus.BLOCKED to "Blocked"
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        Text(
            text = "Renaming",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = button14SemiBold
        )
        // This is called as an extension on CardComponents under its imported alias and takes the
        // full width rather than cardModitifer.
        CardComponents.numberNormalRenameCard(
            modifier = Modifier.fillMaxWidth(),
            text = "Input field text"
        )

        // The overlay exists only while the dialog state reports visible, and it reads
        // numbers.value during this composition.
        if (dialogState.isVisible) {
            // Each callback parameter is bound to an empty function, so taps, renames, plan
            // changes, termination and SIM actions on listed items have no effect.
            NumbersOverlay.NumbersListDialog(
                numbers = numbers.value,
                dialogState = dialogState,
                onClickNumber = ::onItemSelected,
                onChangedName = ::onItemEdited,
                onChangePlan = ::onItemLongPress,
                onTerminate = ::onItemToggle,
                onSimActionClick = ::onItemAction
            )
        }
        // Adds 72 dp of scrollable space after the last item.
        Spacer(modifier = Modifier.height(72.dp))
    }
}

// The preview dialog ignores all item interactions.
private fun onItemAction(details: NumberDetails) {

}


private fun onItemSelected(details: NumberDetails) {

}

/**
 * This handler takes the edited name alongside the item to match the two-parameter shape of
 * onChangedName, and it discards both.
 */
private fun onItemEdited(details: NumberDetails, editedName: String) {

}

private fun onItemLongPress(details: NumberDetails) {

}

private fun onItemToggle(details: NumberDetails) {

}

/**
 * Both state writes happen inside the same click callback, so the next recomposition sees the new
 * three-item list and the visible dialog together.
 */
private fun onThreeNumbersChosen(
    numbers: MutableState<List<NumberDetails>>,
    dialogVisibleState: DialogState,
) {
    numbers.value = getThreeNumberItems()
    dialogVisibleState.show()
}

/**
 * Assigning a new list replaces whatever a previous click stored instead of appending to it, so
 * switching between the two cards never mixes their entries.
 */
private fun onTwoNumbersChosen(
    numbers: MutableState<List<NumberDetails>>,
    dialogVisibleState: DialogState,
) {
    numbers.value = getTwoNumberItems()
    dialogVisibleState.show()
}

/**
 * Returns a fresh list on each call. The first entry is primary and selected, and the second
 * carries DELIVERY_IN_PROGRESS paired with a prompt text. Any NumberDetails fields not passed here
 * take their defaults.
 */
fun getTwoNumberItems(): List<NumberDetails> {
    return buildList {
        add(
            NumberDetails(
                name = "Name",
                numberFormatted = "05X XXX XXXX",
                isPrimary = true,
                isSelected = true
            )
        )
        add(
            NumberDetails(
                name = "Name",
                numberFormatted = "05X XXX XXXX",
                numberState = NumberStatus.DELIVERY_IN_PROGRESS to "Tap to continue activation"
            )
        )
    }
}

/**
 * Returns three entries: a primary selected one, a plain one built from only a name and number,
 * and one with DELIVERY_IN_PROGRESS status paired with a prompt text.
 */
fun getThreeNumberItems(): List<NumberDetails> {
    return buildList {
        add(
            NumberDetails(
                name = "Name",
                numberFormatted = "05X XXX XXXX",
                isPrimary = true,
                isSelected = true
            )
        )
        add(
            NumberDetails(
                name = "Name",
                numberFormatted = "05X XXX XXXX"
            )
        )
        add(
            NumberDetails(
                name = "Name",
                numberFormatted = "05X XXX XXXX",
                numberState = NumberStatus.DELIVERY_IN_PROGRESS to "Tap to continue activation"
            )
        )
    }
}
