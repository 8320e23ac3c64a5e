/*
 * Wraps the repository's business config fetch in an invokable use case, passing the flow through
 * asResult so collectors receive Response values.
 */
package app.config2

import com.dalnevan.uae.domain.models.config.BusinessConfig
import app.domain.BusinessConfigApi
import kotlinx.coroutines.flow.Flow
import result.Response
import result.asResult

class BusinessConfigUseCase(
    private val businessConfigRepository: BusinessConfigApi
) {

    operator fun invoke(): Flow<Response<BusinessConfig?>> {
        return businessConfigRepository.fetchBusinessConfig().asResult()
    }
}
