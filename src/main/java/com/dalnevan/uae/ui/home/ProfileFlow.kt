/*
 * Turns a nullable profile flow into a non-null one. Each collect collects the source again and
 * filters it through ProfileFilterCollector.
 */
package com.dalnevan.uae.ui.home

import com.dalnevan.uae.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileFlow(
    private val source: Flow<UserProfile?>
) : Flow<UserProfile> {
    override suspend fun collect(collector: FlowCollector<UserProfile>) {
        source.collect(
            ProfileFilterCollector(collector)
        )
    }
}
