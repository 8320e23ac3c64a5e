/*
 * Fetches the balance for a number as a cold flow of ApiResult states. The repository call is
 * wrapped so collectors see Empty, then either Success or Failure.
 */
package app.talvirex

import accountdata.AccountRepository
import com.dalnevan.uae.api.ApiResult
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.Balance
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetCurrentBalanceUseCase constructor(private val repository: AccountRepository) {

    fun getCurrentBalance(number: String): Flow<ApiResult<Balance>> = flow {
        // Collectors always get Empty first, before the balance or the error.
        emit(ApiResult.Empty())
        // Only HttpException and IOException become Failure; any other exception reaches the
        // collector and ends the flow.
        try {
            emit(ApiResult.Success(repository.getBalance(number)))
        } catch (e: HttpException) {
            emit(ApiResult.Failure(VirginError(e.message)))
        } catch (e: IOException) {
            emit(ApiResult.Failure(VirginError(e.message)))
        }
    }
}
