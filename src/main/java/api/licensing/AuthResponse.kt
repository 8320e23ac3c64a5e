/*
 * Models the login reply read through Gson: a session id, an access token and optional expiry
 * values, plus a nested User record with name, company and role flags.
 */
package api.licensing

import com.google.gson.annotations.SerializedName

/**
 * Gson does not check Kotlin nullability, so an absent access_token can leave null in accessToken,
 * and an absent session_id reads as 0.
 */
data class AuthResponse(
    @field:SerializedName("session_id") var sessionId: Int,
    @field:SerializedName("user_id") var userId: String?,
    @field:SerializedName("access_token") var accessToken: String,
    @field:SerializedName("expire_token") var expireToken: String?,
    @field:SerializedName("expire_date") var expireDate: Double?,
    @field:SerializedName("user") var user: User?
) {
    /**
     * Only userId is non-null here; the admin and service flags are nullable, so an absent key
     * gives null rather than false.
     */
    data class User(
        @field:SerializedName("user_id") var userId: String,
        @field:SerializedName("user_type") var userType: String?,
        @field:SerializedName("first_name") var firstName: String?,
        @field:SerializedName("last_name") var lastName: String?,
        @field:SerializedName("middle_name") var middleName: String?,
        @field:SerializedName("email") var email: String?,
        @field:SerializedName("company_id") var companyId: String?,
        @field:SerializedName("is_admin") var isAdmin: Boolean?,
        @field:SerializedName("is_service") var isService: Boolean?
    )
}
