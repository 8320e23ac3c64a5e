/*
 * Builds the tourist plan list for a SIM by fetching the products for its ICCID, then the plans
 * available for those product codes and the MSISDN. Each product is paired with its matching plan,
 * and the pairs are sorted. The pairing and sorting run on the injected dispatcher, and the result
 * is exposed as a Resource2 flow.
 */
package com.dalnevan.uae.domain.usecases.plans

import devices.catalogue.CombinedPackPricePlans
import devices.catalogue.CombinedProduct
import devices.catalogue.ProductPlansList as PlanResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import app.remote.ProductApi
import resource.Resource2
import resource.toResource

class GetTouristPlansUseCase(
    private val productsRepository: ProductApi,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    fun getTouristPlans(iccid: String, msisdn: String): Flow<Resource2<PlanResult>> {
        // Each new product list starts a fresh plan request. transformLatest cancels any request
        // still running for an older list, so results always match the latest products. Codes 101
        // and 205 are sent as "101,205".
        return productsRepository.getProducts(iccid).transformLatest { products ->
            emitAll(
                productsRepository.getAvailablePlansByProduct(
                    null,
                    products.joinToString(",") { "${it.productCode}" },
                    msisdn,
                    null
                ).map { plans -> products to plans }
            )
        }.let { productPlansFlow ->
            productPlansFlow.map { (products, plans) ->
                PlanResult(products.mapNotNull { product ->
                    val plan = plans.firstOrNull { plan ->
                        plan.productCode == product.productCode
                    }
                    // Products with no plan for their code are dropped. If several plans share a
                    // code, only the first is used, with its first pack price. For example,
                    // products 101 and 205 with plans only for 101 give one CombinedProduct. In
                    // the sort below, compareValues places missing validities first.
                    if (plan == null) null
                    else CombinedProduct(
                        product = product,
                        rewardsCollection = plan.rewards,
                        combinedPackPricePlans = listOf(
                            CombinedPackPricePlans(
                                packPrice = plan.packPrices[0],
                                plans = plan.plans
                            )
                        )
                    )
                // Ordered by the validity of each product's first plan
                }.sortedWith { o1, o2 ->
                    compareValues(
                        o1.combinedPackPricePlans?.firstOrNull()?.plans?.firstOrNull()?.validity?.toInt(),
                        o2.combinedPackPricePlans?.firstOrNull()?.plans?.firstOrNull()?.validity?.toInt()
                    )
                })
            }
                .flowOn(coroutineDispatcher)
        }.toResource()

    }
}
