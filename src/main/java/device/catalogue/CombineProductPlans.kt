/*
 * Bundles an optional product, a product list, available plans, local, data and international plan
 * lists, locked plans and optional saved plans into one immutable value.
 */
package device.catalogue

import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.LockedPlanDetails
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.SavedPlans

data class CombineProductPlans(
    val product: Product?,
    val products: List<Product>,
    val productAvailablePlans: List<ProductAvailablePlans>,
    val localPlans: List<PlanDetails>,
    val dataPlans: List<PlanDetails>,
    val internationalPlans: List<PlanDetails>,
    val lockedPlans: List<LockedPlanDetails>,
    val savedPlans: SavedPlans?
)
