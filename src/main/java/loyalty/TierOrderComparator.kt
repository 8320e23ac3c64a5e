/*
 * Sorts loyalty tiers in ascending order of their order field; tiers with equal order compare as
 * equal, whatever their id or cashback.
 */
package loyalty

import loyalty.LoyaltyTierSection.LoyaltyTierDetails

class TierOrderComparator : Comparator<LoyaltyTierDetails> {
    override fun compare(
        o1: LoyaltyTierSection.LoyaltyTierDetails,
        o2: LoyaltyTierSection.LoyaltyTierDetails,
    ): Int = compareValues(o1.order, o2.order)
}
