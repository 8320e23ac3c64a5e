/*
 * Decorates a text field that is always single-line, enabled and error-free, with a transparent
 * background, an optional placeholder and a fixed trailing icon. Content takes the inner editor
 * from the caller and passes it, with the shared text state and interactionSource, to the Material
 * decoration box.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

internal class PlainTextFieldContent(
    private val textState: MutableState<TextFieldValue>,
    private val interactionSource: MutableInteractionSource,
    private val placeholder: String?,
    private val placeholderStyle: TextStyle
) {
    @Composable
    fun Content(innerTextField: @Composable () -> Unit) {
        // The box reads textState's text to show the placeholder only while the field is empty. A
        // null placeholder goes through NullableTextContent and draws as empty text. The trailing
        // icon is always IconLambdas.thirdIconLambda, whatever the input.
        TextFieldDefaults.TextFieldDecorationBox(
            value = textState.value.text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = false,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent
            ),
            contentPadding = PaddingValues(12.dp),
            placeholder = {
                NullableTextContent(placeholder, placeholderStyle).Content()
            },
            leadingIcon = null,
            trailingIcon = IconLambdas.thirdIconLambda
        )
    }
}
