/*
 * Decodes a login reply into LoginData plus errors and a succeeded flag; those two are private, so
 * outside code reads only data.
 */
package app.moi.model

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class LoginResponse(@SerializedName("data") val data: LoginData,
                         @SerializedName("errors") private val errors: List<String>,
                         @SerializedName("succeeded") private val succeeded: Boolean
)
