/*
 * Records, per component type, which parameters were seen and whether it was traced as a connector
 * or declaratively, and turns that record into a TelemetrySchema on request. trace and
 * traceConnector both funnel into traceComponent, which launches the merge on the given scope, so
 * a schema taken right after a trace may not include it yet. Parameter sets only grow, and a flag
 * keeps its stored value unless a later trace passes an explicit one. When isEnabled is false
 * nothing is recorded and schema returns null.
 */
package app.telemetry

import kotlinx.atomicfu.AtomicBoolean
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import telemetry.ComponentParam
import telemetry.ComponentType
import telemetry.Telemetry
import telemetry.TelemetryComponent
import telemetry.TelemetrySchema

/**
 * Implementation of [Telemetry].
 *
 * Collects information about component usage and creates a telemetry schema
 * from it when [schema] is called.
 */
internal class DefaultTelemetry(private val scope: CoroutineScope) : Telemetry {

    private data class DataContainer(
        val params: Set<ComponentParam>,
        val isConnector: Boolean,
        val isDeclarative: Boolean
    )

    private val components: MutableMap<ComponentType, DataContainer> = mutableMapOf()

    private val enabledFlow = atomic(true)
    private val enabled: AtomicBoolean = enabledFlow

    private fun mergeComponentParams(
        current: DataContainer?,
        componentParams: Set<ComponentParam>
    ): Set<ComponentParam> {
        // Example: stored {A, B} and incoming {B, C} yield {A, B, C}; parameters are never
        // removed.
        return when (current) {
            // no data for the component yet - use the given parameters
            null -> componentParams

            // known component - merge with its parameters
            else -> componentParams + current.params
        }
    }

    private fun traceComponent(
        componentType: ComponentType,
        componentParams: Set<ComponentParam> = emptySet(),
        isConnector: Boolean? = null,
        isDeclarative: Boolean? = null
    ) {
        if (!isEnabled()) return

        scope.launch {
            val current = components[componentType]
            val params = mergeComponentParams(current, componentParams)
            // A null argument keeps the stored flag, so a plain trace after traceConnector leaves
            // isConnector true; with nothing stored it defaults to false.
            val connector = isConnector ?: current?.isConnector ?: false
            val declarative = isDeclarative ?: current?.isDeclarative ?: false

            components[componentType] = DataContainer(params, connector, declarative)
        }
    }

    override fun traceConnector(componentType: ComponentType, componentParams: Set<ComponentParam>) {
        traceComponent(componentType, componentParams, isConnector = true)
    }

    override fun trace(componentType: ComponentType, componentParams: Set<ComponentParam>) {
        traceComponent(componentType, componentParams)
    }

    override fun schema(): TelemetrySchema? {
        if (!isEnabled()) return null

        // Builds a fresh list, so later traces do not change the returned schema's list.
        val telemetryComponents = components.mapTo(mutableListOf()) { entry ->
            TelemetryComponent(
                entry.key,
                entry.value.params,
                entry.value.isConnector,
                entry.value.isDeclarative
            )
        }
        return TelemetrySchema(telemetryComponents)
    }

    override fun isEnabled(): Boolean = enabled.value
}
