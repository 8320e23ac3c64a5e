/*
 * Base for stats stamped with a type and a time. ts defaults to the current clock, and date is
 * derived from that same ts as "yyyy-MM-dd HH:mm:ss", or from the plain ts digits when formatting
 * returns null. toJson writes all three, and subclasses can add their own fields on top.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.ClockCompat
import com.sendbird.android.auth.internal.utils.DateFormatter
import json.SerializedName2

internal sealed class TimedStat(
    @SerializedName2("type")
    val type: StatEvent,
    @SerializedName2("ts")
    val ts: Long = ClockCompat.now(),
    @SerializedName2("date")
    private val date: String = DateFormatter.format(ts, "yyyy-MM-dd HH:mm:ss") ?: ts.toString()
) {

    open fun toJson() = JsonObject().apply {
        addProperty("stat_type", type.value)
        addProperty("ts", ts)
        addProperty("date", date)
    }
}
