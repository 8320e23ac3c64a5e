/*
 * Maps each broadband-details emission into the mobile broadband card's UI state, using 0.0 or
 * empty strings wherever location or device fields are missing. The phone number comes from the
 * current SIM, not from the fetched details. A null emission passes through as null before
 * toResultFlow wraps the flow.
 */
package app.home.domain

import app.cardactions.MobileBroadbandUiState
import com.dalnevan.uae.model.MobileBroadbandDetails
import com.dalnevan.uae.util.SimDetailsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.domain.BroadbandApi
import app.result.Result2
import app.result.toResultFlow
import java.time.Instant

class BuildMobileBroadbandUseCase(private val mobileBroadbandRepository: BroadbandApi) {

    operator fun invoke(): Flow<Result2<MobileBroadbandUiState>> =
        mobileBroadbandRepository.fetchBroadbandDetails()
            .map { it?.let { details ->
                MobileBroadbandUiState(
                    imei = details.imei,
                    number = getSimShortNumber().orEmpty(),
                    locationName = details.deviceDetails?.area ?: "",
                    lat = details.location?.latitude ?: 0.0,
                    lng = details.location?.longitude ?: 0.0,
                    imageUrl = details.deviceDetails?.imageURL ?: "",
                    deviceDetails = details.deviceDetails,
                    isLocationDetailsNotEmpty = details.hasCoordinates(),
                    loading = false,
                    lastFetch = Instant.now(),
                )
            } }
            .toResultFlow()
}

/**
 * Null when there is no current SIM or it has no mobileNumber2; the caller then uses an empty
 * string.
 */
private fun getSimShortNumber(): String? =
    SimDetailsHelper.getCurrentSimDetails()?.mobileNumber2?.shortNumberWithSpacing

/**
 * Only latitude is tested, so longitude is not checked here.
 */
private fun MobileBroadbandDetails.hasCoordinates(): Boolean = location?.latitude != null
