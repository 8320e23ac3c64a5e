/*
 * Fetches two CMS items through CmsApi: a banner with no arguments and a marketing card by uid.
 * Their response models are imported under the aliases CmsContent and CatalogItem.
 */
package api

import app.api.CmsApi
import com.dalnevan.uae.model.MarketingCardResponse as CatalogItem
import com.dalnevan.uae.model.IPhoneBannerResponse as CmsContent
import retrofit2.Response
import retrofit2.Retrofit

class SettingsService(retrofit: Retrofit) {

    private val api: CmsApi = retrofit.create(CmsApi::class.java)

    suspend fun getIphoneBanner(): Response<CmsContent> = api.getIphoneBanner()

    suspend fun getMarketingCard(uid: String): Response<CatalogItem> = api.getMarketingCard(uid)
}
