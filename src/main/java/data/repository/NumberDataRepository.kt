package data.repository

import api.NumbersService
import app.remote.MyNumbersApi
import com.dalnevan.uae.model.MyNumbers
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.network3.unwrapResponse
import com.dalnevan.uae.util.NumberStore

/**
 * Data Layer Number Repository, which provides implementation facade for number data operations
 * backed by [NumbersService].
 * These operations run under provided kotlin Coroutine dispatcher for data layer.
 *
 * Repository exposes these data operations as reactive kotlin [Flow], each emitting the
 * unwrapped response of the operation once it is completed.
 */
class NumberDataRepository(
        private val numberService: NumbersService,
        private val coroutineDispatcher: CoroutineDispatcher
) : MyNumbersApi {

    /**
     * Cold flow: each collection calls the service again, and flowOn runs that call on
     * coroutineDispatcher.
     */
    override fun getMyNumbers(): Flow<MyNumbers> =
            flow {
                val response = numberService.getAllMyNumbers()
                emit(response.unwrapResponse())
            }.flowOn(coroutineDispatcher)

    override fun getNumberDetails(number: String?): Flow<NumberDetails> =
            flow {
                // If deleteNumber throws, the pending number stays set and no new number is
                // requested, so a retry releases it again first.
                val pendingNumber = NumberStore.getTemporaryNumber()
                if (pendingNumber != null) {
                    // Drop the pending number before requesting a new one
                    numberService.deleteNumber(pendingNumber.mobileNumber.shortNumberWithoutSpacing)
                    // The released number is cached only for a logged-in user; otherwise it is
                    // just dropped.
                    if (UserSession.isLoggedIn())
                        NumberStore.addNumber(pendingNumber)
                    NumberStore.setTemporaryNumber(null)
                }
                emit(numberService.getNumberInfo(number).unwrapResponse())
            }.flowOn(coroutineDispatcher)

    override fun getNumbersByAccount(accountNumber: String) : Flow<MyNumbers> =
            flow {
                val response = numberService.getMyNumbers(accountNumber)
                emit(response.unwrapResponse())
            }.flowOn(coroutineDispatcher)

    fun updateTagName(number: String, tagName: String): Flow<Unit> =
            flow {
                // The result is discarded; Unit is emitted only after unwrap returns, so a failed
                // update emits nothing.
                numberService.updateNumber(number, tagName).unwrapResponse()
                emit(Unit)
            }.flowOn(coroutineDispatcher)
}
