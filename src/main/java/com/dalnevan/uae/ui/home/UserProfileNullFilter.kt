/*
 * Forwards non-null values to the downstream collector and silently drops nulls.
 */
package com.dalnevan.uae.ui.home

import kotlinx.coroutines.flow.FlowCollector

class UserProfileNullFilter<T : Any>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value != null) downstream.emit(value)
    }
}
