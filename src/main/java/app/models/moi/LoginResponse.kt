/*
 * Holds a login reply with a data payload, a list of error strings and a success flag, and can be
 * read by both Gson and kotlinx.serialization.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization identifies this type by the fixed serial name rather than the Kotlin class
 * name.
 */
@Serializable
@SerialName("com.dalnevan.uae.domain.models.moi.LoginResponse")
data class LoginResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("errors")
    val errors: List<String>,
    @SerializedName("succeeded")
    val succeeded: Boolean
)
