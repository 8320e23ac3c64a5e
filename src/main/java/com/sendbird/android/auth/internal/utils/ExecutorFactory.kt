/*
 * Builds JDK executors whose threads take their names from a NamedThreadFactory with the given
 * prefix, so a pool's threads read prefix-0, prefix-1 and so on. The dispatcher instead hands the
 * prefix to TaskQueue.create.
 */
package com.sendbird.android.auth.internal.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal object ExecutorFactory {
    fun newSingleThreadExecutor(threadNamePrefix: String): ExecutorService =
        Executors.newSingleThreadExecutor(NamedThreadFactory(threadNamePrefix))

    /**
     * nThreads must be at least 1, or Executors.newFixedThreadPool throws
     * IllegalArgumentException.
     */
    fun newFixedExecutor(nThreads: Int, threadNamePrefix: String): ExecutorService =
        Executors.newFixedThreadPool(nThreads, NamedThreadFactory(threadNamePrefix))

    fun newCachedExecutor(threadNamePrefix: String): ExecutorService =
        Executors.newCachedThreadPool(NamedThreadFactory(threadNamePrefix))

    fun newScheduledExecutor(threadNamePrefix: String): ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor(NamedThreadFactory(threadNamePrefix))

    fun newDispatcher(threadNamePrefix: String): TaskQueue =
        TaskQueue.create(threadNamePrefix)
}
