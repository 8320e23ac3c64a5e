package com.dalnevan.uae.domain.usecases.products

import app.domain.ProductApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.model.PackPrice
import com.dalnevan.uae.model.enums.PlanType
import devices.catalogue.CombinedPackPricePlans
import devices.catalogue.CombinedProduct
import devices.catalogue.ProductPlansList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Builds the plan catalogue for one SIN by combining its products with the plans, pack prices and
 * rewards available for them, running the work on the injected dispatcher.
 */
class GetMbProductPlansUseCase(
    private val productsRepository: ProductApi,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Each product list emitted for the SIN triggers one plans request carrying all its product
     * codes (codes 101 and 205 are sent as "101,205"). flatMapLatest drops a pending request when
     * a newer product list arrives, and the products stay paired with their response so the next
     * step can match them.
     */
    operator fun invoke(
        ban: String,
        sin: String,
        languageCode: String
    ): Flow<Response2<ProductPlansList>> = productsRepository.fetchProducts(
        simNumber = sin
    ).flatMapLatest { products ->
        productsRepository.fetchAvailableProductPlans(
            ban,
            products.joinToString(separator = ",") { it.productCode.toString() },
            languageCode,
            null
        ).map { response ->
            products to response
        }
    }.map { pair ->
        val (products, response) = pair
        // Products with no matching entry in the response are dropped, and the rest keep their
        // original order. With the pack sorting below, a two-plan pack at 50 comes before a
        // one-plan pack at 30, and one-plan packs at 30 and 40 keep that order.
        ProductPlansList(
            products = products.mapNotNull { product ->
                response.find { productAvailablePlans ->
                    productAvailablePlans.productCode == product.productCode
                }?.let { productAvailablePlans ->
                    // Packs with more plans first, then by lowest total price
                    val packPricePlans = productAvailablePlans.packPrices
                        .sortedWith(
                            compareByDescending<PackPrice> { it.planIdentification.size }
                                .thenBy { it.packagePrice.totalPrice.totalPrice })
                        .mapNotNull { packPrice ->
                            val plans = packPrice.planIdentification.mapNotNull { identification ->
                                productAvailablePlans.plans.find { plan -> plan.id == identification }
                            }
                            // A pack is kept only if every referenced plan id was found: ids [A,
                            // B] with only A present gives 1 versus 2, so the pack is dropped.
                            if (plans.size == packPrice.planIdentification.size) {
                                // Broadband device plans first
                                CombinedPackPricePlans(packPrice, plans.sortedWith(
                                    compareByDescending { it.type == PlanType.BROADBAND_DEVICE }
                                ))
                            } else null
                        }
                    // A product whose packs were all dropped is still included, with an empty pack
                    // list.
                    CombinedProduct(
                        product = product,
                        rewardsCollection = productAvailablePlans.rewards,
                        combinedPackPricePlans = packPricePlans
                    )
                }
            }
        )
    }.flowOn(coroutineDispatcher).asResult()
}
