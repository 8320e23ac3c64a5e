/*
 * Names the load path a cache stat was measured on, serialized lowercased.
 */
package com.sendbird.android.auth.stat

internal enum class LoadType {
    INITIAL_LOAD,
    LOAD_NEXT,
    LOAD_PREV,
    BACK_SYNC,
    CHANNEL_BACK_SYNC,
    CHANNEL_CHANGE_LOG_SYNC,
    GAP_CHECK,
}
