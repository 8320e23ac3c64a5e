/*
 * Reads the current flow status and requests immediate termination for a number through
 * TalviRexApi, and hands back Retrofit's Response unchanged.
 */
package api

import app.api.TalviRexApi
import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import com.dalnevan.uae.model.FlowInfo
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Wraps TalviRexApi. The Retrofit proxy is created lazily on the first call and reused
 * afterwards.
 */
class TalviRexService(retrofit: Retrofit) {

    private val api: TalviRexApi by lazy {
        createTalviRexApi(retrofit)
    }

    private fun talviRexApi(): TalviRexApi {
        return api
    }

    private fun createTalviRexApi(retrofit: Retrofit): TalviRexApi {
        return retrofit.create(TalviRexApi::class.java)
    }

    suspend fun getFlowInfo(): Response<FlowInfo> = talviRexApi().getFlowStatus()

    /**
     * enforceTermination is forwarded unchanged next to the msisdn, and the result comes back as a
     * TalviRexResponse inside the Response.
     */
    suspend fun getTalviRexStatus(
        msisdn: String,
        enforceTermination: Boolean
    ): Response<TalviRexResponse> =
        talviRexApi().immediateTermination(msisdn, enforceTermination)
}
