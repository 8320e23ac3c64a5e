/*
 * Adapts a navigation callback into a FlowCollector that passes each emitted event to it.
 */
package symevel

import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent as IdUpdateNavigationRoute
import kotlinx.coroutines.flow.FlowCollector

class SymeVelScreenEventCollector(private val onNavigationEvent: (event: IdUpdateNavigationRoute) -> Unit) : FlowCollector<IdUpdateNavigationRoute> {
    private suspend fun collectEvent(event: IdUpdateNavigationRoute) {
        onNavigationEvent(event)
    }

    /**
     * Runs in the collecting coroutine; an exception thrown by the callback ends collection.
     */
    override suspend fun emit(value: IdUpdateNavigationRoute) {
        collectEvent(value)
    }
}
