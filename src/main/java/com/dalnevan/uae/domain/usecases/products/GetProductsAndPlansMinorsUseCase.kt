/*
 * Loads in sequence the products for a category, the saved plans, and the available plans for the
 * product whose commitmentDuration is 1. It then emits one CombinedProductPlans with the plans
 * split by type and sorted by value. Each repository flow is read only through first(), so a
 * collection emits once and does not follow later updates. groupByType only decides whether
 * lock-trigger plans are removed before the split.
 */
package com.dalnevan.uae.domain.usecases.products

import app.domain.PlansApi
import app.domain.ProductApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.PlanType
import device.catalogue.CombineProductPlans as CombinedProductPlans
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetProductsAndPlansMinorsUseCase(
    private val productsRepository: ProductApi,
    private val plansRepository: PlansApi
) {
    fun getMinorsProductsAndPlans(
        number: String,
        accountId: String,
        productCategory: String,
        region: String,
       groupByType: Boolean,
       langauge :String

    ): Flow<Response2<CombinedProductPlans>> {
        return flow {
            val products = productsRepository.fetchProducts(productCategory).first()
            // selectedProduct is null when no product has commitmentDuration 1, and it is still
            // passed on to the plan query and to the result.
            val selectedProduct = products.firstOrNull { it.commitmentDuration == 1 }
            val savedPlans =
                plansRepository.fetchSavedPlans(number, accountId).first()
            val availablePlans = productsRepository.fetchAvailableProductPlans(
                number = number,
                productCode = selectedProduct?.productCode.toString(),
                region = region,
                language = langauge
            ).first()
            // Both plans and lockedPlans come from the first entry only; an empty availablePlans
            // list makes first() throw NoSuchElementException.
            val plans = availablePlans.first().plans
            val lockedPlans = availablePlans.first().lockedPlans

            // Without grouping, drop plans that are the lock trigger of a locked plan group they belong to
            val planFilter: List<PlanDetails> = if (!groupByType) {
                // Plan id 5 is dropped only when one locked group both lists 5 in plansIds and
                // names 5 as lockTriggerPlanId. A plan that is the trigger of a group not listing
                // it is kept.
                plans.filter { plan ->
                    !lockedPlans.any { lockedPlan ->
                        lockedPlan.plansIds.contains(plan.id) && lockedPlan.lockTriggerPlanId == plan.id
                    }
                }
            } else plans

            // Types other than the three below are grouped but left out of the split lists, though
            // they stay inside availablePlans; a type with no plans gives an empty list.
            planFilter.groupBy { it.type }.also {
                val domesticPlans = it[PlanType.VOICE_LOCAL]?.sortedWith(
                    PlanDetails.PlanSort.getComparator(PlanDetails.PlanSort.VALUE_SORT)
                ) ?: emptyList()
                val dataPlans = it[PlanType.DATA]?.sortedWith(
                    PlanDetails.PlanSort.getComparator(PlanDetails.PlanSort.VALUE_SORT)
                ) ?: emptyList()
                val intFlexPlans = it[PlanType.VOICE_INTERNATIONAL]?.sortedWith(
                    PlanDetails.PlanSort.getComparator(PlanDetails.PlanSort.VALUE_SORT)
                ) ?: emptyList()
                // emit runs once, inside also, after all three sorted lists are built.
                emit(
                    CombinedProductPlans(
                        product = selectedProduct,
                        products = products,
                        productAvailablePlans = availablePlans,
                        localPlans = domesticPlans,
                        dataPlans = dataPlans,
                        internationalPlans = intFlexPlans,
                        lockedPlans = lockedPlans,
                        savedPlans = savedPlans
                    )
                )
            }
        }.asResult()
    }
}
