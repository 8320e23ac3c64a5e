/*
 * Builds a long demo screen of the button components in several styles, sizes and states, all
 * stacked in one vertically scrolling column. ButtonsScreen sets the screen title on the view
 * model and then calls five section composables in a fixed order, with spacers between them. Each
 * section emits its heading, spacers and rows directly into the caller's layout instead of
 * wrapping them in a container of its own, so ButtonsScreen's Column decides their vertical order.
 * The only mutable state is in CardButtonsSection, where two remembered booleans are read by chips
 * and written back through two small private setter helpers. All five sections also carry a
 * preview annotation of their own.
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
import com.dalnevan.uae.uds.ActionButton as CustomButton
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.uds.AppTypography.heading20SemiBold
import tokens.ButtonSize2
import tokens.CheckboxSize
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import com.dalnevan.uae.uds.AppTypography
import app.ui.styles.ButtonSize
import androidx.compose.foundation.background
import com.dalnevan.uae.uds.ColorPalette

/**
 * Entry composable for the Buttons demo. It receives the demo view model only to set the title and
 * passes nothing on to the sections, so every section below is self-contained and takes no
 * parameters.
 */
@Composable
fun ButtonsScreen(udsDemoViewModel: UdsDemoViewModel) {
    // The call sits in the composable body, so it runs on the first composition and again on every
    // recomposition of ButtonsScreen, passing the same "Buttons" string each time.
    udsDemoViewModel.setTitle("Buttons")

    // Modifier order matters here. fillMaxSize gives the viewport all the space the parent offers,
    // and verticalScroll then lets the content grow taller than that viewport. Because padding
    // comes after verticalScroll, the 16dp inset belongs to the scrolled content and moves with
    // it. Moving padding before verticalScroll would shrink the viewport instead and leave a fixed
    // 16dp border.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The primary section comes first. Its rows scroll horizontally inside this vertical
        // scroller, which Compose allows because the two scroll axes differ.
        ButtonsBlock()

        // requiredHeight forces exactly 48dp even if the incoming constraints are tighter, so the
        // gap between sections never shrinks.
        Spacer(modifier = Modifier.requiredHeight(48.dp))

        // The secondary section follows the primary one. The order of these five calls is the
        // order in which sections appear on screen.
        SecondaryComponentPreview()

        Spacer(modifier = Modifier.requiredHeight(48.dp))

        // The tertiary section arranges its buttons differently from the two sections above: its
        // horizontal scroll sits on an inner Column and is shared by two rows.
        TertiaryButtonsContent()

        Spacer(modifier = Modifier.requiredHeight(48.dp))

        // The card section is the only one holding state, so it is the only one that recomposes
        // when one of its chips changes selection.
        CardButtonsSection()

        Spacer(modifier = Modifier.requiredHeight(48.dp))

        // The disabled section is last and only shows enabled = false on the gradient and filled
        // styles.
        DisabledButtonsSection()

        // Unlike the spacers above, this one uses height, which respects incoming constraints.
        // Together with the 16dp bottom padding it leaves 72 + 16 = 88dp of empty scrollable space
        // below the last button.
        Spacer(modifier = Modifier.height(72.dp))
    }
}

/**
 * Shows textChip variants at full width, one per combination: plain, with a start icon, with start
 * icon plus a content slot, as a selectable checkbox or radio chip, with secondary text, and
 * disabled with different content. Two of the chips keep their selection in local remembered
 * state. All the other chips are stateless.
 */
