/*
 * Converts a Device route argument to JSON text: plain JSON in a Bundle, URI-encoded JSON in a
 * route string.
 */
package devices.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.dalnevan.uae.feature.devices.domain.model.Device
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object DeviceNavType : NavType<Device>(isNullableAllowed = false) {
    /**
     * A missing key gives null rather than throwing.
     */
    override fun get(bundle: Bundle, key: String): Device? {
        return bundle.getString(key)?.let { Json.decodeFromString<Device?>(it) }
    }

    /**
     * Reverses serializeAsValue by URI-decoding first and then parsing the JSON; malformed text
     * makes decoding throw.
     */
    override fun parseValue(value: String): Device {
        return Json.decodeFromString(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: Device) {
        bundle.putString(key, Json.encodeToString(value))
    }

    override fun serializeAsValue(value: Device): String {
        return Uri.encode(Json.encodeToString(value))
    }
}
