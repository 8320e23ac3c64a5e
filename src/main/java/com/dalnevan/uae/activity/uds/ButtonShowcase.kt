package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.CustomButton
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.uds.heading20SemiBold
import sizes.ButtonSize2
import sizes.CheckboxSize

@Composable
fun ButtonsScreen(udsDemoViewModel: UdsDemoViewModel) {
    // This runs on every composition of the screen, so the title is set again on each
    // recomposition, not only once.
    udsDemoViewModel.setTitle("Buttons")

    // The order of the modifiers matters: padding comes after verticalScroll, so the 16dp inset
    // sits inside the scrolling content and scrolls with it instead of staying fixed around the
    // viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrimaryButtons()

        // requiredHeight forces exactly 48dp between sections, even if the incoming constraints
        // differ.
        Spacer(modifier = Modifier.requiredHeight(48.dp))

        SecondaryComponentPreview()

        Spacer(modifier = Modifier.requiredHeight(48.dp))

        TertiaryButtonsContent()

        Spacer(modifier = Modifier.requiredHeight(48.dp))

        CardButtonsSection()

        Spacer(modifier = Modifier.requiredHeight(48.dp))

        DisabledButtonsSection()

        // This trailing gap uses height rather than requiredHeight, so unlike the separators it
        // gives way to the incoming constraints.
        Spacer(modifier = Modifier.height(72.dp))
    }
}

/**
 * These items are emitted straight into the caller's layout, so inside ButtonsScreen they stack in
 * its Column rather than in a container of their own.
 */
@Preview
@Composable
fun CardButtonsSection() {
    Text(
        "Card Buttons",
        style = heading20SemiBold
    )

    Spacer(Modifier.requiredHeight(8.dp))

    CustomButton.SelectableTextChip(
        text = "Button",
        modifier = Modifier.fillMaxWidth()
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.SelectableTextChip(
        text = "Button",
        modifier = Modifier.fillMaxWidth(),
        icon = painterResource(R.drawable.ic_uds_info_dark_violet_large)
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.SelectableTextChip(
        text = "Button",
        modifier = Modifier.fillMaxWidth(),
        icon = painterResource(R.drawable.ic_uds_info_dark_violet_large),
        tertiaryComponent = UdsComposables.instance.twentyFifthComposable
    )

    Spacer(Modifier.requiredHeight(16.dp))

    // remember keeps this flag across recompositions, and it starts unchecked. Both the chip's
    // isSelected and the checkbox read it, so one toggle updates both.
    val isCheckboxChecked = remember { mutableStateOf(false) }

    // onToggle writes the chip's new selection into the shared state. Without it, tapping would
    // leave both the chip and the checkbox unchanged.
    CustomButton.SelectableTextChip(
        text = "Button",
        modifier = Modifier.fillMaxWidth(),
        isSelected = isCheckboxChecked.value,
        icon = painterResource(R.drawable.ic_uds_info_dark_violet_large),
        tertiaryComponent = {
            RadioButton2.LabeledCheckbox(
                isChecked = isCheckboxChecked.value,
                size = CheckboxSize.SMALL
            )
        },
        onToggle = { isSelected: Boolean -> setCheckboxChecked(isCheckboxChecked, isSelected) }
    )

    Spacer(Modifier.requiredHeight(16.dp))

    // This is a separate remembered flag, so the radio chip and the checkbox chip toggle on their
    // own.
    val isRadioButtonChecked = remember { mutableStateOf(false) }

    CustomButton.SelectableTextChip(
        text = "Button",
        modifier = Modifier.fillMaxWidth(),
        isSelected = isRadioButtonChecked.value,
        icon = painterResource(R.drawable.ic_uds_info_dark_violet_large),
        tertiaryComponent = {
            RadioButton2.TextButton(
                checked = isRadioButtonChecked.value,
                size = ButtonSize2.SMALL
            )
        },
        onToggle = { isSelected: Boolean -> setRadioChecked(isRadioButtonChecked, isSelected) }
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.SelectableTextChip(
        text = "Button",
        modifier = Modifier.fillMaxWidth(),
        icon = painterResource(R.drawable.ic_uds_info_dark_violet_large),
        tertiaryComponent = UdsComposables.instance.twentySixthComposable
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.SelectableTextChip(
        text = "Button",
        modifier = Modifier.fillMaxWidth(),
        description = "Description text"
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.SelectableTextChip(
        text = "Multiline Title... Multiline Title... Multiline Title...",
        modifier = Modifier.fillMaxWidth(),
        description = "Multiline description text... Multiline description text... Multiline description text..."
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.SelectableTextChip(
        text = "Notification",
        modifier = Modifier.fillMaxWidth(),
        icon = painterResource(R.drawable.ic_uds_info_dark_violet_large),
        tertiaryComponent = UdsComposables.instance.twentySeventhComposable
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.SelectableTextChip(
        text = "Important Notification",
        modifier = Modifier.fillMaxWidth(),
        icon = painterResource(R.drawable.ic_uds_info_dark_violet_large),
        tertiaryComponent = UdsComposables.instance.twentyEighthComposable
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.SelectableTextChip(
        text = "Disabled Button",
        modifier = Modifier.fillMaxWidth(),
        enabled = false,
        tertiaryComponent = UdsComposables.instance.twentyNinthComposable
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.SelectableTextChip(
        text = "Disabled Button",
        modifier = Modifier.fillMaxWidth(),
        enabled = false,
        tertiaryComponent = UdsComposables.instance.thirtiethComposable
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.SelectableTextChip(
        text = "Disabled Button",
        modifier = Modifier.fillMaxWidth(),
        enabled = false,
        tertiaryComponent = UdsComposables.instance.thirtyFirstComposable
    )

}

/**
 * This assignment triggers recomposition of every reader of the state, which keeps the chip and
 * its radio button in sync.
 */
private fun setRadioChecked(isRadioButtonChecked: MutableState<Boolean>, value: Boolean) {
    isRadioButtonChecked.value = value
}

private fun setCheckboxChecked(isCheckboxChecked: MutableState<Boolean>, value: Boolean) {
    isCheckboxChecked.value = value
}

@Preview
@Composable
fun DisabledButtonsSection() {
    Text(
        "Disabled Buttons",
        style = heading20SemiBold
    )

    Spacer(Modifier.requiredHeight(8.dp))

    // With wrapContentWidth the disabled buttons size to their text instead of spanning the row
    // like the card chips.
    CustomButton.GradientButton(
        text = "Red Button Disabled",
        modifier = Modifier.wrapContentWidth(),
        enabled = false
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.FilledButton(
        text = "White Button Disabled",
        modifier = Modifier.wrapContentWidth(),
        enabled = false
    )
}
