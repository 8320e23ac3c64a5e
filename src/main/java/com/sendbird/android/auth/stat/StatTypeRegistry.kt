package com.sendbird.android.auth.stat

/**
 * Stat types allowed by each app attribute key.
 */
internal val statTypes = mapOf<String, List<StatEvent>>(
    "allow_sdk_request_log_publish" to listOf(
        StatEvent.API_RESULT,
        StatEvent.WS_CONNECT,
        StatEvent.WS_DISCONNECT,
    ),
    "allow_sdk_feature_local_cache_log_publish" to listOf(
        StatEvent.FEATURE_LOCAL_CACHE,
        StatEvent.FEATURE_LOCAL_CACHE_EVENT,
    ),
    "allow_sdk_noti_stats_log_publish" to listOf(
        StatEvent.NOTIFICATION_STATS,
    ),
)

/**
 * Checks if this list contains any of the keys of the [statTypes].
 */
fun List<String>.containsAnyKey(): Boolean {
    // Attributes outside the three publish keys do not count, so a list holding only such
    // attributes returns false.
    return (this intersect statTypes.keys).isNotEmpty()
}
