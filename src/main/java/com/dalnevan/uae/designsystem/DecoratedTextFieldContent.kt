/*
 * Builds the decoration around a text field's inner editor: password masking, a trailing icon, a
 * transparent background with red text, and a placeholder label. Content receives the inner editor
 * from the caller and passes it, with the shared text state and interactionSource, to the Material
 * decoration box. The trailing icon comes from the caller or from defaultTrailingIcon built out of
 * the same flags and state.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

internal class DecoratedTextFieldContent(
    private val textState: MutableState<TextFieldValue>,
    private val isPassword: Boolean,
    private val passwordVisible: MutableState<Boolean>,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val clearable: Boolean,
    private val showIcon: Boolean,
    private val iconRes: Int?,
    private val onIconClick: () -> Unit,
    private val onIconLongClick: () -> Unit,
    private val multiline: Boolean,
    private val isError: Boolean?,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val labelText: String,
    private val labelStyle: TextStyle
) {
    /**
     * Reads textState and passwordVisible each composition, so changing either value recomposes
     * the decoration.
     */
    @Composable
    fun Content(innerTextField: @Composable () -> Unit) {
        // Masking applies only when isPassword is true and passwordVisible is false; setting
        // passwordVisible to true shows the text as typed.
        val visualTransformation = if (isPassword && !passwordVisible.value)
            PasswordVisualTransformation() else VisualTransformation.None

        // A caller-supplied trailingIcon replaces the default entirely, so clearable, showIcon,
        // iconRes and both click handlers then have no effect here.
        val computedTrailingIcon = trailingIcon ?: defaultTrailingIcon(
            clearable,
            isPassword,
            textState,
            passwordVisible,
            showIcon,
            iconRes,
            onIconClick,
            onIconLongClick
        )

        // A null isError counts as no error, and singleLine is the inverse of multiline. With
        // label null, labelText shows only as the placeholder, which the box displays while the
        // text is empty. Enabled and disabled text are both drawn in ColorPalette.red.
        TextFieldDefaults.TextFieldDecorationBox(
            value = textState.value.text,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = !multiline,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError == true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = ColorPalette.red,
                disabledTextColor = ColorPalette.red,
                backgroundColor = Color.Transparent
            ),
            contentPadding = PaddingValues(12.dp),
            placeholder = {
                TextLabelContent(labelText, labelStyle).Content()
            },
            label = null,
            leadingIcon = null,
            trailingIcon = computedTrailingIcon
        )
    }
}
