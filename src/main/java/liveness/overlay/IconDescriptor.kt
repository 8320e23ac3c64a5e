package liveness.overlay

import android.util.Size
import androidx.annotation.DrawableRes

/**
 * View indicating instruction for the user performed by the liveness passing.
 */
sealed class IconDescriptor(
    private val _size: Size,
    val _orientation: Orientation,
) {
    /**
     * Animated drawable icon.
     */
    data class AnimatedIcon(
        @DrawableRes val animationRes: Int,
        // Orientation of the animation performed
        val orientation: Orientation = Orientation.TOP,
        private val size: Size = Size(24, 24),
    ) : IconDescriptor(size, orientation)
}
