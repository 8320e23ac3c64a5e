/*
 * Builds the decoration for a configurable text field by passing the caller's innerTextField to
 * Material's TextFieldDecorationBox. Constructor values fix the enabled state, single-line or
 * multi-line mode, error display and placeholder. Two shared MutableStates, the text and the
 * password visibility flag, are read during composition, so the decoration updates when they
 * change. The trailing icon comes from textFieldTrailingIcon, which receives the flags, both
 * states and both callbacks.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

class TextFieldDecorator(
    private val textState: MutableState<TextFieldValue>,
    private val isPassword: Boolean,
    private val passwordVisible: MutableState<Boolean>,
    private val showTrailing: Boolean,
    private val isError: Boolean,
    private val iconRes: Int?,
    private val onClear: () -> Unit,
    private val onToggleVisibility: () -> Unit,
    private val isMultiline: Boolean,
    private val errorState: Boolean?,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val labelText: String,
    private val labelStyle: TextStyle
) {
    @Composable
    fun renderContent(innerTextField: @Composable () -> Unit) {
        // Masking applies only to password fields while the flag is false. For example, isPassword
        // true with passwordVisible false gives PasswordVisualTransformation, while a field that
        // is not a password field always shows plain text.
        val visualTransformation =
            if (isPassword && !passwordVisible.value) PasswordVisualTransformation() else VisualTransformation.None
        TextFieldDefaults.TextFieldDecorationBox(
            value = textState.value.text,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = !isMultiline,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = errorState == true,
            trailingIcon = textFieldTrailingIcon(
                showTrailing,
                isPassword,
                textState,
                passwordVisible,
                isError,
                iconRes,
                onClear,
                onToggleVisibility
            ),
            colors = TextFieldDefaults.textFieldColors(
                textColor = LightGray,
                disabledTextColor = LightGray,
                backgroundColor = Color.Transparent,
            ),
            placeholder = { Text(text = labelText, style = labelStyle) },
            contentPadding = PaddingValues(12.dp),
        )
    }
}
