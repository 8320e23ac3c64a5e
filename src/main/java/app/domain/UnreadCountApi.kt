/*
 * Declares one argument-free Flow of a nullable Int count.
 */
package app.domain

import kotlinx.coroutines.flow.Flow

interface UnreadCountApi {
    fun fetchUnreadCount(): Flow<Int?>
}
