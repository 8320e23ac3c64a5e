package app.domain

import com.dalnevan.uae.model.NumberDetails
import kotlinx.coroutines.flow.Flow

interface NumberDetailsApi {
    /**
     * numberId is nullable, unlike accountNumber and channel, which are required.
     */
    fun fetchNumberDetails(accountNumber: String, numberId: Int?, channel: String): Flow<NumberDetails?>
}
