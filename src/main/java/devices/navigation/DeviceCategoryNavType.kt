/*
 * Encodes DeviceCategory as JSON so navigation can carry it: put and get keep plain JSON in a
 * Bundle, while serializeAsValue URI-encodes it for the route string and parseValue reverses that.
 */
package devices.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import devicedto.DeviceCategory
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object DeviceCategoryNavType : NavType<DeviceCategory>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): DeviceCategory? {
        // A missing key returns null before decoding is attempted.
        return Json.decodeFromString<DeviceCategory?>(
            bundle.getString(key) ?: return null
        )
    }

    override fun parseValue(value: String): DeviceCategory {
        return Json.decodeFromString<DeviceCategory>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: DeviceCategory) {
        bundle.putString(key, Json.encodeToString(value))
    }

    override fun serializeAsValue(value: DeviceCategory): String {
        return Uri.encode(Json.encodeToString(value))
    }
}
