/*
 * Records one local-cache event of kind FEATURE_LOCAL_CACHE_EVENT, covering the channel, load
 * path, cache outcome and cache settings. It serializes by extending the object that
 * TypedStat.toJson builds with a nested "data" object that uses snake_case keys. equals, hashCode
 * and toString are written by hand over all eight constructor fields, so stats with equal fields
 * compare and hash alike.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.putValue
import json.SerializedName2

class LocalCacheEventStat(

   @SerializedName2("channelUrl")
   private val channelUrl : String,

   @SerializedName2("startingPoint")
   private val startingPoint : Long,

   @SerializedName2("measuredOn")
   private val measuredOn : LoadType,

   @SerializedName2("event")
   private val event : CacheEventType,

   @SerializedName2("maxDbSize")
   private val maxDbSize : Long,

   @SerializedName2("messageInitPolicy")
   private val messageInitPolicy : String?,

   @SerializedName2("useLocalCache")
   private val useLocalCache : Boolean,

   @SerializedName2("collectionId")
   private val collectionId : String?,

) : TypedStat(StatEvent.FEATURE_LOCAL_CACHE_EVENT, null) {

   /**
    * The base object from super.toJson() is kept as is, and only the "data" member is added to it.
    */
   override fun toJson() = super.toJson().apply {
      add(
         "data", JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("starting_point", startingPoint)
            // Enum names are lowercased, so LoadType.LOAD_PREV is written as "load_prev" and
            // CacheEventType.CACHE_HIT as "cache_hit".
            addProperty("measured_on", measuredOn.name.lowercase())
            addProperty("event", event.name.lowercase())
            addProperty("max_db_size", maxDbSize)
            // The two nullable fields go through putValue rather than addProperty, and the policy
            // is lowercased only when it is non-null.
            putValue("message_init_policy", messageInitPolicy?.lowercase())
            addProperty("use_local_cache", useLocalCache)
            putValue("collection_id", collectionId)
         }
      )
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalCacheEventStat) return false

      if (channelUrl != other.channelUrl) return false
      if (startingPoint != other.startingPoint) return false
      if (measuredOn != other.measuredOn) return false
      if (event != other.event) return false
      if (maxDbSize != other.maxDbSize) return false
      if (messageInitPolicy != other.messageInitPolicy) return false
      if (useLocalCache != other.useLocalCache) return false
      if (collectionId != other.collectionId) return false

      return true
   }

   /**
    * Standard 31-multiplier fold in the same field order as equals. Null fields contribute 0, and
    * the Boolean contributes 1 or 0.
    */
   override fun hashCode(): Int {
      var result = channelUrl.hashCode()
      result = 31 * result + startingPoint.hashCode()
      result = 31 * result + measuredOn.hashCode()
      result = 31 * result + event.hashCode()
      result = 31 * result + maxDbSize.hashCode()
      result = 31 * result + (messageInitPolicy?.hashCode() ?: 0)
      result = 31 * result + (if (useLocalCache) 1 else 0)
      result = 31 * result + (collectionId?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      return "LocalCacheEventStat(channelUrl=$channelUrl, startingPoint=$startingPoint, measuredOn=$measuredOn, event=$event, maxDbSize=$maxDbSize, messageInitPolicy=$messageInitPolicy, useLocalCache=$useLocalCache, collectionId=$collectionId)"
   }
}
