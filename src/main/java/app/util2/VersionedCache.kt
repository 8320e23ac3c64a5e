/*
 * Keeps one timestamped holder per key, either a value or an empty reservation, and accepts a
 * write only when its timestamp is strictly newer than the stored one. getOrReserve and refresh
 * stamp missing or stale keys as empty at a given time, which blocks writes at or before that
 * time, and schedule the reservation's removal on CacheScheduler after five minutes. Every public
 * method takes the same lock, and the nested calls rely on it being reentrant.
 */
package app.util2

import java.util.concurrent.TimeUnit

class VersionedCache<Key, Value> {

    private val entries = mutableMapOf<Key, DataHolder<Value?>>()

    private val lock = Any()

    /**
     * Removes the key only if it is still an empty reservation, so a value stored before the timer
     * fires is kept.
     */
    private fun removeEmptyEntry(key: Key) {
        synchronized(lock) {
            if (entries[key] is DataHolder.EmptyDataHolder) {
                entries.remove(key)
            }
        }
    }

    /**
     * Empty reservations are left out, but stored null values appear with a null value.
     */
    fun snapshotValues(): Map<Key, Value?> {
        val snapshot: MutableMap<Key, Value?>
        synchronized(lock) {
            snapshot = entries.mapNotNull { (k, v) ->
                when (v) {
                    is DataHolder.EmptyDataHolder -> null
                    is DataHolder.NonEmptyDataHolder -> k to v.value
                }
            }.toMap(mutableMapOf())
        }
        return snapshot
    }

    /**
     * Returns null alike for a missing key, an empty reservation and a stored null.
     */
    fun peek(k: Key): Value? {
        val holder: DataHolder<Value?>?
        synchronized(lock) {
            holder = entries[k]
        }
        val value = when (holder) {
            is DataHolder.EmptyDataHolder -> null
            is DataHolder.NonEmptyDataHolder -> holder.value
            else -> null
        }
        return value
    }

    /**
     * Empty reservations count too; an empty cache gives 0.
     */
    fun latestUpdatedAt(): Long {
        var latestUpdatedAt: Long
        synchronized(lock) {
            latestUpdatedAt = entries.values.maxOfOrNull { it.updateTimestamp } ?: 0L
        }
        return latestUpdatedAt
    }

    /**
     * Returns true only when the visible value changed: a first write of non-null, or a newer
     * write that fills a reservation or differs from the old value.
     */
    fun storeIfNewer(k: Key, v: Value?, updatedAt: Long): Boolean {
        val result: Boolean
        synchronized(lock) {
            when (val cachedHolder = entries[k]) {
                null -> {
                    entries[k] = DataHolder.NonEmptyDataHolder(v, updatedAt)
                    result = v != null
                }

                else -> {
                    result = when {
                        // Equal timestamps lose: with A at 10, storing B at 10 returns false and
                        // keeps A.
                        cachedHolder.updateTimestamp >= updatedAt -> false
                        else -> {
                            entries[k] = DataHolder.NonEmptyDataHolder(v, updatedAt)
                            ((cachedHolder is DataHolder.EmptyDataHolder && v != null) ||
                                    (cachedHolder is DataHolder.NonEmptyDataHolder && v != cachedHolder.value))
                        }
                    }
                }

            }
        }
        return result
    }

    fun storeAll(values: Map<Key, Value?>, updatedAt: Long): Map<Key, Value?> {
        val changes = mutableMapOf<Key, Value?>()
        val updates = values.toMap()
        synchronized(lock) {
            updates.forEach { (key, value) ->
                val cachedValue = peek(key)
                val versionSwapped = storeIfNewer(key, value, updatedAt)
                // The old value is read before the store so it can be reported; keys whose
                // previous value was null or an empty reservation are not listed.
                if (versionSwapped && cachedValue != null) {
                    changes[key] = cachedValue
                }
            }
        }

        return changes
    }

    /**
     * Marks the entry as empty when it is missing or older than [retrievedAt]
     * and returns the value it held before, if any.
     */
    fun getOrReserve(k: Key, retrievedAt: Long): Value? {
        val cachedHolder: DataHolder<Value?>?
        val expired: Boolean
        synchronized(lock) {
            cachedHolder = entries[k]
            expired = isExpired(cachedHolder, retrievedAt)
            if (expired) {
                // The reservation's timestamp is retrievedAt, so a later storeIfNewer at that same
                // time is refused.
                entries[k] = DataHolder.EmptyDataHolder(retrievedAt)
                CacheScheduler.cleanupExecutor.schedule(
                    Runnable { removeEmptyEntry(k) },
                    CacheScheduler.defaultDelayMillis,
                    TimeUnit.MILLISECONDS
                )
            }
        }
        // Entries at or after retrievedAt are left alone and give null: with A at 10, a call at 12
        // returns A and reserves, and a repeat at 12 returns null.
        return if (expired && cachedHolder is DataHolder.NonEmptyDataHolder) cachedHolder.value else null
    }

    fun getAll(
        keys: Collection<Key>,
        getTimestamp: Long
    ): Map<Key, Value?> {
        // Copies in the collection's own iteration order; no sorting happens.
        val sortedKeys = keys.toList()

        val results = mutableMapOf<Key, Value?>()
        synchronized(lock) {
            sortedKeys.forEach {
                val value = getOrReserve(it, getTimestamp)
                if (value != null) {
                    results[it] = value
                }
            }
        }

        return results
    }

    fun refresh(values: Map<Key, Value?>, updatedAt: Long) {
        val updates = values.toMap()
        synchronized(lock) {
            // Iterates over a copy because the loop removes and replaces entries.
            entries.toList().forEach { (key, holder) ->
                if (holder.updateTimestamp < updatedAt) {
                    when {
                        // Removing stale keys that have new values sends them through
                        // storeIfNewer's absent-key path, so they are stored unconditionally;
                        // stale keys without new values become reservations.
                        values.containsKey(key) -> entries.remove(key)
                        else -> getOrReserve(key, updatedAt)
                    }
                }
            }

            updates.forEach { (k, v) ->
                storeIfNewer(k, v, updatedAt)
            }
        }
    }

    private sealed class DataHolder<ValueType>(
        val updateTimestamp: Long,
    ) {
        override fun toString(): String {
            return "DataHolder(updatedAt=$updateTimestamp)"
        }

        class EmptyDataHolder<ValueType>(
            updatedAt: Long
        ) : DataHolder<ValueType>(updatedAt)

        class NonEmptyDataHolder<ValueType>(
            val value: ValueType,
            updatedAt: Long
        ) : DataHolder<ValueType>(updatedAt) {

            override fun toString(): String {
                return "NonEmptyDataHolder(value=$value, updatedAt=$updateTimestamp)"
            }
        }
    }

    override fun toString(): String {
        return "VersioningCache(delegate=${snapshotValues()})"
    }

    companion object {
        /**
         * Missing holders count as expired; equal timestamps do not.
         */
        private fun isExpired(holder: DataHolder<*>?, updatedAt: Long): Boolean {
            return holder == null || holder.updateTimestamp < updatedAt
        }
    }
}
