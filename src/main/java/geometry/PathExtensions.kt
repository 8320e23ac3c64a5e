package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path

/**
 * Adds a line from the path's current position to the [offset].
 */
fun Path.lineToOffset(offset: Offset) {
    // If the contour has no earlier moveTo, the line starts from (0, 0).
    lineTo(offset.x, offset.y)
}

/**
 * Begins a new sub-path at the given [offset], without drawing any line segment
 * from the previous sub-path.
 */
fun Path.moveToOffset(offset: Offset) {
    moveTo(offset.x, offset.y)
}
