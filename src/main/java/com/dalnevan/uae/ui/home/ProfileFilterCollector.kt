/*
 * Passes a profile on to the downstream collector only when it is non-null, so downstream receives
 * UserProfile rather than UserProfile?.
 */
package com.dalnevan.uae.ui.home

import com.dalnevan.uae.model.UserProfile
import kotlinx.coroutines.flow.FlowCollector

class ProfileFilterCollector(
    private val downstream: FlowCollector<UserProfile>
) : FlowCollector<UserProfile?> {
    override suspend fun emit(value: UserProfile?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
