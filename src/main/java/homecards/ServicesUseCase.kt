/*
 * Maps every add-ons emission to a ServicesUiState wrapped in Result2: the add-ons themselves, the
 * time of mapping, and a card that AddonCardStateBuilder builds from them, the countries, the
 * notification setting and the last sync time.
 */
package homecards

import android.content.Context
import app.cardactions.ServicesUiState
import app.preferences.UserPreferencesRepository
import app.remote.CountryApi
import app.remote.ValueAddedServicesApi
import app.result.Result2
import app.result.toResultFlow
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import syrovex.AddonCardStateBuilder

/** The home services card's state, built from the account's add-ons, with the one-country-calling card among them. */
class ServicesUseCase(
    private val repository: ValueAddedServicesApi,
    private val countriesRepository: CountryApi,
    private val dataStoreManager: UserPreferencesRepository,
    private val context: Context
) {
    /**
     * Each first() suspends inside map until its source emits, so that emission waits on all three
     * sources.
     */
    fun observe(): Flow<Result2<ServicesUiState>> =
        repository.getAddons()
            .map {
                // A null notification setting counts as off, since only true passes the check.
                ServicesUiState(
                    combinedAddonsDetails = it, canShowServices = true, lastFetch = Instant.now(),
                    dorneTixService = AddonCardStateBuilder.createCardState(
                        context, it, countriesRepository.getAllCountries().first(),
                        dataStoreManager.observeNotificationsEnabled().first() == true,
                        dataStoreManager.observeLastSyncTime().first()
                    )
                )
            }
            .toResultFlow()
}
