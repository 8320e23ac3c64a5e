package app.filter

import android.content.Context
import app.datastore.DataStoreManager
import app.domain.AddonsApi
import app.domain.ObteRexApi
import app.result.Result2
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
    /**
     * combine emits only after all three sources have emitted. The stored package flags are read
     * once per emission, so changing them alone triggers no new state.
     */
    fun buildState(): Flow<Result2<WelteZaUiState>> =
        combine(
            servicesRepository.fetchAddons(),
            servicesRepository.fetchValueAddedServices(),
            countriesRepository.fetchCountryOptions()
        ) { roamingDetails, vasDetails, countryList ->
            val services = roamingDetails.mergeVasDetails(vasDetails.vasServices)
            val canRequestActPkg = dataStoreManager.canRequestCurrentPkg().first()
            val requestCurrentPkgTs = dataStoreManager.requestCurrentPkgTimestamp().first()
            buildRoamingState(context, services, countryList, canRequestActPkg, requestCurrentPkgTs)
        }.toResultFlow()
}
