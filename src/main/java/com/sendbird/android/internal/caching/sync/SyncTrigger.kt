/*
 * Lists the three triggers a sync request can carry.
 */
package com.sendbird.android.internal.caching.sync

enum class SyncTrigger {
    CONSTRUCTOR,
    FETCH,
    DISPOSE
}
