/*
 * Targets the push update endpoint by filling its template, in order, with the token value, the
 * push data's token type and its encoded push token. It then sends a JSON body describing the
 * device.
 */
package app.push

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.p_2
import com.sendbird.android.auth.internal.utils.y_2
import net.rentarex.ThrowingRequest
import okhttp3.RequestBody
import pushapi.PushEndpoint
import pushinfo.PushData
import pushinfo.PushDeviceInfo

internal class PushUpdateRequest(
    pushData: PushData,
    private val pushDeviceInfo: PushDeviceInfo,
    private val token: String?
) : ThrowingRequest {
    override val tag = token
    override val url = String.format(
        PushEndpoint.USERS_USERID_PUSH_UPDATE.publicUrl(),
        token?.let { y_2.e(it) },
        pushData.tokenType,
        y_2.e(pushData.token)
    )

    /**
     * A new JsonObject with the manufacturer and OS is built on each call, and p_2.k turns it into
     * the body.
     */
    override fun createBody(): RequestBody {
        return p_2.k(JsonObject().apply {
            addProperty("device_manufacturer", pushDeviceInfo.manufacturer)
            addProperty("device_os", pushDeviceInfo.os)
        })
    }
}
