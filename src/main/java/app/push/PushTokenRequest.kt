/*
 * Fills the push endpoint template with the token value, encoded by y_2.e when non-null, and uses
 * that value as the tag.
 */
package app.push

import com.sendbird.android.auth.internal.utils.y_2
import net.rentarex.ParamsBodyRequest
import pushapi.PushEndpoint

internal class PushTokenRequest(
    private val token: String?
) : ParamsBodyRequest {
    override val tag = token
    override val url = String.format(PushEndpoint.USERS_USERID_PUSH.publicUrl(), token?.let { y_2.e(it) })
}
