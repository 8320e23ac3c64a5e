/*
 * Pairs one required pack price with the list of plans under it.
 */
package devices.catalogue

import com.dalnevan.uae.model.PackPrice
import com.dalnevan.uae.model.PlanDetails

data class CombinedPackPricePlans(
    val packPrice: PackPrice,
    val plans: List<PlanDetails>,
)
