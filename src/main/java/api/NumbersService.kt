/*
 * Wraps NumbersApi for deleting, listing, looking up and renaming numbers, through a proxy created
 * lazily on first call.
 */
package api

import app.api.NumbersApi
import retrofit2.Retrofit

class NumbersService(retrofit: Retrofit) {
    private val service by lazy { retrofit.create(NumbersApi::class.java) }

    suspend fun deleteNumber(number: String) = service.deleteNumber(number)
    /**
     * The same accountGroupNumber fills both parameters of getNumbersForAccount.
     */
    suspend fun getMyNumbers(accountGroupNumber: String) =
        service.getNumbersForAccount(accountGroupNumber, accountGroupNumber)

    suspend fun getAllMyNumbers() = service.getNumbers()
    /**
     * Calls createRandomNumber, passing the possibly null number as is.
     */
    suspend fun getNumberInfo(number: String?) = service.createRandomNumber(number)
    suspend fun updateNumber(number: String, nickname: String) = service.updateNumberTagName(number, nickname)
}
