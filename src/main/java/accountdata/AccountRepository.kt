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
    suspend fun scheduleTalviRex(msisdn: String, isContinueWithBalance: Boolean): TalviRexResponse
    suspend fun scheduleTalviRexWithNewPrimary(msisdn: String, isContinueWithBalance: Boolean, newPrimaryMsisdn: String): TalviRexResponse
    suspend fun terminateAccountWithNewPrimary(msisdn: String, isContinueWithBalance: Boolean, newPrimaryMsisdn: String): TalviRexResponse
    suspend fun terminateAccountImmediately(msisdn: String, isContinueWithBalance: Boolean, isSchedule: Boolean): TalviRexResponse

    /**
     * Closes the number at once or at its renewal; isPrimary is the primary-only flag the terminate calls
     * send (is_primary_only_termination).
     */
    suspend fun terminate(number: String, isPrimary: Boolean, immediately: Boolean): TalviRexResponse =
        if (immediately) terminateAccountImmediately(number, false, isPrimary) else scheduleTalviRex(number, isPrimary)

    /** The terminate calls carry no balance field, so this is a closure like [terminate]. */
    suspend fun terminateNotify(number: String, expirationHasBalance: Boolean, isPrimary: Boolean, immediately: Boolean): TalviRexResponse =
        terminate(number, isPrimary, immediately)

    /** Closes the number and hands the account to the new primary number. */
    suspend fun terminateWithAccount(number: String, isPrimary: Boolean, newAccountNumber: String, immediately: Boolean): TalviRexResponse =
        if (immediately) terminateAccountWithNewPrimary(number, isPrimary, newAccountNumber)
        else scheduleTalviRexWithNewPrimary(number, isPrimary, newAccountNumber)

    /** As [terminateWithAccount]; the remaining balance goes with the account. */
    suspend fun terminateAndTransfer(number: String, isPrimary: Boolean, newAccountNumber: String, immediately: Boolean): TalviRexResponse =
        terminateWithAccount(number, isPrimary, newAccountNumber, immediately)
}
