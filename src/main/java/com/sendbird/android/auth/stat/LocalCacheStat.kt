/*
 * Records whether the local cache is on and which collection interfaces are in use, as a daily
 * stat for the local-cache feature event. toJson takes the JSON built by the parent and adds a
 * nested "data" object. merge combines this stat with another daily stat, preferring the incoming
 * stat's values field by field. The class is immutable, and every branch of merge returns a new
 * copy.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.ClockCompat
import com.sendbird.android.auth.internal.utils.putValue
import json.SerializedName2

data class LocalCacheStat(
    @field:SerializedName2("useLocalCache")
    private val useLocalCache: Boolean,
    @field:SerializedName2("collectionInterfaceStat")
    private val collectionInterfaceStat: CollectionInterfaceStat? = null,
    @field:SerializedName2("timestamp")
    private val timestamp: Long = ClockCompat.now(),
) : DailyStat(StatEvent.FEATURE_LOCAL_CACHE, timestamp) {
    override fun toJson(): JsonObject = super.toJson().apply {
        val data = JsonObject().apply {
            addProperty("use_local_cache", useLocalCache)
            // collectionInterface is null when no CollectionInterfaceStat was given.
            val collectionInterface = collectionInterfaceStat?.let {
                JsonObject().apply {
                    putValue("group_channel", it.useGroupChannelCollection)
                    putValue("message", it.useMessageCollection)
                    // The "message_init_policy" key is written only when a policy is set.
                    it.messageInitPolicy?.let { policy -> putValue("message_init_policy", policy) }
                }
            }
            putValue("collection_interface", collectionInterface)
        }
        add("data", data)
    }

    override fun merge(stat: DailyStat): DailyStat =
        when (stat) {
            is LocalCacheStat -> {
                // When neither stat has collection-interface data, the result is an unchanged copy
                // of this stat, keeping its own useLocalCache.
                if (collectionInterfaceStat == null &&
                    stat.collectionInterfaceStat == null
                ) {
                    copy()
                } else {
                    // Values from the incoming stat win; missing ones fall back to this stat's.
                    val mergedCollectionInterfaceStat = CollectionInterfaceStat(
                        useGroupChannelCollection = (
                            stat.collectionInterfaceStat?.useGroupChannelCollection
                                ?: collectionInterfaceStat?.useGroupChannelCollection
                            ),
                        useMessageCollection = (
                            stat.collectionInterfaceStat?.useMessageCollection
                                ?: collectionInterfaceStat?.useMessageCollection
                            ),
                        messageInitPolicy = (
                            stat.collectionInterfaceStat?.messageInitPolicy
                                ?: collectionInterfaceStat?.messageInitPolicy
                            ),
                    )
                    // Example: if this stat holds (true, null, "a") and the incoming one holds
                    // (null, false, null), the merged stat holds (true, false, "a"). The timestamp
                    // stays this stat's own.
                    copy(
                        useLocalCache = stat.useLocalCache,
                        collectionInterfaceStat = mergedCollectionInterfaceStat,
                        timestamp = timestamp,
                    )
                }
            }

            else -> copy()
        }

    /**
     * Each field is nullable, so merge can tell a value that was never set from false.
     */
    data class CollectionInterfaceStat(
        @field:SerializedName2("useGroupChannelCollection")
        val useGroupChannelCollection: Boolean? = null,
        @field:SerializedName2("useMessageCollection")
        val useMessageCollection: Boolean? = null,
        @field:SerializedName2("messageInitPolicy")
        val messageInitPolicy: String? = null,
    )
}
