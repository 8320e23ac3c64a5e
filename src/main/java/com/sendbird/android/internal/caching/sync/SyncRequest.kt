/*
 * Sealed base for every sync request, whose channel and trigger may be null.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel

internal sealed class SyncRequest(val channel: BaseChannel?, val trigger: SyncTrigger?)
