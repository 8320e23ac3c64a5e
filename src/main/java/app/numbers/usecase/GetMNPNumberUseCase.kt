/*
 * Provides a callable use case that emits the first listed number carrying MNP details, wrapped as
 * Resource2.
 */
package app.numbers.usecase

import app.remote.MyNumbersApi
import resource.Resource2
import resource.toResource as asResource
import com.dalnevan.uae.model.NumberDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetMNPNumberUseCase(private val numberRepository: MyNumbersApi) {
    /**
     * An Exception thrown inside map when no number has mnpDetails propagates down the flow into
     * asResource.
     */
    operator fun invoke(): Flow<Resource2<NumberDetails>> = numberRepository.getMyNumbers()
        .map { it.numbers.firstOrNull { nn -> nn.mnpDetails != null } ?: throw Exception("MNP IS NOT FOUND") }
        .asResource()
}
