/*
 * Declares two argument-free reads as nullable Flows: multisim account details and SIM details.
 */
package app.domain

import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import kotlinx.coroutines.flow.Flow

interface MultiSimApi {
    fun fetchMultiSimAccount(): Flow<AccountDetails?>
    fun fetchMultiSimDetails(): Flow<SIMDetailsResponse?>
}
