/*
 * Holds shared background defaults: a circle shape, a translucent light gray color with its solid
 * brush, the default BoxDecoration, and specs for animating colors.
 */
package ui.background

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import ui.decoration.BoxDecoration

object BackgroundDefaults {
    val circleShape: Shape = CircleShape

    private val defaultBrush: Brush = SolidColor(DefaultColors.color)

    val defaultBackground: BoxDecoration = BoxDecoration.Background

    object DefaultColors {
        /**
         * LightGray at 65 percent opacity.
         */
        val color = Color.LightGray.copy(alpha = 0.65f)

        object AnimationDefaults {
            // These getters build a new spec on each access. The tween waits 750 ms before it
            // starts and keeps tween's default duration and easing.
            val colorTween: AnimationSpec<Color>
                get() = tween(delayMillis = 750)
            val colorSpring: AnimationSpec<Color>
                get() = spring()

            // Fully opaque, unlike the translucent color in the enclosing object.
            val color = Color.LightGray
        }
    }
}
