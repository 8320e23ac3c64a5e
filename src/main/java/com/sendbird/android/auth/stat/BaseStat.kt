/*
 * Abstract base for stat types, passing null, 0 and null to TimedStat.
 */
package com.sendbird.android.auth.stat

internal abstract class BaseStat protected constructor() : TimedStat(null, 0L, null)
