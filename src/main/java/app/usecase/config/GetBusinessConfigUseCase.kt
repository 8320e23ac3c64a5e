package app.usecase.config

import app.domain.BusinessConfigApi
import com.dalnevan.uae.domain.models.config.BusinessConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import resource.Resource2

/** The business config as [Resource2] states: loading first, then the config; a missing config or a failure is an error. */
class GetBusinessConfigUseCase(
    private val businessConfigRepository: BusinessConfigApi,
) {
    operator fun invoke(): Flow<Resource2<BusinessConfig>> =
        businessConfigRepository.fetchBusinessConfig()
            .map<BusinessConfig?, Resource2<BusinessConfig>> { if (it != null) Resource2.Success(it) else Resource2.Error(null) }
            .onStart { emit(Resource2.ResourceLoading) }
            .catch { emit(Resource2.Error(it)) }
}
