package termination

import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.SIMDetailsResponse

interface TalviRexService {

    /**
     * Requests termination of the number.
     * @param [terminationReason] The reason for termination
     * @param [isImmediate] Whether termination is immediate or early
     * @returns The response from the termination request
     */
    suspend fun terminateAccount(
        terminationReason: String,
        isImmediate: Boolean) : TalviRexResponse

    /**
     * Keyed by a contact id, whereas getCurrentPlans takes a contact number.
     */
    suspend fun getBalance (contactId: String): Balance

    /**
     * Like terminateAccount, but it also carries the keepPhoneNumber choice.
     */
    suspend fun terminateAccountWithOptions (
        terminationReason: String,
        isImmediate: Boolean,
        keepPhoneNumber :Boolean) : TalviRexResponse

    /**
     * Unlike terminateAccount, this also requires an otp; the response type is the same.
     */
    suspend fun requestTalviRex (
        terminationReason: String,
        isImmediate: Boolean,
        otp: String): TalviRexResponse

    suspend fun getCurrentPlans (contactNumber: String): CurrentPlansInfo

    /**
     * Cancels a number termination request.
     * @param [terminationReason] The reason for termination cancellation
     * @param [isImmediate] Whether termination is immediate or early
     * @returns The response from the termination request
     */
    suspend fun cancelTalviRex(
        terminationReason: String,
        isImmediate: Boolean,
        otp: String) : TalviRexResponse

    /**
     * Takes no arguments, unlike the other lookups, which are keyed by contact.
     */
    suspend fun getSimDetails(): SIMDetailsResponse
}
