package api.licensing

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so callers name only the fields they have and the rest stay null.
 */
data class LicenseActivationRequest(
    @field:c_2("os") val os: String? = null,
    @field:c_2("osVersion") val osVersion: String? = null,
    @field:c_2("fingerprint") val fingerprint: String? = null,
    @field:c_2("hostname") val hostname: String? = null,
    @field:c_2("userHash") val userHash: String? = null,
    @field:c_2("productId") val productId: String? = null,
    @field:c_2("key") val key: String? = null,
    @field:c_2("accountId") val accountId: String? = null,
    @field:c_2("releaseVersion") val releaseVersion: String? = null,
    @field:c_2("releaseChannel") val releaseChannel: String? = null,
    @field:c_2("releasePlatform") val releasePlatform: String? = null
)
