package app.domain

import com.dalnevan.uae.model.NumberDetails
import kotlinx.coroutines.flow.Flow

interface NumberDetailsApi {
    /**
     * Nulls pass through to the implementation as given.
     */
    fun fetchNumberDetails(accountNumber: String?, numberId: Int?, channel: String?): Flow<NumberDetails?>
}
