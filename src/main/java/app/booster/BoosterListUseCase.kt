/*
 * Builds the booster list for one plan type and marks which boosters are recommended. The product
 * lookup for the current account drives everything. Through flatMapLatest, each new product
 * emission restarts a combined pair of booster requests keyed on the SIM's mobile number. When
 * both lists arrive, each booster is flagged, the list is mapped to booster items, and the result
 * is wrapped with asResourceFlow.
 */
package app.booster

import app.mapper.toBoosterItems
import app.remote.BoosterApi
import app.remote.ProductApi
import resource.asResourceFlow
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.NumberStore
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Use case to fetch the booster list for a plan type, with recommended boosters marked.
 */
class BoosterListUseCase(
    private val boosterRepository: BoosterApi,
    private val productsRepository: ProductApi
) {

    private fun productResponseFlow() = productsRepository.getProduct(
        currentProductCode
    )

    // Tourists asking for data boosters get the unlimited plan filter.
    private fun unlimitedPlan(customerSegment: CustomerSegment?, type: Int): String? =
        if (customerSegment == CustomerSegment.TOURISTS && type == PlanType.DATA.value)
            "IsUnlimited"
        else
            null

    private fun phoneNumber(): String = NumberStore.getSimDetails().mobileNumber2.number


    /**
     * This is the fallback recommendation: it is true when the booster's value equals the
     * configured default for DATA, VOICE_INTERNATIONAL or VOICE_LOCAL, and any other type yields
     * false.
     */
    private fun matchesUsage(type: Int, value: Float): Boolean {
        return when (type) {
            PlanType.DATA.value -> {
                value == AppConfig.getInstance().config.defaultDataBooster
            }

            PlanType.VOICE_INTERNATIONAL.value -> {
                value == AppConfig.getInstance().config.defaultIntlBooster
            }

            PlanType.VOICE_LOCAL.value -> {
                value == AppConfig.getInstance().config.defaultLocalBooster
            }

            else -> {
                false
            }
        }
    }

    /**
     * The code is read on every access, so it follows whichever SIM NumberStore currently holds.
     */
    val currentProductCode
        get() = NumberStore.getSimDetails().accountNumber

    fun getBoosterRepository(): BoosterApi {
        return boosterRepository
    }

    fun getBoosters(type: Int) = productResponseFlow()
        .flatMapLatest { productResponse ->
            val mobileSuffix = phoneNumber()
            // The plan filter is non-null only for tourist data requests; otherwise the details
            // call gets no plan filter.
            val plan = unlimitedPlan(productResponse.product?.productCategory, type)
            combine(
                boosterRepository.getBoosterDetails(mobileSuffix, type, plan),
                boosterRepository.getRecommendedBoosters(mobileSuffix, type)
            ) { boosters, recommendedBoosters ->
                boosters.forEach {
                    val recommendedBooster = recommendedBoosters.booster
                    // A match on the recommended booster's id wins; otherwise the default-value
                    // check decides, so several boosters can end up flagged.
                    when {
                        recommendedBooster != null && it.id == recommendedBooster.id -> {
                            it.isRecommended = true
                        }

                        else -> {
                            it.isRecommended = matchesUsage(type, it.value)
                        }
                    }

                }
                boosters.toBoosterItems()
            }

        }.asResourceFlow()
}
