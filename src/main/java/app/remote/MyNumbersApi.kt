/*
 * Declares number lookups, each returned as a Flow.
 */
package app.remote

import com.dalnevan.uae.model.MyNumbers
import com.dalnevan.uae.model.NumberDetails
import kotlinx.coroutines.flow.Flow

interface MyNumbersApi {

    fun getMyNumbers(): Flow<MyNumbers>

    /**
     * number may be null; this emits NumberDetails, the same type that NumberLookupApi returns.
     */
    fun getNumberDetails(number: String?): Flow<NumberDetails>

    fun getNumbersByAccount(accountNumber: String): Flow<MyNumbers>
}
