/*
 * Reduces each emission of the numbers fetch to the first number that has MNP details, then wraps
 * the stream with asResult as Response2 values.
 */
package mnp

import app.domain.MyNumbersApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.model.NumberDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetMNPNumberUseCase(
    private val numberRepository: MyNumbersApi,
) {
    /**
     * If no number in an emission has non-null mnpDetails, the map step throws an Exception for
     * that emission instead of emitting.
     */
    operator fun invoke(): Flow<Response2<NumberDetails>> =
        numberRepository
            .fetchMyNumbers()
            .map {
                // filter the first mnp
                it.numbers.find { mnpDetails -> mnpDetails.mnpDetails != null }
                    ?: throw Exception("MNP IS NOT FOUND")
            }.asResult()
}
