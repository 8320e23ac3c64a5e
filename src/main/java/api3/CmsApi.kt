/*
 * Fetches CMS content with two independent GETs: marketing cards, which take a language value as a
 * query parameter, and banners, which take no arguments.
 */
package api3

import com.dalnevan.uae.model.IPhoneBannerResponse
import com.dalnevan.uae.model.MarketingCardResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Banners and marketing cards fetch for the app.
 */
interface CmsApi {

    @GET("cms/marketing_card")
    suspend fun getMarketingCard(@Query("Virgin-Lang") virginLang: String): Response<MarketingCardResponse>

    @GET("cms/iphone_banner")
    suspend fun getIphoneBanners(): Response<IPhoneBannerResponse>
}
