/*
 * Models a login request body for Gson: a single nullable "credentials" object holding a nullable
 * email and password.
 */
package api.licensing

import com.google.gson.annotations.SerializedName

data class AuthRequest(
    @field:SerializedName("credentials") val credentials: Credentials?
) {
    data class Credentials(
        @field:SerializedName("email") val email: String?,
        @field:SerializedName("password") val password: String?
    )
}
