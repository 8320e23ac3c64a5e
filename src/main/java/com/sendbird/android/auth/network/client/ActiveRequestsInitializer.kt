/*
 * Supplies a fresh, empty, thread-safe map of string keys to ApiCall for lazy initialization.
 */
package com.sendbird.android.auth.network.client

import api.ApiCall
import java.util.concurrent.ConcurrentHashMap

internal object ActiveRequestsInitializer : () -> ConcurrentHashMap<String, ApiCall> {
    override fun invoke(): ConcurrentHashMap<String, ApiCall> {
        return ConcurrentHashMap()
    }
}
