/*
 * Immutable display state for a mobile broadband card. It carries the device IMEI and number, a
 * named location with coordinates and an image, optional plan details, and loading, fetching and
 * failure flags, with cache fields overriding BaseUiState.
 */
package app.cardactions

import androidx.compose.runtime.Immutable
import com.dalnevan.uae.model.PlanExtraDetails
import java.time.Instant
import app.ui.BaseUiState

@Immutable
data class MobileBroadbandUiState(
    val imei: String = "",
    val number: String = "",
    val locationName: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val imageUrl: String = "",
    val deviceDetails: PlanExtraDetails? = null,
    val isLocationDetailsNotEmpty: Boolean = false,
    val loading: Boolean = false,
    override val isFetching: Boolean = false,
    override val cacheValidity: Int = 60 * 60,
    override val lastFetch: Instant? = null,
    val failed: Boolean = false,
) : BaseUiState()
