package api.licensing

import com.google.gson.annotations.SerializedName as c_2

/**
 * Credentials and each of its fields are nullable, so none is required here.
 */
data class AuthRequest(
    @field:c_2("credentials") val credentials: Credentials?
) {
    data class Credentials(
        @field:c_2("email") val email: String?,
        @field:c_2("password") val password: String?
    )
}
