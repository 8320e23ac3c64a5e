package app.talvirex

import api2.TalviRexApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.feature_account_termination.domain.model.TalviRexResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow

/**
 * Terminates the number at once (terminate/immediate_account_termination). Only the answer is emitted, with no
 * loading state first: the port-in screen moves on (and signs a new user out) at the first item it gets.
 */
class TerminateAccountImmediatelyUseCase @Inject constructor(private val api: TalviRexApi) {

    operator fun invoke(number: String?, isPrimaryOnlyTermination: Boolean): Flow<Response2<TalviRexResponse>> =
        flow { emit(api.terminateAccountImmediately(number.orEmpty(), isPrimaryOnlyTermination)) }.asResult()
            .filter { it !is Response2.ResponseEmpty }
}
