/*
 * Setters suspend to write a value, and getters hand back a Flow that callers collect for the
 * stored value. Flags, dates, the banner URL and quick actions each have their own setter and
 * getter, and clearDataStore resets the store.
 */
package app.datastore

import com.dalnevan.uae.uds.navigation.NavigationItem
import kotlinx.coroutines.flow.Flow

/** The app's small key-value store (quick actions, promotion flags and dates); [DataStoreManagerImp] keeps it in a DataStore. */
interface DataStoreManager {
    suspend fun saveQuickActions(quickActions: List<NavigationItem>?)
    suspend fun disableShowIphoneDataOfferMsg()
    /**
     * This call both suspends and returns a Flow, so it must be made inside a coroutine, and the
     * value only arrives once the returned flow is collected.
     */
    suspend fun isShowIphoneDataOfferPromotion(): Flow<Boolean>
    /**
     * Unlike the other getters, it takes the available actions as input, so callers must supply
     * that list on every read.
     */
    fun getQuickActions(availableActions: List<NavigationItem>): Flow<List<NavigationItem>>
    suspend fun saveIphonePromotionBanners(bannerUrl: String?)
    suspend fun getIphonePromotionBannerUrl(): Flow<String>
    suspend fun markOneCountryDataRoamingClicked()
    fun isOneCountryDataRoamingClicked(): Flow<Boolean>
    suspend fun markCallingCardClicked()
    fun isDorneTixClicked(): Flow<Boolean>
    suspend fun savePlanRenewalDate(planRenewalDate: Long)
    fun getPlanRenewalDate(): Flow<Long>
    suspend fun setMarketingCardDismissed(dismissed: Boolean)
    fun isMarketingCardDismissed(): Flow<Boolean>
    suspend fun clearDataStore()
}
