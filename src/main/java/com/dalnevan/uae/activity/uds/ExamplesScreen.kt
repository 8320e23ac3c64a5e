/*
 * Builds a scrolling demo screen of sample widgets and sets the shared view model's title. Each
 * section keeps its own remembered state, so widgets and the buttons reading that state stay in
 * step across recompositions: an index for the radio group, a string for the text button and a
 * boolean for the checkbox. TransparentBoxPreview is both an IDE preview and a section of this
 * screen.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ActionButton as CustomButton
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.uds.SelectableItems
import com.dalnevan.uae.uds.unsuccessfullInnerShadow as unsuccessfulInnerShadow
import com.dalnevan.uae.util.AppLogger

@Composable
fun Examples(udsDemoViewModel: UdsDemoViewModel) {
    // Runs on every composition, so the same title is written to the LiveData each time the screen
    // recomposes.
    udsDemoViewModel.setTitle("Examples")

    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(32.dp)
    ) {
        val radioOptions = listOf("Alice", "Bob","Carol","Dave","Erin")
        val restrictedKeys = listOf("Alice")
        // Destructures the MutableState into its current index and its setter; starting at 1
        // selects Bob at first, and the value survives recomposition but is lost once this leaves
        // composition.
        val (selectedOption /* Int */, onOptionSelected) = remember { mutableStateOf(1) }
        Text(text = "Radio group")
        Spacer(Modifier.requiredHeight(16.dp))
        SelectableItems(
            items = radioOptions,
            disabledItems = restrictedKeys,
            selectedIndex = selectedOption,
            setSelected = onOptionSelected // Pass the setter for selectedOption
        )
        Spacer(Modifier.requiredHeight(16.dp))
        // The index is read when the button is clicked, so with the initial value 1 the logged
        // warning is Bob.
        CustomButton.OutlinedButton(text = "show ", onClick = { AppLogger.logWarning(radioOptions[selectedOption]) })

        Spacer(Modifier.requiredHeight(16.dp))
        val selectedItem = remember { mutableStateOf("") }
        // Becomes true once Button1 is clicked, and nothing here resets it, so the label stays
        // bold from then on.
        val selected1 = selectedItem.value == "Button1"

        RadioButton2.TextButton("Button1", bold = selected1, onClick = { selectedItem.value = "Button1" })

        TransparentBoxPreview()


        Spacer(Modifier.requiredHeight(32.dp))
        Text(text = "Check boxes")
        Spacer(Modifier.requiredHeight(24.dp))
        var isChecked = remember { mutableStateOf(false) }

        RadioButton2.LabeledCheckbox(onCheckedChange = { isChecked.value = it }, text = "Please check me :)", checked = isChecked.value)
        Spacer(Modifier.requiredHeight(24.dp))
        // The label and the click action both follow isChecked, so tapping this button flips the
        // same state the checkbox writes.
        val text = if (isChecked.value) "Uncheck" else "Check"
        CustomButton.OutlinedButton(text, onClick = { isChecked.value = !isChecked.value })

        Spacer(Modifier.height(72.dp))
    }
}

@Composable
@Preview(showSystemUi = true)
fun TransparentBoxPreview() {
    val mb=Modifier.requiredWidth(200.dp).requiredHeight(200.dp)
    val mbi=mb.unsuccessfulInnerShadow(10.dp)
    CardComponents.EmptyCard(
        color = Color.Transparent,
        radius = 10.dp,
        modifier = mbi,
        content = PromotionLambdas.promotionLambda
    )
}
