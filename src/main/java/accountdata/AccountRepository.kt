package accountdata

import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.SIMDetailsResponse

/** The account calls of the termination use cases (balance, plans, SIM details, terminate). */
interface AccountRepository {
    suspend fun getBalance(msisdn: String): Balance
    suspend fun getCurrentPlans(msisdn: String): CurrentPlansInfo
    suspend fun getSimDetails(): SIMDetailsResponse
    suspend fun terminateAndTransfer(number: String, isPrimary: Boolean, newAccountNumber: String): TalviRexResponse
    suspend fun terminateWithAccount(number: String, isPrimary: Boolean, newAccountNumber: String): TalviRexResponse
    suspend fun terminateNotify(number: String, expirationHasBalance: Boolean, isPrimary: Boolean): TalviRexResponse
    suspend fun terminate(number: String, isPrimary: Boolean): TalviRexResponse
}
