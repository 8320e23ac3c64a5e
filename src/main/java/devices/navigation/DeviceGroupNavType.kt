/*
 * Carries a DeviceGroup through navigation as JSON text; the Bundle stores it unescaped, but
 * serializeAsValue URI-encodes route values and parseValue decodes them again, so characters such
 * as slashes or braces survive the route.
 */
package devices.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.dalnevan.uae.feature.devices.domain.model.DeviceGroup
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object DeviceGroupNavType : NavType<DeviceGroup>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): DeviceGroup? {
        // Returns null when the key is absent rather than decoding.
        return Json.decodeFromString<DeviceGroup?>(
            bundle.getString(key) ?: return null
        )
    }

    override fun parseValue(value: String): DeviceGroup {
        return Json.decodeFromString<DeviceGroup>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: DeviceGroup) {
        bundle.putString(key, Json.encodeToString(value))
    }

    override fun serializeAsValue(value: DeviceGroup): String {
        return Uri.encode(Json.encodeToString(value))
    }
}
