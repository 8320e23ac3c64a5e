/*
 * Renders a demo screen of design-system controls and badges. ControlsScreen sets the view model's
 * title to "Controls" and then draws the same layout that the preview uses. The layout is one
 * scrolling column with headed sections: checkboxes, TextButton items under the "Radio Buttons"
 * heading, toggle switches, text badges, notification badges, VIP badges and info badges. Every
 * component call goes through UdsComponents, the import alias for RadioButton2. The only
 * interactive wiring is the checkbox and button callbacks, which forward to private functions at
 * the end of the file. Some of those functions print the new checked state.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.badge.BadgeType
import app.badge.InfoBadge
import app.badge.VipBadge
import app.badge.VipTier
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.RadioButton2 as UdsComponents
import tokens.ButtonType
import tokens.CheckboxSize
import tokens.TextSize

@Composable
fun UDSDemoActivity.ControlsScreen(udsDemoViewModel: UdsDemoViewModel) {
    // This call is part of the composable body, so it runs on every composition and recomposition
    // of ControlsScreen, not just once when the screen opens.
    udsDemoViewModel.setTitle("Controls")
    // Delegating to the preview function keeps the live screen and the IDE preview identical. A
    // @Preview function cannot take the view model, so the title has to be set here instead.
    ControlsScreenPreview()
}

@Preview
@Composable
fun ControlsScreenPreview() {
    // Padding comes before verticalScroll, so the 16dp inset stays fixed around the scrolling
    // area. rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "CheckBox", style = TextStyles.heading16SemiBold
        )
        // requiredHeight forces the exact size even if the parent's constraints differ. Inside a
        // vertically scrolling Column the height is unbounded, so this gap is 24dp either way.
        Spacer(modifier = Modifier.requiredHeight(24.dp))
        // SpaceBetween pins the first and last checkbox to the edges and splits the leftover width
        // evenly. For example, on a 360dp row with 240dp of checkboxes, the remaining 120dp
        // becomes three 40dp gaps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The four checkboxes in this row show, in order: unboxed, default, checked and
            // indeterminate. None of them keeps its own checked state here; each value is a
            // literal argument.
            UdsComponents.LabeledCheckbox(
                boxed = false
            )
            // Each time the component reports a change, the new Boolean goes to logCheckBoxChange,
            // which prints it.
            UdsComponents.LabeledCheckbox(
                onCheckedChange = {
                    logCheckBoxChange(it)
                }
            )
            UdsComponents.LabeledCheckbox(checked = true)
            // An indeterminate box whose callback prints the value with a fixed word in front, so
            // its output can be told apart from the plain checkbox above.
            UdsComponents.LabeledCheckbox(
                indeterminate = true,
                onCheckedChange = {
                    logCheckBoxChangeWithPrefix(it)
                }
            )
        }
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // This row repeats the same four states as the row above, with every checkbox set to
            // CheckboxSize.SMALL.
            UdsComponents.LabeledCheckbox(
                boxed = false,
                size = CheckboxSize.SMALL
            )
            // This small default box prints its new state the same way as the larger default box.
            UdsComponents.LabeledCheckbox(
                size = CheckboxSize.SMALL,
                onCheckedChange = {
                    logRadioChange(it)
                }
            )
            UdsComponents.LabeledCheckbox(
                checked = true,
                size = CheckboxSize.SMALL
            )
            // This small indeterminate box uses the prefixed printer, mirroring the large
            // indeterminate box.
            UdsComponents.LabeledCheckbox(
                indeterminate = true,
                size = CheckboxSize.SMALL,
                onCheckedChange = {
                    logRadioChangeWithPrefix(it)
                }
            )
        }
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        Text(
            "with text", style = TextStyles.body12SemiBold
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // The four labeled checkboxes all use the same long sentence, so only the unboxed,
        // default, checked and indeterminate flags differ between them.
        UdsComponents.LabeledCheckbox(
            text = "Far far away, behind the word mountains, far from the countries Vokalia",
            boxed = false
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        UdsComponents.LabeledCheckbox(
            text = "Far far away, behind the word mountains, far from the countries Vokalia"
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        UdsComponents.LabeledCheckbox(
            text = "Far far away, behind the word mountains, far from the countries Vokalia",
            checked = true
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        UdsComponents.LabeledCheckbox(
            text = "Far far away, behind the word mountains, far from the countries Vokalia",
            indeterminate = true
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        Text(
            "Radio Buttons", style = TextStyles.heading16SemiBold
        )
        Spacer(modifier = Modifier.requiredHeight(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // This row has three TextButton variants: unboxed, bold = false and bold = true. With
            // SpaceBetween and three items, the leftover width becomes two equal gaps. Each click
            // calls its own private handler.
            UdsComponents.TextButton(
                boxed = false,
                onClick = { onFirstButtonClick() })
            UdsComponents.TextButton(bold = false, onClick = { onSecondButtonClick() })
            UdsComponents.TextButton(bold = true, onClick = { onDisabledButtonClick() })
        }
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        Text(
            "with text", style = TextStyles.body12SemiBold
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // The long-text TextButton variants repeat the row's three flag settings with a label,
        // each wired to a separate handler.
        UdsComponents.TextButton(
            text = "Far far away, behind the word mountains, far from the countries Vokalia",
            boxed = false,
            onClick = { onTextButtonClick() })
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        UdsComponents.TextButton(
            text = "Far far away, behind the word mountains, far from the countries Vokalia",
            bold = false,
            onClick = { onSecondTextButtonClick() })
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        UdsComponents.TextButton(
            text = "Far far away, behind the word mountains, far from the countries Vokalia",
            bold = true,
            onClick = { onDisabledTextButtonClick() })

        Spacer(modifier = Modifier.requiredHeight(24.dp))
        Text(
            "Toggles", style = TextStyles.heading16SemiBold
        )
        Spacer(modifier = Modifier.requiredHeight(24.dp))
        // This row has no fillMaxWidth, so it only takes the width its content needs, and
        // Arrangement.Start packs the switches to the left.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This row passes enabled = false explicitly, while the row below leaves it at the
            // default, so the two rows can be compared.
            UdsComponents.ToggleSwitch(enabled = false)
            // A fixed 24dp horizontal gap separates the off and on switches.
            Spacer(modifier = Modifier.requiredWidth(24.dp))
            UdsComponents.ToggleSwitch(checked = true, enabled = false)
        }
        Spacer(modifier = Modifier.requiredHeight(24.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // These switches leave every argument at its default except checked, so the off and on
            // states can be compared.
            UdsComponents.ToggleSwitch()
            Spacer(modifier = Modifier.requiredWidth(24.dp))
            UdsComponents.ToggleSwitch(checked = true)
        }

        Spacer(modifier = Modifier.requiredHeight(24.dp))
        Text(
            "Text Badges", style = TextStyles.heading16SemiBold
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        Text(
            "Normal", style = TextStyles.body12SemiBold
        )
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        // Each text badge style appears in pairs: the plain call, then the same call with
        // alternate = true, which the labels call "disabled". The secondary styles appear only
        // once each.
        UdsComponents.PlainText(text = "3D")
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        UdsComponents.PlainText(text = "3D disabled", alternate = true)
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        UdsComponents.HighlightedText(text = "Flat")
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        UdsComponents.HighlightedText(text = "Flat disabled", alternate = true)
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        UdsComponents.SecondaryText(text = "White 3d")
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        UdsComponents.SecondaryHighlightText(text = "White Flat")
        Spacer(modifier = Modifier.requiredHeight(24.dp))
        Text(
            "Small", style = TextStyles.body12SemiBold
        )
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        // The Small block repeats the Normal block call for call, adding only size =
        // TextSize.SMALL.
        UdsComponents.PlainText(text = "3D", size = TextSize.SMALL)
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        UdsComponents.PlainText(text = "3D disabled", size = TextSize.SMALL, alternate = true)
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        UdsComponents.HighlightedText(text = "Flat", size = TextSize.SMALL)
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        UdsComponents.HighlightedText(text = "Flat disabled", size = TextSize.SMALL, alternate = true)
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        UdsComponents.SecondaryText(text = "White 3d", size = TextSize.SMALL)
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        UdsComponents.SecondaryHighlightText(text = "White Flat", size = TextSize.SMALL)

        Spacer(modifier = Modifier.requiredHeight(24.dp))
        Text(
            "Notification Badges", style = TextStyles.heading16SemiBold
        )
        Spacer(modifier = Modifier.requiredHeight(24.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The three notification badges differ only in ButtonType. The first uses three digits
            // and the others one, so both widths are on show.
            UdsComponents.Badge(text = "123", type = ButtonType.STANDARD)
            Spacer(modifier = Modifier.requiredWidth(16.dp))
            UdsComponents.Badge(text = "1", type = ButtonType.IMPORTANT)
            Spacer(modifier = Modifier.requiredWidth(16.dp))
            UdsComponents.Badge(text = "1", type = ButtonType.DISABLED)
        }
        Spacer(modifier = Modifier.requiredHeight(24.dp))
        Text(
            "Badges VIP", style = TextStyles.heading16SemiBold
        )
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        // One VipBadge for each of the four VipTier values shown, stacked with 8dp gaps.
        UdsComponents.VipBadge(badgeVipType = VipTier.BRONZE)
        // height is used here rather than requiredHeight. Inside this unbounded scrolling column
        // both give the same 8dp.
        Spacer(modifier = Modifier.height(8.dp))
        UdsComponents.VipBadge(badgeVipType = VipTier.GOLD)
        Spacer(modifier = Modifier.height(8.dp))
        UdsComponents.VipBadge(badgeVipType = VipTier.PLATINUM)
        Spacer(modifier = Modifier.height(8.dp))
        UdsComponents.VipBadge(badgeVipType = VipTier.RED)
        Spacer(modifier = Modifier.requiredHeight(24.dp))
        Text(
            "Info/Normal/Simple", style = TextStyles.heading16SemiBold
        )
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The four InfoBadge rows vary two flags. The Normal rows pass small = false, the
            // Simple rows pass icon = false, and any flag not passed takes the component
            // default.
            UdsComponents.InfoBadge(type = BadgeType.INFO, text = "Info", icon = false, small = false)
            // The width spacers sit after every badge, including the last. Since the row wraps its
            // content, the last spacer only widens the row by 8dp.
            Spacer(modifier = Modifier.width(8.dp))
            UdsComponents.InfoBadge(type = BadgeType.ERROR, text = "Attention", icon = false, small = false)
            Spacer(modifier = Modifier.width(8.dp))
            UdsComponents.InfoBadge(type = BadgeType.WARNING, text = "Warning", icon = false, small = false)
            Spacer(modifier = Modifier.width(8.dp))
        }

        Spacer(modifier = Modifier.requiredHeight(16.dp))
        Text(
            "Info/Normal/With icon", style = TextStyles.heading16SemiBold
        )
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // icon is left at its default here, while small = false keeps these at normal size.
            UdsComponents.InfoBadge(type = BadgeType.INFO, text = "Info", small = false)
            Spacer(modifier = Modifier.width(8.dp))
            UdsComponents.InfoBadge(type = BadgeType.ERROR, text = "Attention", small = false)
            Spacer(modifier = Modifier.width(8.dp))
            UdsComponents.InfoBadge(type = BadgeType.WARNING, text = "Warning", small = false)
            Spacer(modifier = Modifier.width(8.dp))
        }
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        Text(
            "Info/Small/Simple", style = TextStyles.heading16SemiBold
        )
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // small is left at its default here, while icon = false drops the icon.
            UdsComponents.InfoBadge(type = BadgeType.INFO, text = "Info", icon = false)
            Spacer(modifier = Modifier.width(8.dp))
            UdsComponents.InfoBadge(type = BadgeType.ERROR, text = "Attention", icon = false)
            Spacer(modifier = Modifier.width(8.dp))
            UdsComponents.InfoBadge(type = BadgeType.WARNING, text = "Warning", icon = false)
            Spacer(modifier = Modifier.width(8.dp))
        }
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        Text(
            "Info/Small/With icon", style = TextStyles.heading16SemiBold
        )
        Spacer(modifier = Modifier.requiredHeight(8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both flags are left at their defaults, giving the small variant with an icon.
            UdsComponents.InfoBadge(type = BadgeType.INFO, text = "Info")
            Spacer(modifier = Modifier.width(8.dp))
            UdsComponents.InfoBadge(type = BadgeType.ERROR, text = "Attention")
            Spacer(modifier = Modifier.width(8.dp))
            UdsComponents.InfoBadge(type = BadgeType.WARNING, text = "Warning")
            Spacer(modifier = Modifier.width(8.dp))
        }
        // A 72dp spacer after the last row leaves empty space below the final badges when the
        // column is scrolled to its end.
        Spacer(modifier = Modifier.height(72.dp))
    }

}

private fun onTextButtonClick() {

}

private fun onSecondTextButtonClick() {

}

private fun onDisabledTextButtonClick() {

}

/**
 * println writes the new checked state to standard output as true or false.
 */
private fun logCheckBoxChange(checked: Boolean) {
    println(checked)
}

/**
 * This variant puts a fixed word and a space in front of the state, so this checkbox's output can
 * be told apart from the plain printer's.
 */
private fun logCheckBoxChangeWithPrefix(checked: Boolean) {
    println("Rowan $checked")
}

/**
 * This one prints the same output as logCheckBoxChange and is used by the small default checkbox.
 */
private fun logRadioChange(checked: Boolean) {
    println(checked)
}

/**
 * This one prints the same prefixed output as logCheckBoxChangeWithPrefix and is used by the small
 * indeterminate checkbox.
 */
private fun logRadioChangeWithPrefix(checked: Boolean) {
    println("Rowan $checked")
}

private fun onFirstButtonClick() {

}

private fun onSecondButtonClick() {

}

private fun onDisabledButtonClick() {

}
