/*
 * Calls fetchCardInfoByNo on the injected CustomerDataApi with the number and price, and converts
 * the result to a Flow of Result2<Unit> through toResultFlow.
 */
package app.uae.location

import app.domain.CustomerDataApi
import app.result.Result2
import app.result.toResultFlow
import kotlinx.coroutines.flow.Flow

class NumberRequestUseCase(private val meRepository: CustomerDataApi) {

    fun fetchByNumber(
        number: String,
        price: Long
    ): Flow<Result2<Unit>> =
        meRepository
            .fetchCardInfoByNo(number, price = price)
            .toResultFlow()
}
