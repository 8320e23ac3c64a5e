/*
 * Chooses an eye icon for a password field from two shared states. Both are read during
 * composition, so the icon updates when either the text or the visibility flag changes.
 */
package com.dalnevan.uae.uds

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import com.dalnevan.uae.R

class StatefulIconContent(
    private val textState: MutableState<TextFieldValue>,
    private val passwordVisible: MutableState<Boolean>
) {
    @Composable
    fun renderContent() {
        Icon(
            painter = painterResource(
                id = when {
                    // Emptiness is checked first: with no text the blocked icon shows even when
                    // passwordVisible is true.
                    textState.value.text.isEmpty() -> R.drawable.ic_eye_blocked
                    passwordVisible.value -> R.drawable.ic_eye_open
                    else -> R.drawable.ic_eye_closed
                }
            ),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }
}
