/*
 * Loads navigation route definitions from the navigation API client as cold Flows and stores each
 * emitted definition in FlowManager under the flow id read from ConfigStrings. If the add-SIM
 * request fails, the error goes to the collector. If the signup request fails, it is replaced by
 * the bundled production activation graph, read through ConfigSource with the held Context.
 * Because flowOn comes last in each chain, the request, any fallback and the save all run on the
 * injected dispatcher.
 */
package app.repository

import android.content.Context
import com.dalnevan.common.navigation.model.NavigationRouteDefinition
import com.dalnevan.uae.util.ConfigStrings
import com.dalnevan.uae.util.FlowManager
import kotlinx.coroutines.CoroutineDispatcher
import app.api.NavigationApiClient
import app.domain.NavigationRoutesApi
import app.network3.unwrapResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import app.config.ConfigSource

class GraphDataRepository(
    private val graphService: NavigationApiClient,
    private val coroutineDispatcher: CoroutineDispatcher,
    val context: Context,
) : NavigationRoutesApi {
    /**
     * When the request fails, nothing is saved, because onEach only sees values that were emitted.
     */
    override fun getAddSimFlow(): Flow<NavigationRouteDefinition> = flow {
        val graphRoute = ConfigStrings.getAddSimFlowId()
        val response = graphService.getNavigationRoute(graphRoute)
        emit(response.unwrapResponse())
    }.onEach {
        FlowManager.saveNavRouteDefinition(ConfigStrings.getAddSimFlowId(), it)
    }.flowOn(coroutineDispatcher)

    override fun getSignupFlowDefinition(): Flow<NavigationRouteDefinition> = flow {
        val defaultRoute = ConfigStrings.getDefaultFlowId()
        val response = graphService.getNavigationRoute(defaultRoute)
        emit(response.unwrapResponse())
    }.catch {
        // Fall back to the bundled production activation graph when the request fails
        emit(ConfigSource.getSource(context, ConfigSource.ConfigSourceType.GRAPH_ACTIVATION_PROD))
    }.onEach {
        // This comes after catch, so the fallback graph is saved under the default flow id just as
        // a fetched definition would be.
        FlowManager.saveNavRouteDefinition(ConfigStrings.getDefaultFlowId(), it)
    }.flowOn(coroutineDispatcher)
}
