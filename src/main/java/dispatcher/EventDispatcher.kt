/*
 * Contract for storing, displaying and refreshing default campaign events.
 */
package dispatcher

import app.model.DefaultEventModel

interface EventDispatcher {
    
    suspend fun onEventCreated(event: DefaultEventModel)

    fun onEventDisplay()

    suspend fun refreshEvents()

}
