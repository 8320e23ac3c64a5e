/*
 * Factory object that creates a new single-threaded scheduled executor on every invocation; no
 * instance is cached or shared between calls.
 */
package com.sendbird.calls

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal object DirectCallImplScheduledExecutorService2 : Function0<ScheduledExecutorService> {
    override fun invoke(): ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
}
