/*
 * Builds the roaming-pack picker list from the popular-countries feed, narrowed by roaming region
 * when one is given. With a region, the roaming plan offer and the country list are fetched as two
 * flows and combined. A country is kept only when its ISO3 code appears in a region of the same
 * RegionType. Each kept country gets its flag set in place, and toResultFlow wraps the result.
 */
package app.domain.countries

import android.content.Context
import android.text.TextUtils
import app.domain.ObteRexApi
import app.domain.PlansApi
import app.result.Result2 as ResultState
import app.result.toResultFlow
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.CountryFlagResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import roaming.RegionType
import java.util.Locale

/**
 * Roaming-pack country picker list.
 */
class GetCountryRoamingRateListUseCase(
    private val plansRepository: PlansApi,
    private val countriesRepository: ObteRexApi,
    private val context: Context,
) {
    fun getRoamingRateList(roamingRegionId: Int?): Flow<ResultState<List<Country>>> {
        // No region given: the country list with flags set, unfiltered.
        if (roamingRegionId == null) {
            val language = Locale.getDefault().language
            return countriesRepository.fetchPopularCountries(language)
                .map { countries ->
                    countries?.forEach { country ->
                        country.flagUds = CountryFlagResolver.getFlagResource(context, country.code)
                    }
                    countries
                }
                .toResultFlow()
        }

        // Only these four plan types are requested, and their values are sent as one comma-joined
        // string.
        val roamingPlanTypes = listOf(
            PlanType.DATA_ROAMING.value,
            PlanType.VOICE_OUT_ROAMING.value,
            PlanType.ROAMING_PASS_DATA.value,
            PlanType.ROAMING_PASS_VOICE.value,
        )

        val plansFlow = plansRepository.fetchAvailableRoamingPlans(TextUtils.join(",", roamingPlanTypes))
        val countriesFlow = countriesRepository.fetchPopularCountries(Locale.getDefault().language)

        // combine re-runs this block with the latest value of each flow whenever either one emits.
        // A null plan response leaves allowedCodes empty, so every country is filtered out, while
        // a null country list yields null.
        return combine(plansFlow, countriesFlow) { availableRoamingPlansDto, roamingCountries ->
            val allowedCodes = mutableListOf<String>()
            availableRoamingPlansDto?.regions?.forEach { region ->
                if (regionOf(region.id) == regionOf(roamingRegionId)) {
                    allowedCodes.addAll(region.countries)
                }
            }

            roamingCountries
                ?.filter { allowedCodes.contains(it.codeISO3) }
                ?.also { countries ->
                    countries.forEach { country ->
                        country.flagUds = CountryFlagResolver.getFlagResource(context, country.code)
                    }
                }
        }.toResultFlow()
    }

    /**
     * Ids 7 and 9 map to GCC_PP and every other id maps to OUT_ZONE, so any two ids outside that
     * pair compare equal.
     */
    private fun regionOf(id: Int): RegionType = when (id) {
        7, 9 -> RegionType.GCC_PP
        else -> RegionType.OUT_ZONE
    }
}
