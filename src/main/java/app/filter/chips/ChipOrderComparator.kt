/*
 * Orders badge and text pairs by badge type, descending because the arguments are compared in
 * swapped order; the text is ignored.
 */
package app.filter.chips

import app.badge.BadgeType

class ChipOrderComparator: Comparator<Pair<BadgeType, String>> {
    override fun compare(
        o: Pair<BadgeType, String>,
        o1: Pair<BadgeType, String>
    ): Int {
        return compareValues(o1.first, o.first)
    }
}
