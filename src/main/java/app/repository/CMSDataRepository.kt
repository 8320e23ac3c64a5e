/*
 * Fetches two settings payloads as cold single-value flows, each running its request and
 * unwrapping on the injected dispatcher.
 */
package app.repository

import app.api.SettingsApiClient
import app.domain.AccountSummaryApi
import app.network3.unwrapResponse
import com.dalnevan.uae.model.IPhoneBannerResponse
import com.dalnevan.uae.model.MarketingCardResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CMSDataRepository(
    private val cmsService: SettingsApiClient,
    private val coroutineDispatcher: CoroutineDispatcher
) : AccountSummaryApi {

    override fun fetchAccountSummary(): Flow<IPhoneBannerResponse> {
        return flow {
            // There are no arguments, so every collection requests the same settings again.
            val response = cmsService.getSettings()
            emit(response.unwrapResponse())
        }.flowOn(coroutineDispatcher)
    }

    override fun fetchAccountDetails(lang: String): Flow<MarketingCardResponse> {
        return flow {
            // lang is the only input and is passed straight to getSettingsByKey. Each collection
            // issues a new request.
            val response = cmsService.getSettingsByKey(lang)
            emit(response.unwrapResponse())
        }.flowOn(coroutineDispatcher)
    }
}
