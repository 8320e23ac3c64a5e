package com.dalnevan.uae.uds.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage

/**
 * One side-menu row: the image at [url] (none when null) in a [size] box cut to [shape], then [content];
 * a tap runs [onClick] while [isEnabled]. [state] marks the row as the current one.
 */
@Composable
fun NavItem(
    modifier: Modifier,
    url: String?,
    size: Dp,
    shape: Shape,
    state: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier.alpha(if (isEnabled) 1f else 0.5f).clickable(enabled = isEnabled, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (url != null) {
            AsyncImage(model = url, contentDescription = null, modifier = Modifier.size(size).clip(shape))
        }
        content()
    }
}
