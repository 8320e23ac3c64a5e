package app.api

import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import com.dalnevan.uae.model.FlowInfo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * These paths have no leading slash, so they resolve under the base URL's path. The Boolean field
 * is form-encoded as its text, "true" or "false".
 */
interface TalviRexApi {
    /**
     * POST terminate/immediate_account_termination
     *
     * Requests immediate account termination.
     *
     * @param number The number to terminate.
     * @param isPrimaryOnlyTermination Indicates whether only the primary line should be terminated.
     */
    @FormUrlEncoded
    @POST("terminate/immediate_account_termination")
    suspend fun immediateTermination(
        @Field("number") number: String,
        @Field("is_primary_only_termination") isPrimaryOnlyTermination: Boolean
    ): Response<TalviRexResponse>

    /**
     * GET me/flow_status
     *
     * Retrieves the current flow status.
     */
    @GET("me/flow_status")
    suspend fun getFlowStatus(): Response<FlowInfo>
}
