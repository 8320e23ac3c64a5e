/*
 * Draws a titled outlined text field through three call forms that all end in the first
 * AppTextField. That form only displays textValue and reports edits through onValueChanged, so the
 * caller must write the new value back or typing shows nothing. The second overload does that
 * write itself and lists note labels under the field. The object's TextField passes the caller's
 * callback through unchanged. Secure and password flags become a password visual transformation,
 * which masks what is shown without changing the stored value.
 */
package com.dalnevan.uae.designsystem

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.PasswordVisualTransformation

/**
 * A titled text field; a mandatory field shows [mandatoryIcon] beside its title, a field in error
 * shows [errorMessage] below it, and a disabled field only shows its text.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    title: String,
    textValue: MutableState<TextFieldValue>,
    placeholder: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    isScrollable: Boolean = false,
    disabled: Boolean = false,
    isError: Boolean = false,
    errorMessage: String? = null,
    @DrawableRes mandatoryIcon: Int? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onValueChanged: (TextFieldValue) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    Column(modifier = modifier) {
        Row {
            Text(title)
            if (mandatoryIcon != null) Icon(painterResource(mandatoryIcon), contentDescription = null, tint = Color.Unspecified)
        }
        // isScrollable is passed on as singleLine. disabled maps to enabled = false, which blocks
        // editing and focus.
        OutlinedTextField(
            value = textValue.value,
            onValueChange = onValueChanged,
            enabled = !disabled,
            singleLine = isScrollable,
            isError = isError,
            placeholder = { Text(placeholder) },
            trailingIcon = trailingIcon,
            keyboardOptions = keyboardOptions,
            visualTransformation = visualTransformation,
        )
        // The message needs both isError and a non-null errorMessage. With isError true and a null
        // message, the field only switches to its error colours.
        if (isError && errorMessage != null) Text(errorMessage)
    }
}

/**
 * A field that keeps its own text in [textFieldValue]; [isSecure] hides the text and [inputNotes] (the
 * rules the text meets or not) are listed below it.
 */
@Composable
fun AppTextField(
    labelText: String,
    textFieldValue: MutableState<TextFieldValue>,
    placeholderText: String = "",
    isSecure: Boolean = false,
    inputNotes: List<InputFieldNote> = emptyList(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
) {
    Column {
        // Each edit is written straight into textFieldValue, the same state object that is read
        // back as the field's value, which is what lets this form update by itself.
        AppTextField(
            title = labelText, textValue = textFieldValue, placeholder = placeholderText, keyboardOptions = keyboardOptions,
            isScrollable = singleLine, onValueChanged = { textFieldValue.value = it },
            visualTransformation = if (isSecure) PasswordVisualTransformation() else VisualTransformation.None,
        )
        // Each note's label is shown as plain text below the field, in list order. An empty list
        // adds nothing.
        inputNotes.forEach { Text(it.label) }
    }
}

/** The same field by the name some screens call it; [isPassword] hides the text. */
object AppTextField {
    /**
     * Unlike the second overload, this form keeps no state of its own: onValueChange must update
     * value for the text to change.
     */
    @Composable
    fun TextField(
        modifier: Modifier = Modifier,
        label: String,
        value: MutableState<TextFieldValue>,
        placeholder: String = "",
        isPassword: Boolean = false,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        singleLine: Boolean = false,
        onValueChange: (TextFieldValue) -> Unit,
    ) = AppTextField(
        modifier = modifier, title = label, textValue = value, placeholder = placeholder, keyboardOptions = keyboardOptions,
        isScrollable = singleLine, onValueChanged = onValueChange,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
    )
}
