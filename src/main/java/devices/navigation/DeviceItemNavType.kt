/*
 * Converts a DeviceItem route argument to and from JSON text.
 */
package devices.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.dalnevan.uae.feature.devices.domain.model.DeviceItem
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object DeviceItemNavType : NavType<DeviceItem>(isNullableAllowed = false) {
    /**
     * Yields null when the key is absent or holds JSON null.
     */
    override fun get(bundle: Bundle, key: String): DeviceItem? {
        return bundle.getString(key)?.let { Json.decodeFromString<DeviceItem?>(it) }
    }

    override fun parseValue(value: String): DeviceItem {
        return Json.decodeFromString(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: DeviceItem) {
        bundle.putString(key, Json.encodeToString(value))
    }

    /**
     * URI-encoding keeps quotes and slashes from breaking the route string; parseValue decodes the
     * URI first, then the JSON.
     */
    override fun serializeAsValue(value: DeviceItem): String {
        return Uri.encode(Json.encodeToString(value))
    }
}
