/*
 * Sync request with no channel or trigger, holding start and end timestamps that can't be set from
 * outside.
 */
package com.sendbird.android.internal.caching.sync

internal class TimestampSyncRequest protected constructor() : SyncRequest(null, null) {
    var startTs: Long = 0L
        private set

    var endTs: Long = 0L
        private set
}
