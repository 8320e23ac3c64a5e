/*
 * Declares one argument-free call that emits an Int count through a Flow.
 */
package app.remote

import kotlinx.coroutines.flow.Flow

interface CounterApi {

    fun getUnreadCount(): Flow<Int>

}
