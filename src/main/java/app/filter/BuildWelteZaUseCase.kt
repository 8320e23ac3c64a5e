/*
 * Builds a stream of roaming UI state results from three sources: once addons, VAS details and
 * country options have each emitted, every new emission rebuilds the state, reads two stored
 * values again and passes the result through toResultFlow.
 */
package app.filter

import android.content.Context
import app.datastore.DataStoreManager
import app.domain.AddonsApi
import app.domain.ObteRexApi
import app.result.Result2
import com.dalnevan.uae.model.AddonsDetails
import app.result.toResultFlow
import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class BuildWelteZaUseCase(
    private val servicesRepository: AddonsApi,
    private val countriesRepository: ObteRexApi,
    private val dataStoreManager: DataStoreManager,
    private val context: Context
) {
    fun buildState(): Flow<Result2<WelteZaUiState>> =
        combine(
            servicesRepository.fetchAddons(),
            servicesRepository.fetchValueAddedServices(),
            countriesRepository.fetchCountryOptions()
        ) { roamingDetails, vasDetails, countryList ->
            val services = (roamingDetails ?: AddonsDetails()).mergeVasDetails(vasDetails?.vasServices.orEmpty())
            // A stored true flag turns the request option off.
            val canRequestActPkg = !dataStoreManager.isOneCountryDataRoamingClicked().first()
            val requestCurrentPkgTs = dataStoreManager.getPlanRenewalDate().first()
            buildRoamingState(context, services, countryList.orEmpty(), canRequestActPkg, requestCurrentPkgTs)
        }.toResultFlow()
}