@Preview
@Composable
fun CardButtonsSection() {
    // heading20SemiBold is used here through its direct import, while the other sections reach it
    // through AppTypography. Both forms refer to the same member.
    Text(
        "Card Buttons",
        style = heading20SemiBold
    )

    Spacer(Modifier.requiredHeight(8.dp))

    // fillMaxWidth stretches the chip to the width of ButtonsScreen's Column after its 16dp
    // padding, so every chip in this section has the same width whatever its text.
    CustomButton.textChip(
        text = "Button",
        modifier = Modifier.fillMaxWidth()
    )

    Spacer(Modifier.requiredHeight(16.dp))

    // The same chip as above, plus a start icon. Comparing the two shows only what startIcon adds.
    CustomButton.textChip(
        text = "Button",
        modifier = Modifier.fillMaxWidth(),
        startIcon = painterResource(R.drawable.ic_uds_info_dark_violet_large)
    )

    Spacer(Modifier.requiredHeight(16.dp))

    // From this chip on, the content slot gets either a ready-made Instance value or an inline
    // lambda. Both forms must fit the content parameter type that textChip declares.
    CustomButton.textChip(
        text = "Button",
        modifier = Modifier.fillMaxWidth(),
        startIcon = painterResource(R.drawable.ic_uds_info_dark_violet_large),
        content = UdsPreviewDisclosureIcon.Instance
    )

    Spacer(Modifier.requiredHeight(16.dp))

    // remember keeps this MutableState across recompositions of the section. It starts false and
    // goes back to false only when the section leaves composition and comes back. It is separate
    // from isRadioButtonChecked, so the two chips never affect each other.
    val isCheckboxChecked = remember { mutableStateOf(false) }

    // The same state value drives both the chip's selected flag and the checkbox's checked flag,
    // so the two always agree. If textChip calls onSelectedChange(true), setCheckboxChecked writes
    // true into the state. Because this section reads .value during composition, that write makes
    // it recompose, and both selected and checked then receive true.
    CustomButton.textChip(
        text = "Button",
        modifier = Modifier.fillMaxWidth(),
        selected = isCheckboxChecked.value,
        startIcon = painterResource(R.drawable.ic_uds_info_dark_violet_large),
        content = {
            RadioButton2.LabeledCheckbox(
                checked = isCheckboxChecked.value,
                size = CheckboxSize.SMALL
            )
        },
        onSelectedChange = { isSelected: Boolean -> setCheckboxChecked(isCheckboxChecked, isSelected) }
    )

    Spacer(Modifier.requiredHeight(16.dp))

    // A second, separate selection state for the radio-style chip. It also starts false.
    val isRadioButtonChecked = remember { mutableStateOf(false) }

    // Wired the same way as the checkbox chip. The one difference is that the state is passed to
    // RadioButton2.TextButton as bold, so the inner control's weight follows the chip's selection.
    CustomButton.textChip(
        text = "Button",
        modifier = Modifier.fillMaxWidth(),
        selected = isRadioButtonChecked.value,
        startIcon = painterResource(R.drawable.ic_uds_info_dark_violet_large),
        content = {
            RadioButton2.TextButton(
                bold = isRadioButtonChecked.value,
                size = ButtonSize2.SMALL
            )
        },
        onSelectedChange = { isSelected: Boolean -> setRadioChecked(isRadioButtonChecked, isSelected) }
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.textChip(
        text = "Button",
        modifier = Modifier.fillMaxWidth(),
        startIcon = painterResource(R.drawable.ic_uds_info_dark_violet_large),
        content = UdsPreviewNewPlainText.Instance
    )

    Spacer(Modifier.requiredHeight(16.dp))

    // Secondary text with no icon and no content slot, to show the two-line text layout on its
    // own.
    CustomButton.textChip(
        text = "Button",
        modifier = Modifier.fillMaxWidth(),
        secondaryText = "Description text"
    )

    Spacer(Modifier.requiredHeight(16.dp))

    // The repeated title and description strings are long, so they show how textChip lays out text
    // that may not fit on one line within the full width.
    CustomButton.textChip(
        text = "Multiline Title... Multiline Title... Multiline Title...",
        modifier = Modifier.fillMaxWidth(),
        secondaryText = "Multiline description text... Multiline description text... Multiline description text..."
    )

    Spacer(Modifier.requiredHeight(16.dp))

    // The two notification chips differ only in text and in the Instance passed as content. Both
    // share the same start icon.
    CustomButton.textChip(
        text = "Notification",
        modifier = Modifier.fillMaxWidth(),
        startIcon = painterResource(R.drawable.ic_uds_info_dark_violet_large),
        content = UdsPreviewStandardButtonC.Instance
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.textChip(
        text = "Important Notification",
        modifier = Modifier.fillMaxWidth(),
        startIcon = painterResource(R.drawable.ic_uds_info_dark_violet_large),
        content = UdsPreviewImportantButtonNine.Instance
    )

    Spacer(Modifier.requiredHeight(16.dp))

    // The three disabled chips pass no startIcon and differ only in their content slot. That lets
    // the disabled look be compared across three kinds of content.
    CustomButton.textChip(
        text = "Disabled Button",
        modifier = Modifier.fillMaxWidth(),
        enabled = false,
        content = UdsPreviewSmallSwitch.Instance
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.textChip(
        text = "Disabled Button",
        modifier = Modifier.fillMaxWidth(),
        enabled = false,
        content = UdsPreviewSmallText.Instance
    )

    Spacer(Modifier.requiredHeight(16.dp))

    CustomButton.textChip(
        text = "Disabled Button",
        modifier = Modifier.fillMaxWidth(),
        enabled = false,
        content = UdsPreviewDisabledButton.Instance
    )

}

/**
 * Writes the chip's new selection into the state owned by CardButtonsSection. mutableStateOf uses
 * structural equality by default, so writing a value equal to the current one does not cause a
 * recomposition. A change from false to true does, and it updates both the chip and its inner
 * control.
 */
private fun setRadioChecked(isRadioButtonChecked: MutableState<Boolean>, value: Boolean) {
    isRadioButtonChecked.value = value
}

/**
 * Same body as setRadioChecked and kept apart only by name. Each chip's callback passes in its own
 * state, so a call here changes only the checkbox chip.
 */
private fun setCheckboxChecked(isCheckboxChecked: MutableState<Boolean>, value: Boolean) {
    isCheckboxChecked.value = value
}

/**
 * Shows only the disabled state for the gradient and filled primary styles. Neither call passes a
 * size, so whatever default size GradientButton and FilledButton declare is used.
 */
@Preview
@Composable
fun DisabledButtonsSection() {
    Text(
        "Disabled Buttons",
        style = heading20SemiBold
    )

    Spacer(Modifier.requiredHeight(8.dp))

    // wrapContentWidth lets the button take its own measured width even if the parent sets a
    // larger minimum width. The disabled buttons therefore keep their natural size.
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

// Preview of the primary buttons in large, medium and small sizes, each shown as a gradient and a filled button.
@Preview
@Composable
fun ButtonsBlock() {


    //Large section
    Text(text = "Primary Large", style = AppTypography.heading20SemiBold)
    // The 8dp gap between a heading and its row matches the other sections. The 48dp gaps between
    // size groups below match ButtonsScreen's gaps between sections.
    Spacer(modifier = Modifier.requiredHeight(8.dp))
    // Each size row gets its own rememberScrollState, so the large, medium and small rows scroll
    // on their own and each keeps its offset across recompositions. spacedBy(24.dp) sets the gap
    // between columns, and Alignment.Top lines up columns of different heights along their top
    // edges.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {

        //Static
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // In every column of this function the gradient button sits above the filled button,
            // 30dp apart, with the same text and size. That way each column compares the two
            // styles for one feature.
            CustomButton.GradientButton(
                modifier = Modifier.width(80.dp),
                text = "Static",
                size = ButtonSize.STATIC_LARGE
            )

            CustomButton.FilledButton(
                modifier = Modifier.width(80.dp),
                text = "Static",
                size = ButtonSize.STATIC_LARGE
            )
        }

        //Dynamic
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Dynamic", size = ButtonSize.LARGE
            )

            CustomButton.FilledButton(
                text = "Dynamic", size = ButtonSize.LARGE
            )
        }

        //Pay/Price
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // secondaryText is passed together with text. The Pay columns are the only primary
            // buttons that use it.
            CustomButton.GradientButton(
                text = "Pay",
                secondaryText = "AED 79",
                size = ButtonSize.LARGE
            )

            CustomButton.FilledButton(
                text = "Pay",
                secondaryText = "AED 79",
                size = ButtonSize.LARGE
            )
        }

        //Badge number
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The content slots come from ChannelBuilderParams.instance. The large row uses
            // firstComposable through eighthComposable, the medium row ninth through sixteenth,
            // and the small row seventeenth through twentyFourth. Each property is used exactly
            // once, so changing one of them changes exactly one button.
            CustomButton.GradientButton(
                text = "Badge",
                size = ButtonSize.LARGE,
                content = ChannelBuilderParams.instance.firstComposable
            )

            CustomButton.FilledButton(
                text = "Badge",
                size = ButtonSize.LARGE,
                content = ChannelBuilderParams.instance.secondComposable
            )
        } //Badge number

        //Badged alerts
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Same text and size as the column before. Only the content property differs: third
            // and fourth instead of first and second.
            CustomButton.GradientButton(
                text = "Badge",
                size = ButtonSize.LARGE,
                content = ChannelBuilderParams.instance.thirdComposable
            )

            CustomButton.FilledButton(
                text = "Badge",
                size = ButtonSize.LARGE,
                content = ChannelBuilderParams.instance.fourthComposable
            )
        }

        //Notifications
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Notification",
                size = ButtonSize.LARGE,
                content = ChannelBuilderParams.instance.fifthComposable
            )

            CustomButton.FilledButton(
                text = "Notification",
                size = ButtonSize.LARGE,
                content = ChannelBuilderParams.instance.sixthComposable
            )
        }

        // This column has no label of its own. It repeats the "Notification" text of the column
        // before with the seventh and eighth content properties, so the two columns differ only in
        // their content slot.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Notification",
                size = ButtonSize.LARGE,
                content = ChannelBuilderParams.instance.seventhComposable
            )

            CustomButton.FilledButton(
                text = "Notification",
                size = ButtonSize.LARGE,
                content = ChannelBuilderParams.instance.eighthComposable
            )
        }


        //Left icon
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // In every icon column of this function the gradient button gets the white drawable
            // and the filled button gets the red one. When adding an icon variant, keep this
            // pairing.
            CustomButton.GradientButton(
                text = "Left Icon", startIcon = painterResource(R.drawable.ic_uds_info_white_large), size = ButtonSize.LARGE
            )

            CustomButton.FilledButton(
                text = "Left Icon",
                startIcon = painterResource(R.drawable.ic_uds_info_red_large),
                size = ButtonSize.LARGE
            )
        }

        //Right icon
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Right Icon",
                endIcon = painterResource(R.drawable.ic_uds_info_white_large),
                size = ButtonSize.LARGE
            )

            CustomButton.FilledButton(
                text = "Right Icon",
                endIcon = painterResource(R.drawable.ic_uds_info_red_large),
                size = ButtonSize.LARGE
            )
        }

        //Icon button
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Icon-only buttons pass an empty string as text, an endIcon and an ICON_ size. Only
            // the size constant and the missing label set them apart from the Right Icon column.
            CustomButton.GradientButton(
                text = "",
                endIcon = painterResource(R.drawable.ic_uds_info_white_large),
                size = ButtonSize.ICON_LARGE
            )

            CustomButton.FilledButton(
                text = "",
                endIcon = painterResource(R.drawable.ic_uds_info_red_large),
                size = ButtonSize.ICON_LARGE
            )
        }


    } //Large section

    // The medium group repeats the large group column for column and swaps in the _MEDIUM size
    // constants. A change to one size group's layout has to be made in all three groups to keep
    // them matching.
    Spacer(modifier = Modifier.requiredHeight(48.dp))
    Text(text = "Primary Medium", style = AppTypography.heading20SemiBold)
    Spacer(modifier = Modifier.requiredHeight(8.dp))
    // A new rememberScrollState for this row, so scrolling the medium row leaves the large and
    // small rows where they are.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) { //Medium buttons
        //Static
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Uses STATIC_MEDIUM with the same fixed 80dp width as the large group. The width
            // stays the same while the size constant changes.
            CustomButton.GradientButton(
                modifier = Modifier.width(80.dp),
                text = "Static",
                size = ButtonSize.STATIC_MEDIUM
            )

            CustomButton.FilledButton(
                modifier = Modifier.width(80.dp),
                text = "Static",
                size = ButtonSize.STATIC_MEDIUM
            )
        }

        //Dynamic
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Dynamic", size = ButtonSize.MEDIUM
            )

            CustomButton.FilledButton(
                text = "Dynamic", size = ButtonSize.MEDIUM
            )
        }

        //Pay/Price
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Pay",
                secondaryText = "AED 79",
                size = ButtonSize.MEDIUM
            )

            CustomButton.FilledButton(
                text = "Pay",
                secondaryText = "AED 79",
                size = ButtonSize.MEDIUM
            )
        }

        //Badge number
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Content properties ninth and tenth. The medium row keeps the same order as the large
            // row, one gradient then one filled per column.
            CustomButton.GradientButton(
                text = "Badge",
                size = ButtonSize.MEDIUM,
                content = ChannelBuilderParams.instance.ninthComposable
            )

            CustomButton.FilledButton(
                text = "Badge",
                size = ButtonSize.MEDIUM,
                content = ChannelBuilderParams.instance.tenthComposable
            )
        } //Badge number

        //Badged alerts
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Badge",
                size = ButtonSize.MEDIUM,
                content = ChannelBuilderParams.instance.eleventhComposable
            )

            CustomButton.FilledButton(
                text = "Badge",
                size = ButtonSize.MEDIUM,
                content = ChannelBuilderParams.instance.twelfthComposable
            )
        }

        //Notifications
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Notification",
                size = ButtonSize.MEDIUM,
                content = ChannelBuilderParams.instance.thirteenthComposable
            )

            CustomButton.FilledButton(
                text = "Notification",
                size = ButtonSize.MEDIUM,
                content = ChannelBuilderParams.instance.fourteenthComposable
            )
        }

        // The unlabeled second notification column of the medium row, using the fifteenth and
        // sixteenth content properties.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Notification",
                size = ButtonSize.MEDIUM,
                content = ChannelBuilderParams.instance.fifteenthComposable
            )

            CustomButton.FilledButton(
                text = "Notification",
                size = ButtonSize.MEDIUM,
                content = ChannelBuilderParams.instance.sixteenthComposable
            )
        }


        //Left icon
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Left Icon", startIcon = painterResource(R.drawable.ic_uds_info_white_large), size = ButtonSize.MEDIUM
            )

            CustomButton.FilledButton(
                text = "Left Icon",
                startIcon = painterResource(R.drawable.ic_uds_info_red_large),
                size = ButtonSize.MEDIUM
            )
        }

        //Right icon
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Right Icon",
                endIcon = painterResource(R.drawable.ic_uds_info_white_large),
                size = ButtonSize.MEDIUM
            )

            CustomButton.FilledButton(
                text = "Right Icon",
                endIcon = painterResource(R.drawable.ic_uds_info_red_large),
                size = ButtonSize.MEDIUM
            )
        }

        //Icon button
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // ICON_MEDIUM is the icon-only counterpart of MEDIUM. As in the large row, the empty
            // text and the size constant together make the icon-only variant.
            CustomButton.GradientButton(
                text = "",
                endIcon = painterResource(R.drawable.ic_uds_info_white_large),
                size = ButtonSize.ICON_MEDIUM
            )

            CustomButton.FilledButton(
                text = "",
                endIcon = painterResource(R.drawable.ic_uds_info_red_large),
                size = ButtonSize.ICON_MEDIUM
            )
        }


    } //Medium buttons

    // The small group follows the same column order with the _SMALL size constants and content
    // properties seventeenth through twentyFourth.
    Spacer(modifier = Modifier.requiredHeight(48.dp))
    Text(text = "Primary Small", style = AppTypography.heading20SemiBold)
    Spacer(modifier = Modifier.requiredHeight(8.dp))
    // This row has its own scroll state as well, the third separate scroll position in this
    // function.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) { //Small buttons
        //Static
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // STATIC_SMALL with the same 80dp width. All three static columns share this width
            // whatever the size group.
            CustomButton.GradientButton(
                modifier = Modifier.width(80.dp),
                text = "Static",
                size = ButtonSize.STATIC_SMALL
            )

            CustomButton.FilledButton(
                modifier = Modifier.width(80.dp),
                text = "Static",
                size = ButtonSize.STATIC_SMALL
            )
        }

        //Dynamic
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Dynamic", size = ButtonSize.SMALL
            )

            CustomButton.FilledButton(
                text = "Dynamic", size = ButtonSize.SMALL
            )
        }

        //Pay/Price
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Pay",
                secondaryText = "AED 79",
                size = ButtonSize.SMALL
            )

            CustomButton.FilledButton(
                text = "Pay",
                secondaryText = "AED 79",
                size = ButtonSize.SMALL
            )
        }

        //Badge number
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Content properties seventeenth and eighteenth. These start the last block of eight,
            // which ends with twentyFourthComposable in the second notification column.
            CustomButton.GradientButton(
                text = "Badge",
                size = ButtonSize.SMALL,
                content = ChannelBuilderParams.instance.seventeenthComposable
            )

            CustomButton.FilledButton(
                text = "Badge",
                size = ButtonSize.SMALL,
                content = ChannelBuilderParams.instance.eighteenthComposable
            )
        } //Badge number

        //Badged alerts
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Badge",
                size = ButtonSize.SMALL,
                content = ChannelBuilderParams.instance.nineteenthComposable
            )

            CustomButton.FilledButton(
                text = "Badge",
                size = ButtonSize.SMALL,
                content = ChannelBuilderParams.instance.twentiethComposable
            )
        }

        //Notifications
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Notification",
                size = ButtonSize.SMALL,
                content = ChannelBuilderParams.instance.twentyFirstComposable
            )

            CustomButton.FilledButton(
                text = "Notification",
                size = ButtonSize.SMALL,
                content = ChannelBuilderParams.instance.twentySecondComposable
            )
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The unlabeled second notification column for the small row, using the twenty-third
            // and twenty-fourth properties, the last ones this function reads.
            CustomButton.GradientButton(
                text = "Notification",
                size = ButtonSize.SMALL,
                content = ChannelBuilderParams.instance.twentyThirdComposable
            )

            CustomButton.FilledButton(
                text = "Notification",
                size = ButtonSize.SMALL,
                content = ChannelBuilderParams.instance.twentyFourthComposable
            )
        }


        //Left icon
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Left Icon", startIcon = painterResource(R.drawable.ic_uds_info_white_large), size = ButtonSize.SMALL
            )

            CustomButton.FilledButton(
                text = "Left Icon",
                startIcon = painterResource(R.drawable.ic_uds_info_red_large),
                size = ButtonSize.SMALL
            )
        }

        //Right icon
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Right Icon",
                endIcon = painterResource(R.drawable.ic_uds_info_white_large),
                size = ButtonSize.SMALL
            )

            CustomButton.FilledButton(
                text = "Right Icon",
                endIcon = painterResource(R.drawable.ic_uds_info_red_large),
                size = ButtonSize.SMALL
            )
        }

        //Icon button
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // ICON_SMALL closes the small row. The same drawables as the larger rows are used, so
            // only the size constant changes the icon's footprint.
            CustomButton.GradientButton(
                text = "",
                endIcon = painterResource(R.drawable.ic_uds_info_white_large),
                size = ButtonSize.ICON_SMALL
            )

            CustomButton.FilledButton(
                text = "",
                endIcon = painterResource(R.drawable.ic_uds_info_red_large),
                size = ButtonSize.ICON_SMALL
            )
        }

    } //Small buttons

}

