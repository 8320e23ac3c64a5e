/*
 * Reads a delivery receipt payload; updated is parsed again on every access, and a missing updated
 * object yields an empty map.
 */
package app.command

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.auth.internal.utils.getLongMap
import core.BaseCommand
import net.rentarex.CommandType

class DeliveryReceiptCommand(payload: String): BaseCommand(CommandType.DLVR, payload) {
    val updated: Map<String, Long>
        get() = payloadJson.getJsonObjectOrDefault("updated", JsonObject()).getLongMap()
}
