/*
 * Renders the trailing actions of a search field. A clear button and a thin divider appear only
 * when clearing is enabled and the field holds text, followed by a collapse button that is always
 * shown. Both buttons write to MutableState objects owned by the caller, and those updates take
 * effect through recomposition.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

internal class SearchActionsRow(
    private val showClear: Boolean,
    private val searchValue: MutableState<TextFieldValue>,
    private val expanded: MutableState<Boolean>,
) {
    private fun clearSearchValue(
        searchValue: MutableState<TextFieldValue>,
    ) {
        // An empty TextFieldValue also resets the selection, and the text check in renderActions
        // then hides the clear button on the next recomposition.
        searchValue.value = TextFieldValue("")
    }

    private fun collapseExpanded(
        expanded: MutableState<Boolean>,
    ) {
        expanded.value = false
    }

    @Composable
    fun renderActions() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showClear && searchValue.value.text.isNotEmpty()) {
                IconButton(
                    onClick = { clearSearchValue(searchValue) },
                    content = IconComposables.lambdaOne,
                )
                // This 2 by 30 dp surface with 1 dp corners draws a vertical divider between the
                // clear and collapse buttons.
                Surface(
                    modifier = Modifier.size(width = 2.dp, height = 30.dp),
                    shape = RoundedCornerShape(1.dp),
                    color = ice,
                    content = IconComposables.lambdaTwo,
                )
            }
            IconButton(onClick = { collapseExpanded(expanded) }, content = IconComposables.lambdaThree)
        }
    }
}
