/*
 * Persists pending stats in a private SharedPreferences file as a set of JSON strings, next to a
 * separate count and a last-sent timestamp. During construction the file is cleared when
 * clearIfAppIdChanged reports a different appId. Every writer runs under the instance lock and
 * rewrites the whole stored set from a list of stats. Readers turn each string back into a stat
 * through parseStat and drop any for which it returns null.
 */
package com.sendbird.android.auth.stat

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.sendbird.android.auth.AuthGson
import com.sendbird.android.auth.internal.utils.ClockCompat
import com.sendbird.android.auth.internal.utils.clearIfAppIdChanged
import logging2.Logger2

internal class StatStorage(context: Context, appId: String) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "com.sendbird.sdk.messaging.default_stats_preference",
            Context.MODE_PRIVATE
        )
    }

    init {
        preferences.clearIfAppIdChanged(appId)
    }

    /**
     * Copies the stored set into a new mutable set, and a missing key yields an empty set.
     */
    private val statKeys: Set<String>
        get() = preferences.getStringSet("PREFERENCE_KEY_STATS", mutableSetOf())?.toMutableSet()
            ?: mutableSetOf()

    val stats: List<TypedStat>
        get() = statKeys.mapNotNull { it.parseStat() }

    val statCount: Int
        get() = preferences.getInt("PREFERENCE_KEY_STAT_COUNT", 0)

    /**
     * When nothing is stored, this returns the current time, not zero.
     */
    val lastSentAt: Long
        get() = preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", ClockCompat.currentTimeMillis())

    @Synchronized
    fun appendStat(stat: TypedStat) {
        Logger2.dev("appendStat(stat: $stat)")
        // Re-reads and re-parses every stored stat, then writes the full set back. In a Set,
        // identical JSON strings are kept only once.
        val stats = this.stats + stat
        val statCount = this.statCount + 1
        preferences.edit {
            putStringSet(
                "PREFERENCE_KEY_STATS",
                stats.mapNotNull { AuthGson.gson.toJson(it) }.toSet()
            )
            putInt("PREFERENCE_KEY_STAT_COUNT", statCount)
        }
    }

    @Synchronized
    fun replaceStats(stats: List<TypedStat>) {
        preferences.edit {
            putStringSet(
                "PREFERENCE_KEY_STATS",
                stats.map { AuthGson.gson.toJson(it) }.toSet()
            )
            putInt("PREFERENCE_KEY_STAT_COUNT", stats.size)
        }
    }

    @Synchronized
    fun clearStats() {
        Logger2.dev("clearStats()")
        preferences.edit {
            remove("PREFERENCE_KEY_STATS")
            putInt("PREFERENCE_KEY_STAT_COUNT", 0)
        }
    }

    @Synchronized
    fun clearDisallowedStats(allowedStatTypes: Set<StatEvent>) {
        Logger2.dev("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // Calling the synchronized replaceStats from here is fine because JVM monitors are
        // reentrant. An empty allowedStatTypes removes every stat and sets the count to 0.
        replaceStats(stats.filter { allowedStatTypes.contains(it.type) })
    }

    @Synchronized
    fun clearAll() {
        Logger2.dev("clearAll()")
        // Unlike clearStats, this removes every key in the file, including the last-sent
        // timestamp.
        preferences.edit().clear().apply()
    }

    @Synchronized
    fun updateLastSentAt(sentAt: Long = ClockCompat.currentTimeMillis()) {
        Logger2.dev("updateLastSentAt()")
        // The stored timestamp only ever moves forward.
        if (lastSentAt >= sentAt) return
        preferences.edit {
            putLong("PREFERENCE_KEY_LAST_SENT_AT", sentAt)
        }
    }
}
