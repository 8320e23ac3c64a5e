package modifiers

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Keeps the element at least [size] wide and tall, so it stays a usable touch target. */
fun Modifier.minimumTouchTarget(size: Dp): Modifier = sizeIn(minWidth = size, minHeight = size)
