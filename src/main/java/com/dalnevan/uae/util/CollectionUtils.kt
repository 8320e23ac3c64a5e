package com.dalnevan.uae.util

object CollectionUtils {
    /** Whether both collections hold the same elements, in any order; false when either is null. */
    @JvmStatic
    fun <T> haveSameElements(first: Collection<T>?, second: Collection<T>?): Boolean =
        first != null && second != null && first.size == second.size &&
            first.groupingBy { it }.eachCount() == second.groupingBy { it }.eachCount()
}
