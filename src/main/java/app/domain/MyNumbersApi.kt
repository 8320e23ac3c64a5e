/*
 * Both methods emit the same MyNumbers model; only the second takes an account number.
 */
package app.domain

import com.dalnevan.uae.model.MyNumbers
import kotlinx.coroutines.flow.Flow

interface MyNumbersApi {
    fun fetchMyNumbers(): Flow<MyNumbers?>
    fun fetchMyNumbersFor(accountNumber: String): Flow<MyNumbers?>
}
