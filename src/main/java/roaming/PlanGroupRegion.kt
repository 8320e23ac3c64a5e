package roaming

import androidx.compose.runtime.Immutable

/**
 * A default instance is GCC_PP with empty data and voice lists.
 */
@Immutable
data class PlanGroupRegion(
    val regionType: RegionType = RegionType.GCC_PP,
    val dataPlan: List<RoamingPlanDetails> = emptyList(),
    val voicePlan: List<RoamingPlanDetails> = emptyList()
)
