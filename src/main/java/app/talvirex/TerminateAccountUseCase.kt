/*
 * Runs an account termination as a cold flow. It emits Empty, then picks one of four repository
 * calls from the new account number, the primary flag and the balance flag, and emits Success with
 * the result. An HTTP error becomes a Failure carrying the status code, and an I/O error becomes a
 * Failure with Integer.MAX_VALUE as the code. Other exceptions propagate to the collector.
 */
package app.talvirex

import accountdata.AccountRepository
import com.dalnevan.uae.api.ApiResult
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class TerminateAccountUseCase(private val repository: AccountRepository) {

    operator fun invoke(
        number: String,
        expirationHasBalance: Boolean,
        newAccountNumber: String,
        isPrimary: Boolean,
        immediately: Boolean
    ): Flow<ApiResult<TalviRexResponse>> = flow {
        // Emit an initial state before the repository is called.
        emit(ApiResult.Empty())

        try {
            val response = when {

                // The two calls that take newAccountNumber apply only when it is non-empty and
                // isPrimary is true. A non-empty number with isPrimary false still goes to the
                // calls that ignore it.
                newAccountNumber.isNotEmpty() && isPrimary -> {
                    when {
                        expirationHasBalance -> {
                            repository.terminateAndTransfer(
                                number,
                                isPrimary,
                                newAccountNumber,
                                immediately
                            )
                        }
                        else -> {
                            repository.terminateWithAccount(
                                number,
                                isPrimary,
                                newAccountNumber,
                                immediately
                            )
                        }
                    }
                }
                else -> when {
                    expirationHasBalance -> {
                        // Only this call receives expirationHasBalance itself, which is always
                        // true in this branch.
                        repository.terminateNotify(number, expirationHasBalance, isPrimary, immediately)
                    }
                    else -> {
                        repository.terminate(number, isPrimary, immediately)
                    }
                }
            }
            emit(ApiResult.Success(response))
        } catch (exception: HttpException) {
            val errorObject = VirginError(exception.code())
            emit(ApiResult.Failure(errorObject))
        } catch (exception: IOException) {
            val errorObject = VirginError(Integer.MAX_VALUE)
            emit(ApiResult.Failure(errorObject))
        }
    }
}
