/*
 * Exposes route definitions from NavigationApi as a Flow wrapped by toResource, without changing
 * the data.
 */
package app.usecase

import app.remote.NavigationApi
import com.dalnevan.common.navigation.model.NavigationRouteDefinition
import kotlinx.coroutines.flow.Flow
import resource.Resource2
import resource.toResource

class NavigationFlowUseCase(
    private val graphRepository: NavigationApi,
) {
    fun observeRoute(): Flow<Resource2<NavigationRouteDefinition>> {
        return graphRepository.getRouteDefinitions()
            .toResource()
    }
}
