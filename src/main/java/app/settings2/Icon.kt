/*
 * Describes an icon by size and orientation. AnimatedIcon passes its own defaults, 24 by 24
 * pointing TOP, up to the base class.
 */
package app.settings2

import android.util.Size

sealed class Icon(val iconSize: Size, val iconOrientation: Direction2) {
    data class AnimatedIcon(
        val animationRes: Int,
        val orientation: Direction2 = Direction2.TOP,
        val size: Size = Size(24, 24),
    ) : Icon(size, orientation) {

    }
}
