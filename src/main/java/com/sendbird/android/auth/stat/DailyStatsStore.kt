/*
 * Persists DailyStat entries in a private SharedPreferences file, one JSON string per dailyKey,
 * merging repeated saves of the same key. A key counts as pending once it no longer contains
 * today's yyyyMMdd string. markStatsDeleted replaces sent entries with a "deleted" marker that
 * saveStat then refuses to overwrite. Writers are @Synchronized on the store, and the last-sent
 * time lives under a reserved key.
 */
package com.sendbird.android.auth.stat

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.sendbird.android.auth.AuthGson
import com.sendbird.android.auth.internal.utils.ClockCompat
import com.sendbird.android.auth.internal.utils.DateFormatter
import com.sendbird.android.auth.internal.utils.clearIfAppIdChanged
import logging2.Logger2

internal class DailyStatsStore(context: Context, appId: String) {
    /**
     * Lazy, but first touched by init, so the file is opened during construction.
     */
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("com.sendbird.sdk.messaging.daily_record_stats_preference", Context.MODE_PRIVATE)
    }

    init {
        // Runs once before any other member reads the file, with the appId given to the
        // constructor.
        preferences.clearIfAppIdChanged(appId)
    }

    fun getPendingStats(): List<DailyStat> {
        return preferences.all.keys
            .filter(::isDailyStatKey)
            .filter {
                // The date is recomputed for every key. If formatting yields null, no key is
                // treated as pending.
                val today = DateFormatter.format(ClockCompat.now(), "yyyyMMdd")
                today != null && !it.contains(today)
            }
            .mapNotNull { key ->
                val json = preferences.getString(key, null)
                // Values that fail to parse are dropped by mapNotNull instead of failing the whole
                // list.
                json?.parseLocalCacheStat()
            }
    }

    fun countPendingStats(): Int {
        return preferences.all.keys
            .filter(::isDailyStatKey)
            .count {
                val today = DateFormatter.format(ClockCompat.now(), "yyyyMMdd")
                today != null && !it.contains(today)
            }
    }

    @Synchronized
    fun markStatsDeleted(stats: List<TimedStat>) {
        val editor = preferences.edit()
        // Non-DailyStat items are ignored, and duplicate keys are written only once.
        stats.filterIsInstance<DailyStat>()
            .map { it.dailyKey }
            .toSet()
            .forEach { dailyKey -> editor.putString(dailyKey, "deleted") }
        editor.apply()
    }

    @Synchronized
    fun saveStat(stat: DailyStat) {
        // a key marked as deleted is never written again
        val mergedStat = when (val storedValue = preferences.getString(stat.dailyKey, null)) {
            "deleted" -> return
            // The first save of a key stores the stat as is. If the stored JSON does not parse,
            // the new stat replaces it.
            null -> stat
            else -> storedValue.parseLocalCacheStat()?.merge(stat) ?: stat
        }

        val compactJson = AuthGson.gson.toJson(mergedStat)
        preferences.edit().putString(stat.dailyKey, compactJson).apply()
    }

    val lastSentAt: Long
        get() {
            // This is 0 when no send has been recorded yet.
            return preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", 0)
        }

    @Synchronized
    fun clear() {
        preferences.edit().clear().apply()
    }

    @Synchronized
    fun clearDisallowedStats(allowedStatTypes: Set<StatEvent>) {
        Logger2.debug("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")

        // A value that is not a string, or does not parse, yields a null type. Null is never in
        // the set, so such entries are removed too.
        val removables = preferences.all
            .filterKeys(::isDailyStatKey)
            .filterValues {
                (it as? String)?.parseLocalCacheStat()?.type !in allowedStatTypes
            }

        preferences.edit {
            removables.forEach { (key, _) -> remove(key) }
        }
    }

    @Synchronized
    fun updateLastSentAt(sentAt: Long = ClockCompat.now()) {
        Logger2.debug("DailyStats updateLastSentAt()")
        // The value only moves forward, so an equal or earlier sentAt leaves it unchanged.
        if (lastSentAt >= sentAt) return

        preferences.edit().putLong("PREFERENCE_KEY_LAST_SENT_AT", sentAt).apply()
    }

    private fun isDailyStatKey(key: String): Boolean {
        // Every other key, "deleted" markers included, is treated as a stat key.
        return key !in setOf("PREFERENCE_KEY_LAST_SENT_AT", "PREFERENCE_KEY_APP_ID")
    }
}
