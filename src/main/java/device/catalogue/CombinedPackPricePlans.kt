/*
 * Pairs one non-null pack price with a list of plan details.
 */
package device.catalogue

import com.dalnevan.uae.model.PackPrice
import com.dalnevan.uae.model.PlanDetails

data class CombinedPackPricePlans(val packPrice: PackPrice, val plans: List<PlanDetails>)
