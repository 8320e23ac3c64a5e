/*
 * Fetches pending deliveries on the IO dispatcher. A reply that is not successful is thrown as an
 * HttpException into the flow. A successful reply's body, possibly null, is emitted once before
 * asResourceFlow wraps it.
 */
package delivery

import app.api.DeliveryApi
import com.dalnevan.uae.model.DeliveryInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import resource.Resource
import resource.asResourceFlow
import retrofit2.HttpException

/** The SIM deliveries still on their way to this number (deliveries/pending). */
class GetPendingDeliveryUseCase(private val deliveryApi: DeliveryApi) {
    operator fun invoke(mobileNumber: String): Flow<Resource<List<DeliveryInformation>?>> = flow {
        val response = deliveryApi.getPendingDeliveries(mobileNumber)
        if (!response.isSuccessful) throw HttpException(response)
        emit(response.body())
    }.flowOn(Dispatchers.IO).asResourceFlow()
}
