/*
 * Wraps a ScheduledExecutorService so it can act both as a TaskQueue and as a plain
 * ScheduledExecutorService. Every interface method forwards straight to the wrapped delegate,
 * except schedule with a Callable. That call goes through the base class's executorService and
 * records the resulting future in the shared futures collection, holding that collection's lock
 * while adding. Futures from Runnable scheduling, fixed-rate and fixed-delay scheduling, and
 * submit are never recorded.
 */
package com.sendbird.android.auth.internal.utils

import java.util.concurrent.Callable
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import logging2.Logger2

internal class TrackingScheduledExecutorService(scheduledExecutorService: ScheduledExecutorService) :
    TaskQueue(scheduledExecutorService), ScheduledExecutorService {
    /**
     * This is the same executor passed to the TaskQueue constructor, kept here for the forwarding
     * methods.
     */
    private val delegate = scheduledExecutorService

    companion object Factory {
        /**
         * Each call creates a fresh scheduled executor through ExecutorFactory, using the given
         * thread-name prefix.
         */
        fun create(threadNamePrefix: String): TrackingScheduledExecutorService {
            return TrackingScheduledExecutorService(
                ExecutorFactory.newScheduledExecutor(
                    threadNamePrefix
                )
            )
        }
    }

    /**
     * Synchronizes on futures because schedule may be called from several threads, and returns the
     * same future unchanged so callers can chain it.
     */
    private fun <T> track(future: ScheduledFuture<T>): ScheduledFuture<T> {
        synchronized(futures) { futures.add(future) }
        return future
    }

    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
        return delegate.awaitTermination(timeout, unit)
    }

    override fun execute(command: Runnable) {
        delegate.execute(command)
    }

    override fun <T : Any?> invokeAll(tasks: Collection<Callable<T>?>): List<Future<T>?> {
        return delegate.invokeAll(tasks)
    }

    override fun <T : Any?> invokeAll(
        tasks: Collection<Callable<T>?>,
        timeout: Long,
        unit: TimeUnit
    ): List<Future<T>?> {
        return delegate.invokeAll(tasks, timeout, unit)
    }

    override fun <T : Any?> invokeAny(tasks: Collection<Callable<T>?>): T? {
        return delegate.invokeAny(tasks)
    }

    override fun <T : Any?> invokeAny(tasks: Collection<Callable<T>?>, timeout: Long, unit: TimeUnit): T? {
        return delegate.invokeAny(tasks, timeout, unit)
    }

    override fun isShutdown(): Boolean {
        return delegate.isShutdown
    }

    override fun isTerminated(): Boolean {
        return delegate.isTerminated
    }

    override fun <T : Any?> schedule(callable: Callable<T>, delay: Long, unit: TimeUnit): ScheduledFuture<T>? {
        Logger2.dev("submit callable: $callable")
        // Returns null and schedules nothing when the base executorService is not a
        // ScheduledExecutorService; only non-null futures get tracked.
        return (executorService as? ScheduledExecutorService)?.schedule(callable, delay, unit)?.let { track(it) }
    }

    /**
     * Goes to the delegate directly, so this future is not added to futures.
     */
    override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> {
        return delegate.schedule(command, delay, unit)
    }

    override fun scheduleAtFixedRate(
        command: Runnable,
        initialDelay: Long,
        period: Long,
        unit: TimeUnit
    ): ScheduledFuture<*>? {
        return delegate.scheduleAtFixedRate(command, initialDelay, period, unit)
    }

    override fun scheduleWithFixedDelay(
        command: Runnable,
        initialDelay: Long,
        delay: Long,
        unit: TimeUnit
    ): ScheduledFuture<*>? {
        return delegate.scheduleWithFixedDelay(command, initialDelay, delay, unit)
    }

    override fun shutdown() {
        delegate.shutdown()
    }

    /**
     * Returns whatever list the delegate reports of tasks that never started.
     */
    override fun shutdownNow(): MutableList<Runnable>? {
        return delegate.shutdownNow()
    }

    override fun <T : Any?> submit(task: Callable<T>): Future<T>? {
        return delegate.submit(task)
    }

    override fun submit(task: Runnable): Future<*>? {
        return delegate.submit(task)
    }

    override fun <T : Any?> submit(task: Runnable, result: T): Future<T>? {
        return delegate.submit(task, result)
    }
}
