/*
 * Gson-mapped license record: Base64 payload, its signature and an encoded public key, under
 * snake_case JSON names.
 */
package app.license

import com.google.gson.annotations.SerializedName

data class License(
        @SerializedName("payload_b64")
        val payloadB64: String,
        @SerializedName("signature")
        val signature: String,
        @SerializedName("enc_public_key")
        val encodedPublicKey: String
)
