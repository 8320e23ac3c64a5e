package api3

import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import com.dalnevan.uae.model.FlowInfo

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Immediate account termination and its flow status.
 */
interface TalviRexApi {

    /**
     * Terminate account immediately
     *
     * @param subscriberNumber Subscriber that needs to be terminated.
     * @param isPrimaryOnlyTermination Whether only the primary is terminated.
     */
    @FormUrlEncoded
    @POST("terminate/immediate_account_termination")
    suspend fun terminateAccount(
        @Field("number") subscriberNumber: String,
        @Field("is_primary_only_termination") isPrimaryOnlyTermination: Boolean
    ): Response<TalviRexResponse>

    /**
     * No number or account is sent, so nothing in this call picks whose flow status comes back.
     */
    @GET("me/flow_status")
    suspend fun getFlowStatus(): Response<FlowInfo>
}
