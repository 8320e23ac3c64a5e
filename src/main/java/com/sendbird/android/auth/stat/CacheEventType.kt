/*
 * Lists the three cache outcomes; LocalCacheEventStat writes the lowercased name under "event".
 */
package com.sendbird.android.auth.stat

internal enum class CacheEventType {
    CACHE_MISS,
    CACHE_HIT,
    CACHE_FETCH ,
}
