/*
 * Implements AccountRepository as a pass-through. Each method forwards its arguments to one of
 * four injected API clients and returns that client's result unchanged. No state is kept beyond
 * the clients, and no call order is required. Nothing catches errors, so any exception a client
 * throws reaches the caller.
 */
package app.account.data

import api2.TalviRexApi
import api2.BalanceApi
import api2.PlansApi
import api2.SimDetailsApi
import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.SIMDetailsResponse
import accountdata.AccountRepository

class AccountServiceImpl(
    private val simsDetailsApi: SimDetailsApi,
    private val plansApi: PlansApi,
    private val balanceApi: BalanceApi,
    private val activationApi: TalviRexApi,
) : AccountRepository {
    override suspend fun getBalance(msisdn: String): Balance {
        return balanceApi.getCurrentBalance(msisdn)
    }

    override suspend fun scheduleTalviRex(
        msisdn: String,
        isContinueWithBalance: Boolean
    ): TalviRexResponse {
        return activationApi.scheduleTalviRex(msisdn, isContinueWithBalance)
    }

    override suspend fun scheduleTalviRexWithNewPrimary(
        msisdn: String,
        isContinueWithBalance: Boolean,
        newPrimaryMsisdn: String
    ): TalviRexResponse {
        // The client takes the new primary number before the balance flag, so the arguments are
        // reordered from this method's own signature.
        return activationApi.scheduleTalviRexWithNewPrimary(
            msisdn,
            newPrimaryMsisdn,
            isContinueWithBalance
        )
    }

    override suspend fun getCurrentPlans(msisdn: String): CurrentPlansInfo {
        return plansApi.getCurrentPlans(msisdn)
    }

    override suspend fun terminateAccountWithNewPrimary(
        msisdn: String,
        isContinueWithBalance: Boolean,
        newPrimaryMsisdn: String
    ): TalviRexResponse {
        // This uses the same reordering as scheduleTalviRexWithNewPrimary: the new primary number
        // goes second and the balance flag goes last.
        return activationApi.terminateAccountWithNewPrimary(
            msisdn,
            newPrimaryMsisdn,
            isContinueWithBalance
        )
    }

    // Only the schedule flag is forwarded; the balance flag is not used here.
    override suspend fun terminateAccountImmediately(
        msisdn: String,
        isContinueWithBalance: Boolean,
        isSchedule: Boolean
    ): TalviRexResponse {
        return activationApi.terminateAccountImmediately(msisdn, isSchedule)
    }

    /**
     * This is the only call here that takes no msisdn argument.
     */
    override suspend fun getSimDetails(): SIMDetailsResponse {
        return simsDetailsApi.getSimDetails()
    }
}
