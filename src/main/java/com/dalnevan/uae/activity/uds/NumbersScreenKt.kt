/*
 * Builds a scrolling demo screen that shows compact number cards in each combination of primary,
 * selected, layout and status, plus a rename card. Two cards (the MORE and TWO layouts) respond to
 * taps: they load a sample list into shared state and then show a dialog state. While that dialog
 * state is visible, the screen draws an overlay built from the same list. NumbersCompact is the
 * entry point: it sets the screen title on the view model and then draws the content.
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
import com.dalnevan.uae.uds.numbers.NumberCompactCard as NumberCompactCardLayout
import com.dalnevan.uae.uds.numbers.NumberCompactRenameCard
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import numbercard.NumberCardLayout
import numbercard.NumberStatus
import app.model.marketing.NumberDetails
import app.numbers3.NumberCompactOverlay
import app.ui.placeholder.PlaceholderBlurState

@Preview
@Composable
private fun NumbersContent(
){
  // Shared by both click handlers and by the visibility check near the end of the Column, so
  // showing it from a card tap causes the overlay to be drawn.
  val dialogVisibleState = rememberDialogState()
  // Starts empty and is kept across recompositions by remember; only the two click handlers
  // replace it, and the overlay reads numbers.value.
  val numbers = remember { mutableStateOf<List<NumberDetails>>(emptyList()) }
  // The card composables are extensions called on CardComponents, so the object is held here as
  // the receiver.
  val componentsLibrary: CardComponents = CardComponents

  //scrollModifier
  Column(modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxSize().padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start) {
    //Selected number/Primary
    Text("Selected number/Primary", style = button14SemiBold, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
    // The first four cards cover all four pairings of isPrimary and showLeadingIcon: true/true,
    // true/false, false/true and false/false.
    componentsLibrary.NumberCompactCardLayout(
      Modifier.fillMaxWidth(),
      name = "Name",
      number = "05X XXX XXXX",
      isPrimary = true,
      showLeadingIcon = true
    )

    // requiredHeight keeps each gap at exactly 16dp, whatever constraints the Column passes down.
    Spacer(modifier = Modifier.requiredHeight(16.dp))

    ///Unselected number/Primary
    Text("Unselected number/Primary", style = button14SemiBold, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
    componentsLibrary.NumberCompactCardLayout(
      Modifier.fillMaxWidth(),
      name = "Name",
      number = "05X XXX XXXX",
      isPrimary = true,
      showLeadingIcon = false
    )
    Spacer(modifier = Modifier.requiredHeight(16.dp))

    ///Selected number/Member
    Text("Selected number/Member", style = button14SemiBold, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
    componentsLibrary.NumberCompactCardLayout(
      Modifier.fillMaxWidth(),
      name = "Name",
      number = "05X XXX XXXX",
      isPrimary = false,
      showLeadingIcon = true
    )
    Spacer(modifier = Modifier.requiredHeight(16.dp))

    ///Unselected number/Member
    Text("Unselected number/Member", style = button14SemiBold, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
    componentsLibrary.NumberCompactCardLayout(
      Modifier.fillMaxWidth(),
      name = "Name",
      number = "05X XXX XXXX",
      isPrimary = false,
      showLeadingIcon = false
    )
    Spacer(modifier = Modifier.requiredHeight(16.dp))

    ///3+ numbers/Primary
    Text("3+ numbers/Primary", style = button14SemiBold, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
    // Only this card and the TWO-layout card below pass onNormalClick; every other card keeps the
    // default click behaviour of NumberCompactCardLayout.
    componentsLibrary.NumberCompactCardLayout(
      Modifier.fillMaxWidth(),
      name = "Name",
      number = "05X XXX XXXX",
      cardLayout = NumberCardLayout.MORE,
      isPrimary = true,
      showLeadingIcon = false,
      onNormalClick = { onMoreNumbersSelected(numbers, dialogVisibleState) }
    )
    Spacer(modifier = Modifier.requiredHeight(16.dp))

    //2 numbers/Primary
    Text("2 numbers/Primary", style = button14SemiBold, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
    componentsLibrary.NumberCompactCardLayout(
      Modifier.fillMaxWidth(),
      name = "Name",
      number = "05X XXX XXXX",
      cardLayout = NumberCardLayout.TWO,
      isPrimary = true,
      showLeadingIcon = false,
      onNormalClick = { onTwoNumbersSelected(numbers, dialogVisibleState) }
    )
    Spacer(modifier = Modifier.requiredHeight(16.dp))

    //Delivery in progress
    Text("Delivery in progress", style = button14SemiBold, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
    // Status is passed as a pair of a NumberStatus value and the label text shown with it.
    componentsLibrary.NumberCompactCardLayout(
      Modifier.fillMaxWidth(),
      name = "Name",
      number = "05X XXX XXXX",
      isPrimary = false,
      showLeadingIcon = false,
      status = NumberStatus.DELIVERY_IN_PROGRESS to "Delivery in progress",
    )
    Spacer(modifier = Modifier.requiredHeight(16.dp))

    //Blocked number
    Text("Blocked number", style = button14SemiBold, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
    componentsLibrary.NumberCompactCardLayout(
      Modifier.fillMaxWidth(),
      name = "Name",
      number = "05X XXX XXXX",
      isPrimary = false,
      showLeadingIcon = false,
      status = NumberStatus.BLOCKED to "Blocked",
    )
    Spacer(modifier = Modifier.requiredHeight(16.dp))
    // Repeats the previous blocked card's arguments exactly, so the same state is drawn twice.
    componentsLibrary.NumberCompactCardLayout(
      Modifier.fillMaxWidth(),
      name = "Name",
      number = "05X XXX XXXX",
      isPrimary = false,
      showLeadingIcon = false,
      status = NumberStatus.BLOCKED to "Blocked",
    )
    Spacer(modifier = Modifier.requiredHeight(16.dp))

    //Renaming
    Text("Renaming", style = button14SemiBold, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
    componentsLibrary.NumberCompactRenameCard(
      Modifier.fillMaxWidth(),
      text = "Input field text"
    )

    // Checked on each recomposition, so the overlay appears after show() is called. Every overlay
    // callback is an empty lambda, so actions taken inside the overlay change no state on this
    // screen.
    if (dialogVisibleState.isVisible()) {
      PlaceholderBlurState.NumberCompactOverlay(
        dialogState = dialogVisibleState,
        numbers = numbers.value,
        onClickNumber = { },
        onAddNewNumber = { },
        onHideNumber = { },
        onChangedName = { _, _ -> },
        onChangePlan = { },
        onTerminate = { },
        onSimActionClick = { },
      )
    }
    //Spacer
    Spacer(modifier = Modifier.height(72.dp))
  }
}

/**
 * The list is assigned before show(). When the overlay then appears, numbers.value already holds
 * the three-number items rather than the previous or empty list.
 */
private fun onMoreNumbersSelected(
  numbers : MutableState<List<NumberDetails>>,
  dialogVisibleState: DialogState
) {
  numbers.value = getThreeNumberItems()
  dialogVisibleState.show()
}

/**
 * Same order as the three-number handler: load the list returned by getTwoNumberItems, then make
 * the overlay visible.
 */
private fun onTwoNumbersSelected(
  numbers : MutableState<List<NumberDetails>>,
  dialogVisibleState: DialogState
) {
  numbers.value = getTwoNumberItems()
  dialogVisibleState.show()
}

/**
 * Runs setTitle on every composition of this function, then draws the private preview content,
 * which takes no parameters and keeps its own remembered state.
 */
@Composable
fun UDSDemoActivity.NumbersCompact(udsDemoViewModel: UdsDemoViewModel){
  udsDemoViewModel.setTitle("Numbers Compact")
  NumbersContent(
  )
}
