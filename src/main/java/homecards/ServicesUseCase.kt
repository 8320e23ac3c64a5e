package homecards

import app.cardactions.ServicesUiState
import app.remote.ValueAddedServicesApi
import app.result.Result2
import app.result.toResultFlow
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The home services card's state, built from the account's add-ons. */
class ServicesUseCase(private val repository: ValueAddedServicesApi) {
    fun observe(): Flow<Result2<ServicesUiState>> =
        repository.getAddons()
            .map { ServicesUiState(combinedAddonsDetails = it, canShowServices = true, lastFetch = Instant.now()) }
            .toResultFlow()
}
