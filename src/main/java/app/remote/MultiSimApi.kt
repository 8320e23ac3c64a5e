/*
 * Declares two argument-free multi-SIM reads: AccountDetails from the domain models package and
 * SIMDetailsResponse from the model package.
 */
package app.remote

import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import kotlinx.coroutines.flow.Flow

interface MultiSimApi {

    fun getAccountDetails(): Flow<AccountDetails>

    fun getSimDetailsList(): Flow<SIMDetailsResponse>

}
