/*
 * Builds a license activation body for Gson describing the machine (OS, version, fingerprint,
 * hostname, user hash), the product, key and account, and the release.
 */
package api.licensing

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers name only what they know; Gson skips null fields by
 * default, leaving them out of the JSON.
 */
data class LicenseActivationRequest(
    @field:SerializedName("os") val os: String? = null,
    @field:SerializedName("osVersion") val osVersion: String? = null,
    @field:SerializedName("fingerprint") val fingerprint: String? = null,
    @field:SerializedName("hostname") val hostname: String? = null,
    @field:SerializedName("userHash") val userHash: String? = null,
    @field:SerializedName("productId") val productId: String? = null,
    @field:SerializedName("key") val key: String? = null,
    @field:SerializedName("accountId") val accountId: String? = null,
    @field:SerializedName("releaseVersion") val releaseVersion: String? = null,
    @field:SerializedName("releaseChannel") val releaseChannel: String? = null,
    @field:SerializedName("releasePlatform") val releasePlatform: String? = null
)
