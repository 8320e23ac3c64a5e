/*
 * Declares a lookup of deactivated numbers for an account and a call that reactivates one.
 */
package app.remote

import app.common.ActionResponse
import com.dalnevan.uae.model.DeactivatedNumbersResponse
import kotlinx.coroutines.flow.Flow

interface DeactivatedNumbersApi {

    fun getDeactivatedNumbers(accountNumber: String): Flow<DeactivatedNumbersResponse>

    /**
     * input is a free-form String, and only an ActionResponse comes back.
     */
    fun reactivateNumber(input: String): Flow<ActionResponse>

}
