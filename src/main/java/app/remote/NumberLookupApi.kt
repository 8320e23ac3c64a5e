/*
 * Declares one lookup that emits NumberDetails; type may be null, while msisdn and transactionId
 * are required.
 */
package app.remote

import com.dalnevan.uae.model.NumberDetails
import kotlinx.coroutines.flow.Flow

interface NumberLookupApi {

    fun getNumberDetails(
        msisdn: String,
        type: Int?,
        transactionId: String,
    ): Flow<NumberDetails>


}
