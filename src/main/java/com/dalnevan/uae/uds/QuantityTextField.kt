/*
 * Compose input widgets for a design system: a general text field with length limiting, masking
 * and inner shadows that change with its state, a phone field paired with a country dropdown, and
 * a helper that builds the trailing icon row. textField builds the input and hands its trailing
 * slot to trailingIcon, sharing its value and password-visibility state so the icon buttons can
 * clear the text or toggle masking. countryPicker owns the expanded flag and the search text and
 * passes them to countryDropdown. While the dropdown is expanded the phone field leaves
 * composition, and picking an entry writes selectedCountry and collapses the dropdown. Callers own
 * the MutableState values passed in, and the widgets write to them directly.
 */
package com.dalnevan.uae.uds

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalnevan.uae.uds.InputFieldNote.NoteStatus
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.DropDownInputDefault as DropDownInput

/**
 * Draws an optional label, an input card with an inner shadow, then optional helper, suffix and
 * note rows. Accepted edits are written straight into the caller's value state, so the field
 * updates even when onValueChange does nothing.
 */
@Composable
fun textField(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: MutableState<TextFieldValue>,
    placeholder: String,
    isActive: Boolean = true,
    status: Boolean? = null,
    isPending: Boolean = false,
    helperText: String? = null,
    notes: List<InputFieldNote>? = null,
    leadingIcon: Painter? = null,
    isDisabled: Boolean = false,
    isLoading: Boolean = false,
    onClick: () -> Unit = {},
    isPasswordField: Boolean = false,
    suffixText: String? = null,
    maxLength: Int = Int.MAX_VALUE,
    isPassword: Boolean = false,
    isNumeric: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    showClear: Boolean = false,
    showTrailing:Boolean = false,
    @DrawableRes trailingIconRes: Int? = null,
    onTrailingClick: () -> Unit = {},
    onValueChange: (TextFieldValue) -> Unit = { },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    focusRequester: FocusRequester? = null,
) {
    // Saved across configuration changes. The masking choice in visualTransformation reads it, and
    // the eye button built by trailingIcon flips it.
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }

    // Typed text is teal while active and rose when isActive is false. inputTextStyle below
    // applies the same switch to the placeholder.
    val textStyle = if (isActive) {
        TextStyle(
            color = ColorPalette.teal,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = TextStyles.fontFamily
        )
    } else {
        TextStyle(
            color = ColorPalette.rose,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = TextStyles.fontFamily

        )
    }
    val inputTextStyle = if (isActive) {
        TextStyle(
            color = ColorPalette.blueGrey,
            fontSize = 14.sp,
            fontFamily = TextStyles.fontFamily,
        )
    } else {
        TextStyle(
            color = ColorPalette.rose,
            fontSize = 14.sp,
            fontFamily = TextStyles.fontFamily,
        )
    }
    // The shadow is chosen in this order: inactive first, then a non-null status, then focus.
    // Example: isActive true, status false and isPending true give the completed shadow. status
    // false with isPending false falls back to the normal shadow. status true gives the error
    // shadow whatever isPending is.
    val boxModifier = if (isActive) {
        if (status != null) {
            if (status) {
                Modifier.unsuccessfullInnerShadow(cornerRadius = 10.dp) // Error State
            } else if (isPending) {
                Modifier.completedInnerShadow(cornerRadius = 10.dp) // successful State
            } else {
                Modifier.normalInnerShadow(cornerRadius = 10.dp)
            }
        } else {
            // Focus is tracked only when no status is given, through the interactionSource that is
            // also passed to BasicTextField.
            val isFocused by interactionSource.collectIsFocusedAsState()
            if (isFocused) {
                Modifier.activeInnerShadow(cornerRadius = 10.dp) // Active State
            } else {
                Modifier.normalInnerShadow(cornerRadius = 10.dp)
            }
        }
    } else {
        Modifier.disabledInnerShadow(cornerRadius = 10.dp) // Disabled State
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Optional Label
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(bottom = 4.dp),
                style = TextStyles.body14SemiBold
            )
        }

        // Input box with state-dependent inner shadow
        CardComponents.EmptyCard(ColorPalette.ice, 10.dp, boxModifier) {
            BasicTextField(
                value = value.value,
                onValueChange = {
                    if (it.text.length < value.value.text.length || it.text.length <= maxLength) {
                        value.value = it
                    }
                    onValueChange(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (isPassword) Modifier.height(114.dp) else Modifier)
                    .then(if (focusRequester != null) {Modifier.focusRequester(focusRequester)}else Modifier),
                enabled = isActive,
                readOnly = showClear,
                textStyle = if (isNumeric) textStyle.copy(textAlign = TextAlign.Center) else textStyle,
                keyboardOptions = if (isPasswordField) KeyboardOptions(keyboardType = KeyboardType.Password) else if (isLoading) KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ) else keyboardOptions,
                singleLine = showTrailing,
                visualTransformation = if (isPasswordField && !passwordVisible.value) PasswordVisualTransformation() else if (isLoading) CardNumberVisualTransformation() else visualTransformation,
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The weight lets the trailing icons take their width first while the text
                        // fills the rest.
                        Box(modifier = Modifier.weight(1f)) {
                            // The placeholder is drawn under the inner field only while the text
                            // is empty, so it disappears with the first character.
                            if (value.value.text.isEmpty()) {
                                Text(text = placeholder, style = inputTextStyle)
                            }
                            innerTextField()
                        }
                        // Arguments bind by position. isDisabled fills showClear, isPasswordField
                        // fills showTrailing, isLoading fills isPasswordField, and onTrailingClick
                        // and onClick fill trailingIcon's onClick and onTrailingClick. So a
                        // password field gets the eye button that toggles passwordVisible. A null
                        // result leaves the trailing slot empty.
                        trailingIcon(
                            isDisabled,
                            isPasswordField,
                            value,
                            passwordVisible,
                            isLoading,
                            trailingIconRes,
                            onTrailingClick,
                            onClick
                        )?.invoke()
                    }
                }
            )
        }

        // Helper text, shown only when status is true
        if (status == true && !helperText.isNullOrEmpty()) {
            // The helper shows only when status is exactly true and the text is non-empty; null or
            // false status hides it.
            Text(
                text = helperText, style = TextStyles.secondaryBody12Regular,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
        if (!suffixText.isNullOrEmpty()) {
            Text(
                text = suffixText,
                style = TextStyles.body12Regular,
                modifier = Modifier.padding(top = 8.dp)
            )
        }

        // Each note gets an icon chosen by its status. Any other status uses leadingIcon if one is
        // given, otherwise the row shows text only.
        if (!notes.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            notes.forEach { note ->
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    when (note.status) {
                        NoteStatus.SUCCESS -> {
                            Image(painter = painterResource(id = R.drawable.ic_note_success), "", modifier = Modifier.padding(end = 8.dp))
                        }

                        NoteStatus.ERROR -> {
                            Image(painter = painterResource(id = R.drawable.ic_note_error), "", modifier = Modifier.padding(end = 8.dp))
                        }

                        NoteStatus.DISABLED -> {
                            Image(painter = painterResource(id = R.drawable.ic_note_disabled), "", modifier = Modifier.padding(end = 8.dp))
                        }

                        else -> {
                            // leadingIcon is used only for notes here, never inside the input box.
                            if (leadingIcon != null) {
                                Image(painter = leadingIcon, "", modifier = Modifier.padding(end = 8.dp))
                            }
                        }
                    }

                    Text(
                        modifier = Modifier,
                        text = note.label,
                        style = if (note.status == NoteStatus.ERROR || note.status == NoteStatus.DISABLED) {
                            // ERROR and DISABLED labels are recoloured ocean, and every other
                            // status keeps the default body colour.
                            TextStyles.body12Regular.merge(TextStyle(color = ColorPalette.ocean))
                        } else {
                            TextStyles.body12Regular
                        },
                    )
                }
            }
        }
    }
}

