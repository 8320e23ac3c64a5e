/*
 * Helpers on a Compose snapshot list; the swap exchanges two elements and quietly does nothing
 * when either index is out of range or both are equal.
 */
package compose.ext

import androidx.compose.runtime.snapshots.SnapshotStateList

fun <T> SnapshotStateList<T>.removeLastItem() {
    removeLast()
}

fun <T> SnapshotStateList<T>.add(e: T) {
    add(e)
}

fun <T> SnapshotStateList<T>.swap(index1: Int, index2: Int) {
    if (index1 < 0 || index1 >= this.size || index2 < 0 || index2 >= this.size || index1 == index2) {
        return
    }

    val temp = this[index1]
    this[index1] = this[index2]
    this[index2] = temp
}