// Preview of the secondary buttons: large, medium and small rows of labelled and icon buttons.
@Preview
@Composable
fun SecondaryComponentPreview() {
    // Each size group here has the same five columns as the primary groups, minus the Pay, Badge
    // and Notification variants. Each column holds one OutlinedButton instead of a gradient/filled
    // pair.
    Text(
        text = "Secondary Large",
        style = AppTypography.heading20SemiBold()
    )

    Spacer(modifier = Modifier.requiredHeight(8.dp))

    // The same row setup as the primary section: its own scroll state, 24dp between columns,
    // top-aligned.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            // The fixed 80dp width plus the STATIC_ size mirrors the primary Static columns, so
            // static buttons of both styles can be compared at the same width.
            CustomButton.OutlinedButton(
                text = "Static",
                modifier = Modifier.width(80.dp),
                size = ButtonSize.STATIC_LARGE,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Dynamic",
                size = ButtonSize.LARGE,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            // Every icon in the secondary section uses the dark red drawable for both start and
            // end positions and for every size.
            CustomButton.OutlinedButton(
                text = "Left Icon",
                startIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                size = ButtonSize.LARGE
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Right Icon",
                endIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                size = ButtonSize.LARGE
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            // Icon-only outlined button: empty text, an endIcon and ICON_LARGE, the same pattern
            // as the primary icon columns.
            CustomButton.OutlinedButton(
                text = "",
                endIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                size = ButtonSize.ICON_LARGE
            )
        }
    }

    // 48dp between size groups, the same gap used between whole sections in ButtonsScreen.
    Spacer(modifier = Modifier.requiredHeight(48.dp))

    Text(
        text = "Secondary Medium",
        style = AppTypography.heading20SemiBold()
    )

    Spacer(modifier = Modifier.requiredHeight(8.dp))

    // A new scroll state for the medium row, so each secondary size row scrolls on its own.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            // STATIC_MEDIUM at 80dp wide, matching the primary medium static column.
            CustomButton.OutlinedButton(
                text = "Static",
                modifier = Modifier.width(80.dp),
                size = ButtonSize.STATIC_MEDIUM,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Dynamic",
                size = ButtonSize.MEDIUM,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Left Icon",
                startIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                size = ButtonSize.MEDIUM
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Right Icon",
                endIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                size = ButtonSize.MEDIUM
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "",
                endIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                size = ButtonSize.ICON_MEDIUM
            )
        }
    }

    Spacer(modifier = Modifier.requiredHeight(48.dp))

    Text(
        text = "Secondary Small",
        style = AppTypography.heading20SemiBold()
    )

    Spacer(modifier = Modifier.requiredHeight(8.dp))

    // The small secondary row, again with its own scroll state.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Static",
                modifier = Modifier.width(80.dp),
                size = ButtonSize.STATIC_SMALL,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Dynamic",
                size = ButtonSize.SMALL,
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Left Icon",
                startIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                size = ButtonSize.SMALL
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            CustomButton.OutlinedButton(
                text = "Right Icon",
                endIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                size = ButtonSize.SMALL
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(30.dp), horizontalAlignment = Alignment.Start) {
            // ICON_SMALL ends the secondary section. No spacer follows here because ButtonsScreen
            // adds the gap before the next section.
            CustomButton.OutlinedButton(
                text = "",
                endIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_large),
                size = ButtonSize.ICON_SMALL
            )
        }
    }
}

