/*
 * Exposes the repository's location-update submission for a mobile number and coordinates as a
 * Flow of Result2 that carries no data beyond Unit.
 */
package app.recharge

import app.domain.CustomerDataApi
import app.result.Result2
import app.result.toResultFlow
import kotlinx.coroutines.flow.Flow

class NearbyStoresUseCase(private val meRepository: CustomerDataApi) {

    fun getNearbyStores(
        mobileNumber: String,
        latitude: Double,
        longitude: Double,
        forceRefresh: Boolean
    ): Flow<Result2<Unit>> {
        return meRepository.submitLocationUpdate(mobileNumber, latitude, longitude, forceRefresh).toResultFlow()
    }
}
