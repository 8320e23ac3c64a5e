package app.api

import com.dalnevan.uae.model.MarketingCardResponse as CatalogItem
import com.dalnevan.uae.model.IPhoneBannerResponse as CmsContent
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * getMarketingCard sends Virgin-Lang as a query parameter, so it goes in the URL, not the headers.
 */
interface CmsApi {
    /**
     * GET cms/iphone_banner
     * Fetches the iPhone banner content.
     */
    @GET("cms/iphone_banner")
    suspend fun getIphoneBanner(): Response<CmsContent>

    /**
     * GET cms/marketing_card
     * Fetches the marketing card.
     * @param [virginLang] - language of the content
     */
    @GET("cms/marketing_card")
    suspend fun getMarketingCard(@Query("Virgin-Lang") virginLang: String): Response<CatalogItem>
}
