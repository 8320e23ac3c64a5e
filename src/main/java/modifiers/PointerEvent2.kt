package modifiers

import androidx.compose.ui.geometry.Offset

/**
 * A set of user interaction events a pointer input can be in.
 */
sealed class PointerEvent2 {

    object Down : PointerEvent2()

    /**
     * Only Move carries data; Down and Up are singletons without position.
     */
    data class Move(val position: Offset) : PointerEvent2()

    object Up : PointerEvent2()

}
