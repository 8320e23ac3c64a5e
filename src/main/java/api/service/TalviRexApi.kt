/*
 * Retrofit form-encoded POST calls that share two endpoints,
 * terminate/schedule_account_termination and terminate/immediate_account_termination, and all
 * return TalviRexResponse. Each endpoint has a plain method and a WithNewPrimary method. The
 * caller picks the method, so the endpoint and whether new_primary_account is sent both follow
 * from that choice.
 */
package api.service

import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TalviRexApi {

    /**
     * Sends number and is_primary_only_termination as form fields; Retrofit writes the Boolean as
     * the text true or false.
     */
    @FormUrlEncoded
    @POST("terminate/schedule_account_termination")
    suspend fun scheduleTalviRex(
        @Field(value = "number") number: String,
        @Field(value = "is_primary_only_termination") isPrimaryOnlyTermination: Boolean,
    ): TalviRexResponse

    /**
     * Sends the same fields as scheduleTalviRex, but to the immediate endpoint.
     */
    @FormUrlEncoded
    @POST("terminate/immediate_account_termination")
    suspend fun immediateTalviRex(
        @Field(value = "number") number: String,
        @Field(value = "is_primary_only_termination") isPrimaryOnlyTermination: Boolean,
    ): TalviRexResponse

    /**
     * Uses the same endpoint as scheduleTalviRex and adds new_primary_account as an
     * extra field.
     */
    @FormUrlEncoded
    @POST("terminate/schedule_account_termination")
    suspend fun scheduleTalviRexWithNewPrimary(
        @Field(value = "number") number: String,
        @Field(value = "new_primary_account") newPrimaryAccount: String,
        @Field(value = "is_primary_only_termination") isPrimaryOnlyTermination: Boolean,
    ): TalviRexResponse

    /**
     * Uses the same endpoint as immediateTalviRex and adds new_primary_account as an
     * extra field.
     */
    @FormUrlEncoded
    @POST("terminate/immediate_account_termination")
    suspend fun immediateTalviRexWithNewPrimary(
        @Field(value = "number") number: String,
        @Field(value = "new_primary_account") newPrimaryAccount: String,
        @Field(value = "is_primary_only_termination") isPrimaryOnlyTermination: Boolean,
    ): TalviRexResponse
}
