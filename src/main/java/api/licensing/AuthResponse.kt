package api.licensing

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only sessionId and accessToken are non-null; expireDate is carried as a Double.
 */
data class AuthResponse(
    @field:c_2("session_id") var sessionId: Int,
    @field:c_2("user_id") var userId: String?,
    @field:c_2("access_token") var accessToken: String,
    @field:c_2("expire_token") var expireToken: String?,
    @field:c_2("expire_date") var expireDate: Double?,
    @field:c_2("user") var user: User?
) {
    /**
     * Only userId is non-null; the admin and service flags are nullable, so absent differs from
     * false.
     */
    data class User(
        @field:c_2("user_id") var userId: String,
        @field:c_2("user_type") var userType: String?,
        @field:c_2("first_name") var firstName: String?,
        @field:c_2("last_name") var lastName: String?,
        @field:c_2("middle_name") var middleName: String?,
        @field:c_2("email") var email: String?,
        @field:c_2("company_id") var companyId: String?,
        @field:c_2("is_admin") var isAdmin: Boolean?,
        @field:c_2("is_service") var isService: Boolean?
    )
}
