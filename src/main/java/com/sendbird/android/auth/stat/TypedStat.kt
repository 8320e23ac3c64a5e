package com.sendbird.android.auth.stat

/**
 * Base class for all stats that have a [StatEvent]
 * @suppress
 */
internal sealed class TypedStat(type: StatEvent) : TimedStat(type)
