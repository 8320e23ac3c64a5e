/*
 * Small SnapshotStateList helpers whose edits reach Compose state readers just like direct list
 * mutations.
 */
package app.compose.util

import androidx.compose.runtime.snapshots.SnapshotStateList

fun <T> SnapshotStateList<T>.removeLastItem() {
    this.removeLast()
}

fun <T> SnapshotStateList<T>.addItem(item: T) {
    this.add(item)
}

fun <T> SnapshotStateList<T>.swapItems(a: Int, b: Int) {
    // Out-of-range or equal indices make the swap a silent no-op instead of throwing.
    if (a < 0 || a >= this.size || b < 0 || b >= this.size || a == b) return
    val temp = this[a]
    this[a] = this[b]
    this[b] = temp
}
