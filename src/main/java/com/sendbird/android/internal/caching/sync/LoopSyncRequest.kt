/*
 * Sync request with no channel or trigger, whose target timestamp and loop counters are read-only
 * from outside.
 */
package com.sendbird.android.internal.caching.sync

internal class LoopSyncRequest protected constructor() : SyncRequest(null, null) {
    var targetTs: Long = 0L
        private set

    var loopCount: Int = 0
        private set

    var maxLoops: Int = 0
        private set
}
