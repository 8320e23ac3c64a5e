/*
 * After waiting delayMillis, asks the network client to increment one meter attribute for a
 * product and device. Any exception during the delay or the call is caught and ignored. On
 * success, a preference flag is set, but only when the attribute's type lookup returns 1.
 */
package app.license

import api.licensing.IncrementAttributesRequest
import api.licensing.MeterAttribute
import app.network.NetworkClient
import kotlinx.coroutines.delay

class MeterAttributeIncrementer(private val delayMillis: Long, private val client: NetworkClient, private val attributeValue: MeterAttribute, private val attributeName: String, private val attributeProductId: String, private val attributeDeviceId: String, private val store: LicenseManager) {
    suspend fun incrementMeterAttribute() {
        val result = runCatching {
            delay(delayMillis)
            client.incrementAttributes(attributeValue.id, IncrementAttributesRequest(attributeName, attributeProductId, attributeDeviceId))
        }
        if (result.isSuccess) {
            // Other attribute types still get incremented on the server but leave the flag unset.
            if (attributeValue.findTypeByName() == 1) {
                store.preferences
                    .setTrue("com.calnevia.live.KEY_DEVICE_METER_ATTRIBUTE_INCREMENTED")
            }
        }
    }
}
