/*
 * Stats keyed by calendar day. getDailyKey joins ts, formatted as yyyyMMdd, to the stat type's
 * value with an underscore, so two stats of one type on one day share a key; when formatting
 * returns null, the key is empty.
 */
package com.sendbird.android.auth.stat

import com.sendbird.android.auth.internal.utils.DateFormatter
import json.SerializedName2

internal sealed class DailyStat(
    @SerializedName2("statType")
    private val statType: StatEvent,
    ts: Long,
) : TimedStat(statType, ts) {

    fun getDailyKey(): String {
        val date = DateFormatter.format(ts, "yyyyMMdd") ?: return ""
        return "${date}_${statType.value}"
    }

    abstract fun merge(other: DailyStat): DailyStat
}
