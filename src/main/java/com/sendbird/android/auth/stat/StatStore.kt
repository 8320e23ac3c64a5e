/*
 * Persists stats as a set of JSON strings in a private SharedPreferences file, together with a
 * last-sent timestamp. Mutating methods read the whole list through getStats, change it, and write
 * the full set back. Each one is synchronized on the store so these read-modify-write cycles
 * cannot interleave. Stats are written with AuthGson and read back through StatParser. Entries for
 * which StatParser returns null are skipped.
 */
package com.sendbird.android.auth.stat

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.sendbird.android.auth.AuthGson
import com.sendbird.android.auth.internal.utils.ClockCompat
import com.sendbird.android.auth.internal.utils.clearIfAppIdChanged
import logging2.Logger2

internal class StatStore(context: Context, appId: String) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "com.sendbird.sdk.messaging.realtime_stats_preference",
            Context.MODE_PRIVATE,
        )
    }

    companion object {
        private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
        private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
    }

    /**
     * Returns an empty set when nothing has been stored yet.
     */
    private fun loadStatKeys(): Set<String> =
        preferences.getStringSet(PREFERENCE_KEY_STATS, mutableSetOf())?.toMutableSet() ?: mutableSetOf()

    @Synchronized
    fun appendStat(stat: BaseStat) {
        Logger2.debug("appendStat(stat: $stat)")

        val stats = getStats().toMutableList().apply {
            add(stat)
        }

        preferences.edit {
            // Because storage is a Set, a stat whose JSON matches an entry already stored
            // collapses into that single entry.
            putStringSet(PREFERENCE_KEY_STATS, stats.mapNotNull { AuthGson.gson.toJson(it) }.toSet())
        }
    }

    @Synchronized
    fun clearAll() {
        Logger2.debug("clearAll()")
        // Removes every key in the file, including the last-sent time, unlike clearStats, which
        // removes only the stats.
        preferences.edit {
            clear()
        }
    }

    @Synchronized
    fun clearDisallowedStats(allowedStatTypes: Set<StatEvent>) {
        Logger2.debug("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")

        // An empty allowed set keeps nothing, so all stored stats are removed.
        val allowedStats = getStats().filter { stat ->
            allowedStatTypes.contains(stat.type)
        }
        saveStats(allowedStats)
    }

    @Synchronized
    fun clearStats() {
        Logger2.debug("clearStats()")
        preferences.edit {
            remove(PREFERENCE_KEY_STATS)
        }
    }

    /**
     * When no value is stored, this returns the current time, so a fresh store reads as if it had
     * just sent. This method is not synchronized.
     */
    fun getLastSentAt(): Long =
        preferences.getLong(
            PREFERENCE_KEY_LAST_SENT_AT,
            ClockCompat.now(),
        )

    fun getStats(): List<BaseStat> =
        loadStatKeys().mapNotNull { statKey ->
            StatParser.parse(statKey)
        }

    @Synchronized
    fun saveStats(stats: List<BaseStat>) {
        preferences.edit {
            putStringSet(PREFERENCE_KEY_STATS, stats.map { stat -> AuthGson.gson.toJson(stat) }.toSet())
        }
    }

    @Synchronized
    fun updateLastSentAt(timeStamp: Long = ClockCompat.now()) {
        Logger2.debug("updateLastSentAt()")

        // The stored time only moves forward. For example, with 1000 stored, a call with 900
        // writes nothing, while a call with 1200 stores 1200.
        if (getLastSentAt() >= timeStamp) return
        preferences.edit {
            putLong(PREFERENCE_KEY_LAST_SENT_AT, timeStamp)
        }
    }

    init {
        // Stored stats belong to one app id; drop them when it changes.
        preferences.clearIfAppIdChanged(appId)
    }
}
