/*
 * Fetches navigation route definitions from the navigation service for two flow ids taken from
 * ApiEnvironment. Each emitted definition is saved through FeatureFlags2 under the id it was
 * fetched for. All work, including saving, runs on the injected dispatcher. Only the default-flow
 * variant recovers from errors, falling back to a definition from ConfigSource read with the held
 * context.
 */
package data.repository

import android.content.Context

import api.NavigationService

import app.remote.NavigationApi

import com.dalnevan.common.navigation.model.NavigationRouteDefinition
import com.dalnevan.uae.util.ConfigStrings as ApiEnvironment
import com.dalnevan.uae.util.FeatureFlags2

import app.config.ConfigSource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

import app.network3.unwrapResponse

class GraphDataRepository(
    private val graphService: NavigationService,
    private val coroutineDispatcher: CoroutineDispatcher,
    val context: Context
) : NavigationApi {
    /**
     * With no catch here, a failed request or unwrap reaches the collector, and onEach never runs,
     * so nothing is saved.
     */
    override fun getRoutes(): Flow<NavigationRouteDefinition> = flow { emit(graphService.getNavigationRoute(ApiEnvironment.getAddSimFlowId()).unwrapResponse()) }
        .onEach { FeatureFlags2.saveRouteDefinition(ApiEnvironment.getAddSimFlowId(), it) }
        .flowOn(coroutineDispatcher)

    /**
     * Because catch sits before onEach, the fallback definition is also saved under the default
     * flow id. A failure inside the save step is downstream of catch and is not handled.
     */
    override fun getRouteDefinitions(): Flow<NavigationRouteDefinition> =
        flow { emit(graphService.getNavigationRoute(ApiEnvironment.getDefaultFlowId()).unwrapResponse()) }.catch {
            // On failure, emit the GRAPH_ACTIVATION_PROD definition instead.
            emit(ConfigSource.getSource(context, ConfigSource.ConfigSourceType.GRAPH_ACTIVATION_PROD))
        }.onEach { FeatureFlags2.saveRouteDefinition(ApiEnvironment.getDefaultFlowId(), it) }
            .flowOn(coroutineDispatcher)
}
