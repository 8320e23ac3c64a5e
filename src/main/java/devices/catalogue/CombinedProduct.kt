/*
 * Joins a required product and its rewards collection with its pack-price groups of plans.
 */
package devices.catalogue

import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.RewardsCollection

data class CombinedProduct(
    val product: Product,
    val rewardsCollection: RewardsCollection,
    val combinedPackPricePlans: List<CombinedPackPricePlans>,
)
