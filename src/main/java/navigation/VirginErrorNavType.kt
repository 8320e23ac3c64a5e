/*
 * Round-trips a nullable VirginError through navigation arguments as JSON text: bundles hold it
 * raw, route strings hold it URI-encoded.
 */
package navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.dalnevan.uae.core.domain.model.VirginError
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** Carries a [VirginError] route argument as JSON, like the other route nav types. */
class VirginErrorNavType : NavType<VirginError?>(isNullableAllowed = true) {
    /**
     * A missing key gives null without any decoding.
     */
    override fun get(bundle: Bundle, key: String): VirginError? =
        bundle.getString(key)?.let { Json.decodeFromString<VirginError?>(it) }

    /**
     * Decodes the URI-encoded form that serializeAsValue produces.
     */
    override fun parseValue(value: String): VirginError? = Json.decodeFromString(Uri.decode(value))

    override fun put(bundle: Bundle, key: String, value: VirginError?) {
        bundle.putString(key, Json.encodeToString(value))
    }

    override fun serializeAsValue(value: VirginError?): String = Uri.encode(Json.encodeToString(value))

    companion object {
        // Shared instance, so each route reuses one nav type.
        val instance = VirginErrorNavType()
    }
}
