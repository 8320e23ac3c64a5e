/*
 * Supplies the decoration for a single-line plain text field by wrapping the caller's
 * innerTextField in Material's TextFieldDecorationBox. The box gets a transparent background, 12dp
 * padding, a hint placeholder and a fixed trailing icon. The shared textState is read only to tell
 * the box whether the field is empty, which decides whether the placeholder shows. Focus styling
 * follows the field only when interactionSource is the same instance passed to the underlying text
 * field.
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
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

class PlainTextFieldDecorator(
    private val textState: MutableState<TextFieldValue>,
    private val interactionSource: MutableInteractionSource,
    private val hint: String?,
    private val hintStyle: TextStyle
) {
    @Composable
    fun renderContent(innerTextField: @Composable () -> Unit) {
        TextFieldDefaults.TextFieldDecorationBox(
            value = textState.value.text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = false,
            placeholder = { Text(text = hint ?: "", style = hintStyle) },
            trailingIcon = ComposableIconSet.lambdaFour,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
            ),
            contentPadding = PaddingValues(12.dp)
        )
    }
}
