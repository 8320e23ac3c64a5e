package app.location

import java.util.Locale

/**
 * Configuration for the Geocoder.
 */
data class GeocoderConfig(
    val locale: Locale = Locale.getDefault()
)
