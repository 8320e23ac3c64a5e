/*
 * Draws one rounded bar 30dp tall whose width is a fraction of 30dp. It is drawn 4dp above its
 * laid-out position.
 */
package app.ui.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ProgressDot(
    fraction: Float,
    private val color: Color
) {

    /**
     * Width scales the 30dp base, so 0.5 gives a 15dp wide bar and 1.0 a square.
     */
    private val width = fraction

    @Composable
    fun Content() {
        Box(
            Modifier
                .absoluteOffset(y = (-4).dp)
                .size(width = 30.dp * width, height = 30.dp)
                .background(color = color, shape = RoundedCornerShape(9.dp))
        )
    }
}
