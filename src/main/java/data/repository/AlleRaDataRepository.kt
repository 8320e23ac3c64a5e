package data.repository

import api.NumberDetailsService
import app.remote.NumberLookupApi
import com.dalnevan.uae.model.NumberDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import util.unwrap

/**
 * Data Layer Number Portability Repository, which provides implementation facade for number portability
 * data operations backed by [NumberDetailsService].
 * These operations run under provided kotlin Coroutine dispatcher for data layer.
 *
 * Repository exposes these data operations as reactive kotlin [Flow], each emitting the
 * unwrapped response of the operation once it is completed.
 */
class AlleRaDataRepository(
    private val alleRaService: NumberDetailsService,
    private val coroutineDispatcher: CoroutineDispatcher
) : NumberLookupApi {

    /**
     * Each collection sends a new request; the nullable number, carTypeId and mnp reach the
     * service unchanged, so it decides how nulls are handled.
     */
    override fun reserveNumber(
        number: String?,
        carTypeId: Int?,
        mnp: String?
    ): Flow<NumberDetails> =
        flow {
            val response =
                alleRaService.getNumberDetails(
                    number,
                    carTypeId,
                    mnp
                )
            // Emits once, only after unwrap returns; if unwrap throws, the flow fails with no
            // value.
            emit(response.unwrap())
        }.flowOn(coroutineDispatcher)
}
