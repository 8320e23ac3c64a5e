/*
 * Wraps the JDK default thread factory, keeping its other thread settings, and renames each thread
 * to prefix-N. N counts from 0 separately for each factory instance.
 */
package com.sendbird.android.auth.internal.utils

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class NamedThreadFactory(private val prefix: String) : ThreadFactory {
    private val delegateFactory = Executors.defaultThreadFactory()
    /**
     * getAndIncrement is atomic, so concurrent newThread calls never share a number.
     */
    private val threadCounter = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        val thread = delegateFactory.newThread(r)
        thread.name = "$prefix-${threadCounter.getAndIncrement()}"
        return thread
    }
}
