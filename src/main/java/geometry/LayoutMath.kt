package geometry

import androidx.compose.ui.geometry.Offset

/**
 * Computes the space left over from [total] after subtracting the accumulated [size] values,
 * divided among the gaps between the elements (at least one).
 */
fun remainingSpace(total: Int, size: IntArray): Float {
    if (size.isEmpty()) return 0f

    var j = 0
    for (k in size) {
        j += k
    }

    // Integer division happens before the float conversion. For total 101 and sizes [20, 30, 10],
    // (101 - 60) / 2 gives 20, not 20.5.
    return ((total - j) / maxOf(size.lastIndex, 1)).toFloat()
}

/**
 * Creates an [Offset] with a zero x and [y] as its vertical distance.
 */
fun verticalOffset(y: Float): Offset = Offset(0f, y)
