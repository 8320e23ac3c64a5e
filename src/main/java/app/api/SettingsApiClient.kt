/*
 * Reads CMS content through a CmsApi proxy created at construction: the banner list, and a single
 * marketing card chosen by banner id.
 */
package app.api

import api3.CmsApi
import com.dalnevan.uae.model.IPhoneBannerResponse
import com.dalnevan.uae.model.MarketingCardResponse
import retrofit2.Response
import retrofit2.Retrofit

class SettingsApiClient(retrofit: Retrofit) {

    private val api = retrofit.create(CmsApi::class.java)

    suspend fun getSettings(): Response<IPhoneBannerResponse> = api.getIphoneBanners()
    suspend fun getSettingsByKey(bannerId: String): Response<MarketingCardResponse> = api.getMarketingCard(bannerId)
}
