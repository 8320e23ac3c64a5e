/*
 * Answers yes/no questions about Botim or Entertainer add-on rewards, the data low-balance flag,
 * and a check over the data plans kept in this object. Null inputs give false. setCurrentPlans
 * must run before hasUnlimitedDataPlan can see any plan.
 */
package plans2

import app.balance.LowBalanceLevelResp.LowBalanceLevel
import com.dalnevan.uae.model.CurrentPlanDetails
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.model.SavedNumbersPlans
import com.dalnevan.uae.model.enums.DiscountType as OfferType
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.PromotionType

object PlanRewardChecks {
    /**
     * Lives in the singleton, so every caller shares one list, and it stays null until
     * setCurrentPlans runs.
     */
    private var currentPlans: List<CurrentPlanDetails>? = null

    fun hasBotimAddOn(rewards: RewardsCollection?): Boolean {
        return rewards?.any { reward ->
            reward.type == PromotionType.BOTIM && reward.category == OfferType.ADD_ON
        } ?: false
    }

    fun hasBotimAddOnInSavedPlans(plan: SavedNumbersPlans?): Boolean {
        plan ?: return false
        return plan.rewards.any { reward ->
            reward.type == PromotionType.BOTIM && reward.category == OfferType.ADD_ON
        }
    }

    /**
     * Only the first plan's rewards are checked. An empty or null list, or null rewards, gives
     * false.
     */
    fun hasBotimAddOnInFirstPlan(plans: ArrayList<ProductAvailablePlans>?): Boolean {
        return plans?.firstOrNull()?.rewards?.any { reward ->
            reward.type == PromotionType.BOTIM && reward.category == OfferType.ADD_ON
        } ?: false
    }

    fun hasEntertainerAddOnInFirstPlan(plans: ArrayList<ProductAvailablePlans>?): Boolean {
        return plans?.firstOrNull()?.rewards?.any { reward ->
            reward.type == PromotionType.ENTERTAINER && reward.category == OfferType.ADD_ON
        } ?: false
    }

    /**
     * Returns the lowBalanceReached flag of the first DATA-type level, or false when no such level
     * exists.
     */
    fun hasActiveDataAddOn(levels: List<LowBalanceLevel>?): Boolean {
        return levels?.firstOrNull { it.serviceType == PlanType.DATA }?.lowBalanceReached ?: false
    }

    /**
     * Gives false while currentPlans is null or holds no DATA-type plan.
     */
    fun hasUnlimitedDataPlan(): Boolean {
        return currentPlans
            ?.find { it.serviceType == PlanType.DATA }
            ?.isUnlimitedPlan() !== null
    }

    fun setCurrentPlans(plans: List<CurrentPlanDetails>?) {
        currentPlans = plans
    }
}
