/*
 * Builds a flow of device availability for a phone number by fetching product plans and mapping
 * them through toAvailability into a BrandCatalogue, wrapped by asResult. One of three paths runs.
 * A replacement uses the caller's deviceProduct directly. Otherwise the account's saved plans
 * supply the product code and, through extractPlanIds, the ids used as capacity. When hasZension
 * is set, those ids also query the Zension timeline, which is merged into each result.
 */
package com.dalnevan.uae.domain.usecases.products

import android.text.TextUtils
import app.domain.PaymentApi
import app.domain.PlansApi
import app.domain.ProductApi
import app.mapping.toAvailability
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.SavedPlans
import com.dalnevan.uae.model.enums.PlanType
import devices.catalogue.BrandCatalogue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class GetPhoneDevicesUseCase(
    private val productsRepository: ProductApi,
    private val paymentsRepository: PaymentApi,
    private val plansRepository: PlansApi
){

    /**
     * Only the first entry of numbersPlans is read, and plans of any other type are dropped; a
     * null or empty list, or null plans, yields an empty list. For example DATA id 4 and
     * VOICE_LOCAL id 9 give [4, 9].
     */
    private fun extractPlanIds(savedPlans: SavedPlans): List<Int> = savedPlans
        .numbersPlans
        ?.firstOrNull()
        ?.plans
        ?.filter {
            it.type == PlanType.DATA || it.type == PlanType.VOICE_LOCAL || it.type == PlanType.VOICE_INTERNATIONAL
        }
        ?.map { it.id } ?: emptyList()

    fun getPhoneDevices(
        number: String,
        accountId: String,
        deviceProduct: Product?,
        region: String,
        hasZension: Boolean,
        isReplacemnet : Boolean    ): Flow<Response2<BrandCatalogue>> {

        // The replacement path never reads saved plans, so capacity and the timeline are passed as
        // null and the product is the caller's deviceProduct.
        if(isReplacemnet){
            val productPlans: Flow<ProductAvailablePlans> = productsRepository.fetchProductPlan(
                number = number,
                productCode = deviceProduct?.productCode.toString(),
                region = region
            )

            return productPlans.map {
                it.toAvailability(capacity = null, product = deviceProduct, zensionDetailTimeline = null)
            }.asResult()
        }

        if (hasZension) {
            // flatMapLatest cancels the inner plan and timeline flows whenever saved plans emit
            // again, so only the newest saved plans shape the output.
            return plansRepository.fetchSavedPlans(accountId = accountId, number = number)
                .flatMapLatest { savedPlans ->
                    val ids = extractPlanIds(savedPlans = savedPlans)

                    // Combined Flow to fetch product plans and Zension timeline in parallel
                    val planFlow = productsRepository
                        .fetchProductPlan(number = number, productCode = savedPlans.product.productCode.toString(), region = region)

                    // Ids are joined with commas, so [4, 9] is sent as "4,9", the same ids that go
                    // in as capacity.
                    val timelineFlow = paymentsRepository.fetchZensionTimeline(number = number, ids = TextUtils.join(",", ids), productCode = savedPlans.product.productCode, null)

                    // Usar combine para esperar a que ambos flows emitan valores
                    combine(planFlow, timelineFlow) { productPlans, timeline ->
                        productPlans.toAvailability(capacity = ids,
                            product = savedPlans.product,
                            zensionDetailTimeline = timeline.zensionTimeLines)
                    }
                }.asResult()
        } else {
            // The same saved-plans path without the timeline: each product plans emission is
            // mapped on its own with a null timeline.
            return plansRepository.fetchSavedPlans(accountId = accountId, number = number)
                .flatMapLatest { savedPlans ->
                    val ids = extractPlanIds(savedPlans = savedPlans)

                    // Flow for device plans
                    productsRepository
                        .fetchProductPlan(number = number, productCode = savedPlans.product.productCode.toString(), region = region)
                        .map { productPlans ->
                            productPlans.toAvailability(
                                capacity = ids,
                                product = savedPlans.product,
                                zensionDetailTimeline = null)
                        }
                }.asResult()
        }
    }
}
