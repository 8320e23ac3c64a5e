/*
 * Turns three number-related service calls into cold single-value flows run on the injected
 * dispatcher. Two fetch number summaries, one of them scoped to an account number, and one sends a
 * tag change whose response body is discarded.
 */
package app.repository

import app.api.MyNumbersService
import app.domain.MyNumbersApi
import app.network3.unwrapResponse
import com.dalnevan.uae.model.MyNumbers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NumberDataRepository(
    private val numberService: MyNumbersService,
    private val coroutineDispatcher: CoroutineDispatcher,
) : MyNumbersApi {

    override fun getMyNumbers(): Flow<MyNumbers> {
        return flow {
            emit(numberService.getMyNumbersSummary().unwrapResponse<MyNumbers>())
        }.flowOn(coroutineDispatcher)
    }

    override fun getMyNumberByAccount(accountNumber: String?): Flow<MyNumbers> {
        return flow {
            emit(numberService.getMyNumbers(accountNumber).unwrapResponse<MyNumbers>())
        }.flowOn(coroutineDispatcher)
    }
    fun updateTagName(number: String?, tagName: String?):Flow<Unit>{
        return flow {
            // The unwrapped body is ignored; emitting Unit only after this call returns lets
            // collectors treat that emission as completion, while an exception from unwrapping
            // ends the flow without it.
            numberService.linkNumber(number, tagName).unwrapResponse<Unit>()
            emit(Unit)
        }.flowOn(coroutineDispatcher)
    }
}
