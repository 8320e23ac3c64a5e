/*
 * Builds a multipart request that uploads a user's profile image to the users endpoint for userId.
 * The file is sent as the profile_file part, next to a nickname parameter.
 */
package app.user.profile

import api.ApiEndpoint
import com.sendbird.android.auth.internal.utils.c
import com.sendbird.android.auth.internal.utils.y_2
import exception.ApiException
import java.io.File
import app.network2.MultipartBuilder
import okhttp3.RequestBody
import net.rentarex.ThrowingRequest

class ProfileImageRequest(
    private val nickname: String?,
    private val profileFile: File,
    override val userId: String?
) : ThrowingRequest {

    /**
     * If userId is null, let yields null, and String.format writes the text null into the path.
     */
    override val url: String = String.format(ApiEndpoint.USERS_USERID.publicUrl(), userId?.let { y_2.e(it) })

    @Throws(ApiException::class)
    override fun createBody(): RequestBody? {
        val params = HashMap<String, Any?>()
        params.c("nickname", nickname)
        return MultipartBuilder.buildMultipartBody(
            fileToUpload = profileFile,
            params = params,
            partName = "profile_file"
        )
    }
}
