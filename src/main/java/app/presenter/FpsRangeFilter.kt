/*
 * Keeps frame-rate ranges whose upper bound is at most 30 and lower bound at most 20, so [15,30]
 * passes and [24,30] fails.
 */
package app.presenter

import android.util.Range

object FpsRangeFilter : (Range<Int>) -> Boolean {
    override fun invoke(range: Range<Int>): Boolean =
        range.upper <= 30 && range.lower <= 20
}
