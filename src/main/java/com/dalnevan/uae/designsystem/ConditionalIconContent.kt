/*
 * Picks one of three drawables from the shared text state and active flag, then draws it untinted
 * with no content description.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue

internal class ConditionalIconContent(
    private val textState: MutableState<TextFieldValue>,
    private val isActive: MutableState<Boolean>
) {

    @Composable
    fun Content() {
        // Order matters: empty text wins over the active flag, so text "" with isActive true still
        // shows emptyIcon; only non-empty text consults isActive.
        val iconRes = when {
            textState.value.text.isEmpty() -> DrawableIds.emptyIcon
            isActive.value -> DrawableIds.activeIcon
            else -> DrawableIds.inactiveIcon
        }

        Icon(
            painter = painterResource(iconRes),
            tint = Color.Unspecified,
            contentDescription = ""
        )
    }
}
