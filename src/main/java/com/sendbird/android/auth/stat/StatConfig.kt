/*
 * Holds the upload thresholds for one stat category: a minimum stat count, a minimum interval and
 * a request delay range in seconds, a per-request batch cap, and a lower threshold. Values come
 * either from the primary constructor's defaults or from a server JSON object. copyFrom overwrites
 * them in place, so every holder of the same instance sees the new values. Each getter returns its
 * override field when that field is non-null and the default otherwise. equals and hashCode look
 * only at the defaults.
 */
package com.sendbird.android.auth.stat

import android.annotation.SuppressLint
import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getInt
import com.sendbird.android.auth.internal.utils.getLong
import java.util.concurrent.TimeUnit

@SuppressLint("KotlinNullnessAnnotation")
class StatConfig(
    private var defaultMinStatCount: Int = 100,
    private var defaultMinIntervalSec: Long = TimeUnit.HOURS.toSeconds(3),
    private var defaultMaxStatCountPerRequest: Int = 1000,
    private var defaultLowerThreshold: Int = 10,
    private var defaultRequestDelayRangeSec: Long = TimeUnit.MINUTES.toSeconds(3),
) {
    /**
     * Each key gets the primary constructor's value as its fallback. For example, "min_interval"
     * falls back to TimeUnit.HOURS.toSeconds(3), which is 10,800 s.
     */
    constructor(json: JsonObject) : this(
        defaultMinStatCount = getInt(
            json,
            "min_stat_count",
            100,
        ),
        defaultMinIntervalSec = getLong(
            json,
            "min_interval",
            TimeUnit.HOURS.toSeconds(3),
        ),
        defaultMaxStatCountPerRequest = getInt(
            json,
            "max_stat_count_per_request",
            1000,
        ),
        defaultLowerThreshold = getInt(
            json,
            "lower_threshold",
            10,
        ),
        defaultRequestDelayRangeSec = getLong(
            json,
            "request_delay_range",
            TimeUnit.MINUTES.toSeconds(3),
        ),
    )

    /**
     * The getters read these override fields first and use the matching default while a field is
     * null.
     */
    private var minStatCount: Int? = null
    private var minIntervalSec: Long? = null
    private var maxStatCountPerRequest: Int? = null
    private var lowerThreshold: Int? = null
    private var requestDelayRangeSec: Long? = null

    /**
     * Copies only the five defaults, leaves the override fields untouched and returns this same
     * instance.
     */
    fun copyFrom(other: StatConfig) = apply {
        defaultMinStatCount = other.defaultMinStatCount
        defaultMinIntervalSec = other.defaultMinIntervalSec
        defaultMaxStatCountPerRequest = other.defaultMaxStatCountPerRequest
        defaultLowerThreshold = other.defaultLowerThreshold
        defaultRequestDelayRangeSec = other.defaultRequestDelayRangeSec
    }

    fun getMinStatCount(): Int {
        return minStatCount ?: defaultMinStatCount
    }

    fun getMinIntervalSec(): Long {
        return minIntervalSec ?: defaultMinIntervalSec
    }

    fun getMaxStatCountPerRequest(): Int {
        return maxStatCountPerRequest ?: defaultMaxStatCountPerRequest
    }

    fun getLowerThreshold(): Int {
        return lowerThreshold ?: defaultLowerThreshold
    }

    fun getRequestDelayRangeSec(): Long {
        return requestDelayRangeSec ?: defaultRequestDelayRangeSec
    }

    /**
     * Compares only the five defaults, so two configs with different override fields can still be
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatConfig) return false

        if (defaultMinStatCount != other.defaultMinStatCount) return false
        if (defaultMinIntervalSec != other.defaultMinIntervalSec) return false
        if (defaultMaxStatCountPerRequest != other.defaultMaxStatCountPerRequest) return false
        if (defaultLowerThreshold != other.defaultLowerThreshold) return false
        return defaultRequestDelayRangeSec == other.defaultRequestDelayRangeSec
    }

    /**
     * Combines the same five defaults with the usual 31-multiplier scheme, so equal configs hash
     * equally. The Long fields go through hashCode() to fit into an Int.
     */
    override fun hashCode(): Int {
        var result = defaultMinStatCount
        result = 31 * result + defaultMinIntervalSec.hashCode()
        result = 31 * result + defaultMaxStatCountPerRequest
        result = 31 * result + defaultLowerThreshold
        result = 31 * result + defaultRequestDelayRangeSec.hashCode()
        return result
    }

    /**
     * Prints the effective values from the getters, not the raw defaults.
     */
    override fun toString(): String {
        return "StatConfig(" +
            "minStatCount=${getMinStatCount()}, " +
            "minIntervalSec=${getMinIntervalSec()}, " +
            "maxStatCountPerRequest=${getMaxStatCountPerRequest()}, " +
            "lowerThreshold=${getLowerThreshold()}, " +
            "requestDelayRangeSec=${getRequestDelayRangeSec()})"
    }
}
