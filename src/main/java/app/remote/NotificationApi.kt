/*
 * Declares subscribe and unsubscribe by a String id, each emitting an ActionResponse.
 */
package app.remote

import app.common.ActionResponse
import kotlinx.coroutines.flow.Flow

interface NotificationApi {

    fun subscribe(id: String): Flow<ActionResponse>

    fun unsubscribe(id: String): Flow<ActionResponse>

}