/**
 * Shows a country selector beside a phone-number field under one shared label.
 */
@Composable
fun countryPicker(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: MutableState<TextFieldValue>,
    placeholder: String? = null,
    isActive: Boolean = true,
    selectedCountry: MutableState<DropDownInput?>,
    helperText: String? = "",
    isIcon: Boolean = false,
    suffixText: String? = "",
    subValue: String? = "",
    countries: List<DropDownInput> = emptyList(),
    status: Boolean? = null,
    notes: String? = null,
    listState: LazyListState = rememberLazyListState()
) {
    val textStyle = TextStyle(
        color = ColorPalette.teal,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = TextStyles.fontFamily,
    )
    val placeholderStyle = TextStyle(
        color = ColorPalette.blueGrey,
        fontSize = 14.sp,
    )

    // Kept here so countryDropdown can open and close itself and hide the phone field. searchValue
    // is cleared each time the dropdown opens.
    val isExpanded = remember { mutableStateOf(false) }
    val searchValue = remember { mutableStateOf(TextFieldValue()) }
    val interactionSource = remember { MutableInteractionSource() }

    // Uses the same order as textField but has no pending check: status true gives the error
    // shadow, false the completed one, and null follows focus.
    val boxModifier = if (status != null) {
        if (status) {
            Modifier.unsuccessfullInnerShadow(cornerRadius = 10.dp) // Error State
        } else {
            Modifier.completedInnerShadow(cornerRadius = 10.dp) // successful State
        }
    } else if (interactionSource.collectIsFocusedAsState().value) {
        Modifier.activeInnerShadow(cornerRadius = 10.dp) // Active State
    } else {
        Modifier.normalInnerShadow(cornerRadius = 10.dp)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(bottom = 4.dp),
                style = TextStyles.body14SemiBold
            )
        }

        Row {
            // Arguments bind by position. isActive fills isIcon, helperText fills label, isIcon
            // fills subValueActive, suffixText fills subValue, and subValue fills helperText.
            countryDropdown(
                selectedCountry,
                isActive,
                isExpanded,
                helperText,
                isIcon,
                searchValue,
                suffixText,
                subValue,
                countries,
                listState
            )
            // While expanded, the phone field and its notes leave composition so the dropdown has
            // the whole row. They return with their state intact because the value is held by the
            // caller.
            if (!isExpanded.value) {
                Spacer(modifier = Modifier.width(8.dp))
                Column {
                    CardComponents.EmptyCard(ColorPalette.ice, 10.dp, boxModifier) {
                        BasicTextField(
                            value = value.value,
                            onValueChange = { value.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = textStyle,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                            interactionSource = interactionSource,
                            decorationBox = { innerTextField ->
                                Box {
                                    if (value.value.text.isEmpty() && placeholder != null) {
                                        Text(text = placeholder, style = placeholderStyle)
                                    }
                                    innerTextField()
                                }
                            }
                        )
                    }
                    if (!notes.isNullOrEmpty()) {
                        Text(
                            text = notes,
                            style = TextStyles.body12Regular,
                            modifier = Modifier.padding(top = 8.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * When collapsed, shows the selected entry's icon and subValue. When expanded, shows a search
 * field and a result list. The interactionSource is shared with searchTextField, so the card's
 * shadow follows the search field's focus.
 */
@Composable
fun countryDropdown(
    selected: MutableState<DropDownInput?>,
    isIcon: Boolean = true,
    expanded: MutableState<Boolean>,
    label: String? = "",
    subValueActive: Boolean = true,
    searchValue: MutableState<TextFieldValue>,
    subValue: String? = "",
    helperText: String? = "",
    countries: List<DropDownInput>,
    listState: LazyListState
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Without the icon frame the text is SemiBold, the card is transparent and it cannot be tapped
    // open.
    val countryPickerStyle = if (isIcon) {
        TextStyle(
            color = ColorPalette.teal,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = TextStyles.fontFamily,
        )
    } else {
        TextStyle(
            color = ColorPalette.teal,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = TextStyles.fontFamily,
        )
    }
    val boxModifier = if (interactionSource.collectIsFocusedAsState().value) {
        Modifier.activeInnerShadow(cornerRadius = 10.dp) // Active State
    } else {
        Modifier.normalInnerShadow(cornerRadius = 10.dp)
    }

    // Only the framed variant animates its size over 150ms and opens on tap. Tapping while already
    // expanded just sets the flag again.
    CardComponents.EmptyCard(
        if (isIcon) ColorPalette.ice else Color.Transparent,
        10.dp,
        if (isIcon) {
            boxModifier
                .animateContentSize(tween(durationMillis = 150, easing = LinearOutSlowInEasing))
                .clickable { expanded.value = true }
        } else
            Modifier
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            if (expanded.value) {
                // Keyed on Unit, so it runs once each time the expanded branch enters composition,
                // clearing the search text left from the previous opening.
                LaunchedEffect(Unit) { searchValue.value = TextFieldValue() }
                searchTextField(
                    searchValue,
                    label,
                    subValueActive,
                    interactionSource,
                    expanded
                )

                // When called with an entry, the trailing lambda stores it as the selection and
                // collapses the dropdown, which brings the phone field back in countryPicker.
                searchDropdownContent(expanded.value, countries, listState, subValue, helperText, searchValue) {
                    selected.value = it
                    expanded.value = false
                }
            } else {
                val rowPadding = Modifier.padding(
                    start = if (isIcon) 8.dp else 2.dp,
                    top = 12.dp,
                    end = 8.dp,
                    bottom = 12.dp
                )
                val contentModifier = if (expanded.value) rowPadding.fillMaxWidth() else rowPadding
                Row(
                    modifier = contentModifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The null check guards the !! below. Without an icon, the spacer still adds
                    // 8dp before the text.
                    if (selected.value?.icon != null)
                        Image(
                            painter = painterResource(id = selected.value?.icon!!),
                            contentDescription = "",
                            modifier = Modifier
                                .width(24.dp)
                                .clipToBounds() // Clips extra height
                                .offset(y = (-1).dp)
                        )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Falls back to an empty string when nothing is selected, so the row still
                    // lays out.
                    Text(text = selected.value?.subValue ?: "", style = countryPickerStyle)
                    if (isIcon) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Image(painter = painterResource(id = R.drawable.ic_arrow_down), "")

                    }
                }
            }
        }
    }
}

/**
 * Returns null when no flag is set and no icon resource is given, so callers can skip the slot.
 * Otherwise it returns the row content for the caller to invoke.
 */
@Composable
fun trailingIcon(
    showClear: Boolean,
    showTrailing: Boolean,
    value: MutableState<TextFieldValue>,
    passwordVisible: MutableState<Boolean>,
    isPasswordField: Boolean,
    trailingIconRes: Int? = null,
    onClick: () -> Unit = {},
    onTrailingClick: () -> Unit = {}
): (@Composable () -> Unit)? {
    // With no flags set, only the custom icon is shown, wired to onClick.
    if (!showClear && !showTrailing && !isPasswordField) {
        if (trailingIconRes == null) return null
        return {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onClick) {
                    Image(painter = painterResource(id = trailingIconRes), contentDescription = "")
                }
            }
        }
    }
    return {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Clear button (first)
            if (showClear && value.value.text.isNotEmpty()) {
                // Clearing replaces the whole value, so the selection and cursor reset along with
                // the text.
                IconButton(onClick = {
                    value.value = TextFieldValue(text = "")
                }) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_clear),
                        ""
                    )
                }
            } else if (trailingIconRes != null) {
                // Custom action button
                IconButton(onClick = onClick) {
                    Image(painter = painterResource(id = trailingIconRes), contentDescription = "")
                }
            }

            // This eye button calls onTrailingClick and does not touch passwordVisible. The one
            // under showTrailing is the button that toggles it.
            if (isPasswordField) {
                IconButton(onClick = onTrailingClick) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_eye),
                        contentDescription = ""
                    )
                }
            }

            // Draws a 2dp by 30dp divider between the clear button and the eye button when both
            // are visible.
            if (showClear && value.value.text.isNotEmpty() && showTrailing) {
                Surface(
                    modifier = Modifier.size(width = 2.dp, height = 30.dp),
                    shape = RoundedCornerShape(1.dp),
                    color = ColorPalette.separator
                ) {}
            }

            // Toggles password visibility
            if (showTrailing) {
                // Flips the shared passwordVisible state, which textField reads to decide whether
                // to mask the text.
                IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_eye),
                        contentDescription = ""
                    )
                }
            }
        }
    }
}
