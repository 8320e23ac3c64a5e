/*
 * Keeps, for each component type, the union of every param set reported for it plus a connector
 * flag, and exposes them all as one snapshot. b and c both merge new params into the stored set; b
 * always sets the flag true, while c keeps the earlier value, defaulting to false. While isEnabled
 * is false, all three overrides do nothing or return null.
 */
package app.params

import a3.a_2
import a3.b_2
import a3.c_2
import a3.d_2
import a3.f_2

public class ComponentParamRegistry : f_2 {
    public var isEnabled: Boolean = true
        private set
    private val componentParams = mutableMapOf<c_2, DataContainer>()


    private fun mergeParams(container: DataContainer?, params: Set<b_2>): Set<b_2> {
        if (container == null) {
            return params
        }

        // Set union drops duplicates, e.g. stored {p1} plus {p1, p2} gives {p1, p2}.
        return params + container.params
    }

    // Snapshot of all collected params, or null while disabled
    override fun a(): d_2? {
        if (!isEnabled) {
            return null
        }
        val list = componentParams.map { (key, value) -> a_2(key, value.params, value.isConnector) }
        return d_2(list)
    }

    // Records params and marks the component as a connector
    override fun b(componentType: c_2, componentParams: Set<b_2>) {
        if (!isEnabled) {
            return
        }
        val params = mergeParams(this.componentParams[componentType], componentParams)
        this.componentParams[componentType] = DataContainer(params, true)
    }

    // Records params and keeps the existing connector flag
    override fun c(componentType: c_2, componentParams: Set<b_2>) {
        if (!isEnabled) {
            return
        }
        val container = this.componentParams[componentType]
        val params = mergeParams(container, componentParams)
        // A flag set true by b survives later c calls.
        val isConnector = container?.isConnector ?: false
        this.componentParams[componentType] = DataContainer(params, isConnector)
    }

    private data class DataContainer(val params: Set<b_2>, val isConnector: Boolean)
}
