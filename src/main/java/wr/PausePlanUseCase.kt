/*
 * Wraps the pause request in a flow that emits Loading, then either Success or a Failure built
 * from whatever was thrown.
 */
package wr

import app.api.PlansApi
import app.extensions.toVirginError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import tk.Resource

/** Pauses the plan of [subscriberNumber] (POST /plan_pause); an empty auto-renewal date means no resume date. */
class PausePlanUseCase @Inject constructor(private val plansApi: PlansApi) {

    fun submit(subscriberNumber: String, autorenewalDate: String): Flow<Resource<Unit>> = flow<Resource<Unit>> {
        // Loading comes first so the screen can show progress before the request runs.
        emit(Resource.Loading)
        val response = plansApi.pausePlan(subscriberNumber, autorenewalDate)
        // A non-2xx answer becomes an exception, so the catch below reports it as a Failure just
        // like a network error.
        if (!response.isSuccessful) throw HttpException(response)
        emit(Resource.Success(Unit))
    }.catch { emit(Resource.Failure(it.toVirginError())) }
}
