/*
 * Presents a nullable profile flow as a non-null flow by sending each collection through a
 * UserProfileNullFilter.
 */
package com.dalnevan.uae.ui.home

import com.dalnevan.uae.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserProfileFlowFilter(
    private val source: Flow<UserProfile?>
) : Flow<UserProfile> {
    override suspend fun collect(collector: FlowCollector<UserProfile>) {
        return source.collect(UserProfileNullFilter(collector))
    }
}
