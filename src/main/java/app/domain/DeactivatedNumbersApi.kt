/*
 * Declares one account-keyed read, returned as a Flow whose value may be null.
 */
package app.domain

import com.dalnevan.uae.model.DeactivatedNumbersResponse
import kotlinx.coroutines.flow.Flow

interface DeactivatedNumbersApi {
    fun fetchDeactivatedNumbers(accountNumber: String): Flow<DeactivatedNumbersResponse?>
}