// Lays out the tertiary button demos in scrolling sections, one per button size,
// each with a row of text buttons and a row of icon buttons.
@Composable
@Preview
fun TertiaryButtonsContent() {
    // Heading for the large tertiary group. It sits outside the scrolling Column below, so it
    // stays in place while the buttons scroll sideways.
    Text("Tertiary Large", style = AppTypography.heading20SemiBold())
    Spacer(Modifier.requiredHeight(8.dp))
    // Unlike the other sections, the horizontal scroll sits on a Column that holds two Rows. The
    // text-button row and the icon-button row share one scroll offset and always move together.
    // spacedBy(24.dp) sets the vertical gap between the two rows.
    Column(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Arrangement.Start adds no space between columns, so neighboring buttons touch unless the
        // buttons add padding themselves. The primary and secondary rows use spacedBy(24.dp)
        // instead.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Text and modifier are passed positionally as the first two arguments, and only
                // size is named. Reordering TextButton's leading parameters would break these
                // calls.
                CustomButton.TextButton(
                    "Static", Modifier.width(80.dp), size = ButtonSize.STATIC_LARGE
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton("Dynamic", size = ButtonSize.LARGE)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // TextButton variants use the red drawable. The icon-button row below uses the
                // white one.
                CustomButton.TextButton(
                    "Left Icon",
                    size = ButtonSize.LARGE,
                    startIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton(
                    "Right Icon",
                    size = ButtonSize.LARGE,
                    endIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Icon-only text button: empty string, endIcon and ICON_LARGE, the same as in the
                // other sections.
                CustomButton.TextButton(
                    "",
                    size = ButtonSize.ICON_LARGE,
                    endIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
        }
        // The yellow background is set on the Row itself. The Row sizes to its children, so the
        // colored area covers only the icon buttons' measured width and height, not the full
        // scrolling width.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .background(ColorPalette.lightYellow)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // IconButton takes a text label and the same positional text and modifier pair as
                // TextButton. The Static entry again pairs the 80dp width with the STATIC_ size.
                CustomButton.IconButton(
                    "Static", Modifier.width(80.dp), size = ButtonSize.STATIC_LARGE
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Dynamic", size = ButtonSize.LARGE
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The white drawable is used for every IconButton in this section, while
                // TextButton always gets the red one.
                CustomButton.IconButton(
                    "Left Icon",
                    size = ButtonSize.LARGE,
                    startIcon = painterResource(id = R.drawable.ic_uds_info_white_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Right Icon",
                    size = ButtonSize.LARGE,
                    endIcon = painterResource(id = R.drawable.ic_uds_info_white_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The trailing comma after endIcon is allowed in Kotlin argument lists and does
                // not change the call.
                CustomButton.IconButton(
                    "",
                    size = ButtonSize.ICON_LARGE,
                    endIcon = painterResource(id = R.drawable.ic_uds_info_white_large),
                )
            }
        }
    }
    // The medium group repeats the large one with the _MEDIUM size constants and the same two-row
    // layout.
    Spacer(Modifier.requiredHeight(48.dp))
    Text("Tertiary Medium", style = AppTypography.heading20SemiBold())
    Spacer(Modifier.requiredHeight(8.dp))
    // A second scrolling Column with its own rememberScrollState, so the medium pair of rows
    // scrolls apart from the large pair.
    Column(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // STATIC_MEDIUM at the same 80dp width as the large static text button.
                CustomButton.TextButton(
                    "Static", Modifier.width(80.dp), size = ButtonSize.STATIC_MEDIUM
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton("Dynamic", size = ButtonSize.MEDIUM)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton(
                    "Left Icon",
                    size = ButtonSize.MEDIUM,
                    startIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton(
                    "Right Icon",
                    size = ButtonSize.MEDIUM,
                    endIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton(
                    "",
                    size = ButtonSize.ICON_MEDIUM,
                    endIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
        }
        // The same yellow background, sized to this icon row's content.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.background(ColorPalette.lightYellow)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Static", Modifier.width(80.dp), size = ButtonSize.STATIC_MEDIUM
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The dynamic IconButton sets no width, so it takes the width of its own label at
                // MEDIUM size.
                CustomButton.IconButton("Dynamic", size = ButtonSize.MEDIUM)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Left Icon",
                    size = ButtonSize.MEDIUM,
                    startIcon = painterResource(id = R.drawable.ic_uds_info_white_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Right Icon",
                    size = ButtonSize.MEDIUM,
                    endIcon = painterResource(id = R.drawable.ic_uds_info_white_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // ICON_MEDIUM icon-only entry with the white drawable, matching the large row's
                // last column.
                CustomButton.IconButton(
                    "",
                    size = ButtonSize.ICON_MEDIUM,
                    endIcon = painterResource(id = R.drawable.ic_uds_info_white_large),
                )
            }
        }
    }
    // The small group follows the same pattern with the _SMALL size constants.
    Spacer(Modifier.requiredHeight(48.dp))
    Text("Tertiary Small", style = AppTypography.heading20SemiBold())
    Spacer(Modifier.requiredHeight(8.dp))
    // Third separate scroll state. Each tertiary size group keeps its own sideways position.
    Column(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // STATIC_SMALL keeps the 80dp width used by every static entry across all three
                // button styles.
                CustomButton.TextButton(
                    "Static", Modifier.width(80.dp), size = ButtonSize.STATIC_SMALL
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton("Dynamic", size = ButtonSize.SMALL)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton(
                    "Left Icon",
                    size = ButtonSize.SMALL,
                    startIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton(
                    "Right Icon",
                    size = ButtonSize.SMALL,
                    endIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.TextButton(
                    "",
                    size = ButtonSize.ICON_SMALL,
                    endIcon = painterResource(id = R.drawable.ic_uds_info_red_large)
                )
            }
        }
        // The yellow background again covers only the small icon row's content.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.background(ColorPalette.lightYellow)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Static", Modifier.width(80.dp), size = ButtonSize.STATIC_SMALL
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton("Dynamic", size = ButtonSize.SMALL)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Left Icon",
                    size = ButtonSize.SMALL,
                    startIcon = painterResource(id = R.drawable.ic_uds_info_white_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CustomButton.IconButton(
                    "Right Icon",
                    size = ButtonSize.SMALL,
                    endIcon = painterResource(id = R.drawable.ic_uds_info_white_large)
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // ICON_SMALL icon-only IconButton. It is the last button on the screen, followed
                // only by the 72dp spacer in ButtonsScreen.
                CustomButton.IconButton(
                    "",
                    size = ButtonSize.ICON_SMALL,
                    endIcon = painterResource(id = R.drawable.ic_uds_info_white_large),
                )
            }
        }
    }
}
