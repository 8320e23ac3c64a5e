/*
 * Retrofit service with four form-encoded POST calls over an immediate path and a scheduled path
 * under terminate. Each call sends the number and the is_primary_only_termination flag, and two of
 * them also send new_primary_account.
 */
package api2

import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * API Service to request account termination
 */
interface TalviRexApi {
    /**
     * This shares its path with terminateAccountWithNewPrimary but sends no new_primary_account
     * field.
     */
    @FormUrlEncoded
    @POST("terminate/immediate_account_termination")
    suspend fun terminateAccountImmediately(
        @Field("number") number: String,
        @Field("is_primary_only_termination") isPrimaryOnlyTermination: Boolean
    ): TalviRexResponse

    /**
     * Retrofit writes the Boolean field as the text true or false.
     */
    @FormUrlEncoded
    @POST("terminate/schedule_account_termination")
    suspend fun scheduleTalviRex(
        @Field("number") number: String,
        @Field("is_primary_only_termination") isPrimaryOnlyTermination: Boolean
    ): TalviRexResponse

    /**
     * Same endpoint as scheduleTalviRex; only the added new_primary_account field
     * differs.
     */
    @FormUrlEncoded
    @POST("terminate/schedule_account_termination")
    suspend fun scheduleTalviRexWithNewPrimary(
        @Field("number") number: String,
        @Field("new_primary_account") newPrimaryAccount: String,
        @Field("is_primary_only_termination") isPrimaryOnlyTermination: Boolean
    ): TalviRexResponse

    /**
     * This is the immediate counterpart of scheduleTalviRexWithNewPrimary and sends the same three
     * fields.
     */
    @FormUrlEncoded
    @POST("terminate/immediate_account_termination")
    suspend fun terminateAccountWithNewPrimary(
        @Field("number") number: String,
        @Field("new_primary_account") newPrimaryAccount: String,
        @Field("is_primary_only_termination") isPrimaryOnlyTermination: Boolean
    ): TalviRexResponse
}
