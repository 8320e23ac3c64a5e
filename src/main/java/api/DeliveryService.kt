/*
 * Returns the pending deliveries for one customer id as an ArrayList inside Retrofit's Response,
 * using a DeliveryApi proxy made in the constructor.
 */
package api

import app.api.DeliveryApi
import com.dalnevan.uae.model.DeliveryInformation
import retrofit2.Response
import retrofit2.Retrofit

class DeliveryService(retrofit: Retrofit) {

    private val api: DeliveryApi = retrofit.create(DeliveryApi::class.java)

    suspend fun getDeliveryInformation(customerId: String): Response<ArrayList<DeliveryInformation>> =
        api.getPendingDeliveries(customerId)
}
