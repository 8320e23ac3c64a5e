/*
 * Declares two reads as Flows whose emitted values may be null; only the second takes an account
 * number.
 */
package app.domain

import com.dalnevan.uae.model.IPhoneBannerResponse
import com.dalnevan.uae.model.MarketingCardResponse
import kotlinx.coroutines.flow.Flow

interface AccountSummaryApi {
    fun fetchAccountSummary(): Flow<IPhoneBannerResponse?>
    fun fetchAccountDetails(accountNumber: String): Flow<MarketingCardResponse?>
}
