/*
 * Reads the flow status and submits an account termination request through a TalviRexApi proxy
 * created on first use.
 */
package app.api

import api3.TalviRexApi
import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import com.dalnevan.uae.model.FlowInfo
import retrofit2.Response
import retrofit2.Retrofit

class TalviRexApiClient(retrofit: Retrofit) {

    private val service: Lazy<TalviRexApi> = lazy { retrofit.create(TalviRexApi::class.java) }

    suspend fun getFlowInfo(): Response<FlowInfo> {
        return api.getFlowStatus()
    }

    private val api get() = service.value

    /**
     * header and isTerminated reach terminateAccount unchanged, and the answer arrives as a raw
     * Response to inspect.
     */
    suspend fun submitTalviRex(header: String, isTerminated: Boolean): Response<TalviRexResponse> {
        return api.terminateAccount(header, isTerminated)
    }
}
