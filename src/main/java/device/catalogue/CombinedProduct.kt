/*
 * Groups a non-null product and a rewards collection with a list of CombinedPackPricePlans
 * entries.
 */
package device.catalogue

import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.RewardsCollection

data class CombinedProduct(val product: Product, val rewardsCollection: RewardsCollection,
                            val combinedPackPricePlans: List<CombinedPackPricePlans>)
