/*
 * Sorts badge pairs by BadgeType in descending order by swapping compareValues' arguments; the
 * String is ignored.
 */
package loyalty

import app.badge.BadgeType

class TierPairDescComparator : Comparator<Pair<BadgeType, String>> {
    override fun compare(
        o1: Pair<BadgeType, String>,
        o2: Pair<BadgeType, String>,
    ): Int = compareValues(o2.first, o1.first)
}
