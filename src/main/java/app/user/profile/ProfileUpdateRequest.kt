/*
 * Builds a JSON request that updates a user's nickname, profile URL and preferred languages. Each
 * value is added under its snake_case key through c, and k then turns the object into the request
 * body.
 */
package app.user.profile

import api.ApiEndpoint
import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.c
import com.sendbird.android.auth.internal.utils.k
import com.sendbird.android.auth.internal.utils.y_2
import okhttp3.RequestBody
import net.rentarex.ThrowingRequest

class ProfileUpdateRequest(
    private val nickname: String?,
    private val profileUrl: String?,
    private val preferredLanguages: List<String>?,
    override val userId: String?
) : ThrowingRequest {

    override val url: String = String.format(ApiEndpoint.USERS_USERID.publicUrl(), userId?.let { y_2.e(it) })

    /**
     * A new JsonObject is made on each call, so repeated calls produce separate bodies from the
     * same constructor values.
     */
    override fun createBody(): RequestBody? {
        val requestData = JsonObject()
        requestData.c("nickname", nickname)
        requestData.c("profile_url", profileUrl)
        requestData.c("preferred_languages", preferredLanguages)

        return requestData.k()
    }
}
