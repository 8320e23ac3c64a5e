/*
 * Declares the storage contract for default campaign events, their tracking data and their
 * percentage and creation times. Reads return Flows of counts, values, timestamps, ids or
 * DefaultEventModel lists, and writes and deletes also return Flows. insertDefaultEvents is the
 * only suspend member.
 */
package com.usabilla.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.Flow
import app.model.AttributeMap
import app.model.DefaultEventModel

internal interface DefaultEventDao {

    fun getCount(): Flow<Int>

    fun getValue(key: String): Flow<String>

    fun getLatestTimestamp(): Flow<Long>

    fun getLatestCreatedAt(): Flow<Long>

    fun getIds(): Flow<List<String>>

    fun getByIds(ids: List<String>): Flow<List<DefaultEventModel>>

    fun getAll(): Flow<List<DefaultEventModel>>

    suspend fun insertDefaultEvents(defaultEvents: List<DefaultEventModel>): Flow<Int>

    fun insertSystemEvent(systemEventData: AttributeMap): Flow<Int>

    /**
     * Callers that leave out erasable pass true.
     */
    fun updateTracking(key: String, data: Any, erasable: Boolean = true): Flow<Int>

    fun updatePercentage(campaignId: String, percentage: Int): Flow<Int>

    fun updateCreatedAt(campaignId: String, createdAt: String): Flow<Unit>

    fun deleteByKey(key: String): Flow<Unit>

    fun deleteAll(): Flow<Unit>
}
