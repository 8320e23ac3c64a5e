/*
 * Declares one lookup by order id that emits a mutable ArrayList rather than a read-only List.
 */
package app.remote

import com.dalnevan.uae.model.DeliveryInformation
import kotlinx.coroutines.flow.Flow

interface DeliveryApi {
    fun getDeliveryInformation(orderId: String): Flow<ArrayList<DeliveryInformation>>
}
