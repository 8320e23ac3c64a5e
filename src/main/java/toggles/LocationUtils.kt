package toggles

import com.dalnevan.uae.util.AppConfig

/** The location feature toggle: the business config's geolocation check switch. */
object LocationUtils {
    fun isLocationFeatureToggleEnabled(): Boolean = AppConfig.getInstance().getConfig().isGeolocationCheckEnabled()
}
