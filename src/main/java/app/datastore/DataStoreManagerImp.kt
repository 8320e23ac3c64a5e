/*
 * Stores home-screen and promotion preferences in one Preferences DataStore file. Setters are
 * suspend functions that write inside a single edit transaction. Getters map the DataStore's data
 * flow, so collectors get a new value after each committed edit, and a fallback (false, empty
 * string or 0L) when a key was never written. Quick actions are saved as a comma-joined list of
 * item ids and are matched back against the caller's available items when read. clearDataStore
 * removes four of the keys and keeps quick actions, the banner URL and the iPhone offer flag.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.dalnevan.uae.uds.navigation.NavigationItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStoreManagerImp(private val context: Context) : DataStoreManager {
    private val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = "virgin_app_datastore")

    override suspend fun saveQuickActions(quickActions: List<NavigationItem>?) {
        context.datastore.edit { preferences ->
            val quickSet = stringPreferencesKey(QUICK_ACTIONS)
            // A null list is saved as an empty string. Items with ids 3 and 7 are saved as "3,7".
            preferences[quickSet] = quickActions.orEmpty().joinToString(",") { it.itemId.toString() }
        }
    }
    override suspend fun disableShowIphoneDataOfferMsg() {
        context.datastore.edit { preferences ->
            preferences[showIphoneDataOfferKey] = false
        }
    }
    /**
     * Reads false when the key is absent. The only write shown here sets it to false.
     */
    override suspend fun isShowIphoneDataOfferPromotion(): Flow<Boolean> {
        return context.datastore.data.map { preferences ->
            preferences[showIphoneDataOfferKey] ?: false
        }
    }

    override fun getQuickActions(availableActions: List<NavigationItem>): Flow<List<NavigationItem>> {
        return context.datastore.data.map { preferences ->
            val storedActionOrders = preferences[stringPreferencesKey(QUICK_ACTIONS)]
                ?.split(",")
                ?.mapNotNull { it.toIntOrNull() }
                ?: emptyList()
            // Keeps the saved order and drops ids with no matching available item. A repeated
            // saved id matches again and so appears twice.
            val selectedActions = storedActionOrders.mapNotNull {order-> availableActions.find { it.itemId == order } }
            // Top up the selection with the remaining available actions to reach four
            if (selectedActions.size != 4) {
                val remainingActions = availableActions.filter { it !in selectedActions }
                selectedActions + remainingActions.take(4 - selectedActions.size)
            } else {
                selectedActions
            }
        }
    }

    /**
     * Null is stored as an empty string, so readers cannot tell a cleared URL from one that was
     * never set.
     */
    override suspend fun saveIphonePromotionBanners(bannerUrl: String?) {
        context.datastore.edit { preferences ->
            preferences[iphonePromotionBannerUrlKey] = bannerUrl ?: ""
        }
    }

    override suspend fun getIphonePromotionBannerUrl(): Flow<String> {
        return context.datastore.data.map { preferences ->
            preferences[iphonePromotionBannerUrlKey] ?: ""
        }
    }

    override suspend fun markOneCountryDataRoamingClicked() {
        context.datastore.edit { preferences ->
            preferences[oneCountryDataRoamingClickedKey] = true
        }
    }

    override fun isOneCountryDataRoamingClicked(): Flow<Boolean> {
        return context.datastore.data.map { preferences ->
            preferences[oneCountryDataRoamingClickedKey] ?: false
        }
    }

    /**
     * Writes the same key that isDorneTixClicked reads.
     */
    override suspend fun markCallingCardClicked() {
        context.datastore.edit { preferences ->
            preferences[dorneTixClickedKey] = true
        }

    }

    override fun isDorneTixClicked(): Flow<Boolean> {
        return context.datastore.data.map { preferences ->
            preferences[dorneTixClickedKey] ?: false
        }
    }

    override suspend fun savePlanRenewalDate(planRenewalDate: Long) {
        context.datastore.edit { preferences ->
            preferences[planRenewalDateKey] = planRenewalDate
        }
    }

    /**
     * Emits 0L until a date has been saved.
     */
    override fun getPlanRenewalDate(): Flow<Long> {
        return context.datastore.data.map { preferences ->
            preferences[planRenewalDateKey] ?: 0L
        }
    }

    override suspend fun setMarketingCardDismissed(dismissed: Boolean) {
        context.datastore.edit { preferences ->
            preferences[marketingCardDismissedKey] = dismissed
        }
    }
    override fun isMarketingCardDismissed(): Flow<Boolean> {
        return context.datastore.data.map { preferences ->
            preferences[marketingCardDismissedKey] ?: false
        }
    }

    /**
     * Removing a key makes its getter fall back to its default on the next emission.
     */
    override suspend fun clearDataStore() {
        context.datastore.edit { preferences ->
            preferences.remove(marketingCardDismissedKey)
            preferences.remove(oneCountryDataRoamingClickedKey)
            preferences.remove(dorneTixClickedKey)
            preferences.remove(planRenewalDateKey)
        }
    }

    companion object {
        private const val QUICK_ACTIONS = "QUICK_ACTIONS_CUSTOMISE"
        /**
         * The internal keys can be read or written directly by other code in this module,
         * bypassing these methods.
         */
        internal val marketingCardDismissedKey =
            booleanPreferencesKey("home_marketing_card_dismissState")
        private val iphonePromotionBannerUrlKey = stringPreferencesKey("iphone_promotion_banner_url")
        internal val oneCountryDataRoamingClickedKey = booleanPreferencesKey("one_country_data_roaming_clicked_state")
        internal val planRenewalDateKey = longPreferencesKey("plan_renewal_date")
        internal val dorneTixClickedKey = booleanPreferencesKey("one_country_calling_clicked_state")
        internal val showIphoneDataOfferKey = booleanPreferencesKey("should_show_iphone_data_offer_promotion")

    }
}
