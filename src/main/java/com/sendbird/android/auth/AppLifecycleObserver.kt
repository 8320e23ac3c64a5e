/*
 * Turns activity pause and resume callbacks into app-level foreground and background events, with
 * a delay on going to the background. A resume sets FOREGROUND through the scheduler right away. A
 * pause schedules a check 500 ms later that sets BACKGROUND, and a resume in between cancels that
 * check. Both transitions use compareAndSet, so listeners get onForeground or onBackground only
 * when the state actually flips, and only while autoBackgroundDetection is true.
 * setForegroundState and setBackgroundState are public, so other code can also drive the state
 * directly.
 */
package com.sendbird.android.auth

import android.app.Activity
import android.app.Application
import android.os.Bundle
import broadcast.Broadcaster
import broadcast.Subscribable
import com.sendbird.android.auth.internal.utils.TaskScheduler
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import logging2.Logger2

/**
 * Observes lifecycle of application.
 */
class AppLifecycleObserver(
    private val broadcaster: Broadcaster<AppStateListener> = Broadcaster()
) : Application.ActivityLifecycleCallbacks, Subscribable<AppStateListener> by broadcaster {
    /**
     * Starts as BACKGROUND, so the first resume succeeds in its compareAndSet and broadcasts
     * onForeground.
     */
    val state = AtomicReference(AppForegroundState.BACKGROUND)

    private val scheduler = TaskScheduler("a-st")

    /**
     * Whether foreground and background changes are broadcast to the listeners.
     */
    var autoBackgroundDetection = true

    fun addListener(listener: AppStateListener) = broadcaster.add(listener)

    fun removeListener(listener: AppStateListener) = broadcaster.remove(listener)

    /**
     * With detection turned off this always reports foreground, whatever the tracked state is.
     */
    val isForeground get() = !autoBackgroundDetection || state.get() == AppForegroundState.FOREGROUND

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(
        activity: Activity
    ) = Unit

    override fun onActivityPaused(activity: Activity) {
        Logger2.dev("onActivityPaused: ${activity.packageName}:${activity.localClassName}")

        // Switching between activities pauses one and resumes the next within the 500 ms window,
        // so no background event fires.
        scheduler.execute { scheduleBackgroundCheck() }
    }

    private fun scheduleBackgroundCheck() {
        // Drops any earlier pending check, so a series of pauses restarts the 500 ms window
        // instead of adding more checks.
        scheduler.cancelPending()
        scheduler.schedule({ setBackgroundIfStillPaused() }, 500L, TimeUnit.MILLISECONDS)
    }

    private fun setBackgroundIfStillPaused() {
        val previousState = state.get().toString()
        val newState = AppForegroundState.BACKGROUND

        Logger2.dev("onActivityPausedInternal. current : $previousState, set : $newState")

        // This only succeeds from FOREGROUND, so a second check while already in the background
        // neither changes state nor broadcasts. The state is updated even when detection is off;
        // only the broadcast is suppressed.
        val isChanged = state.compareAndSet(AppForegroundState.FOREGROUND, newState)
        if (!autoBackgroundDetection) {
            Logger2.dev("getAutoBackgroundDetection() : $autoBackgroundDetection")
        } else if (isChanged) {
            broadcaster.broadcast {
                onBackground()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger2.dev("onActivityResumed: ${activity.packageName}:${activity.localClassName}")
        scheduler.execute { setForegroundState() }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) = Unit

    override fun onActivityDestroyed(
        activity: Activity
    ) = Unit

    fun setForegroundState() {
        val previousState = state.get().toString()
        val newState = AppForegroundState.FOREGROUND

        Logger2.dev("onActivityResumedInternal. current : $previousState, set : $newState")

        // This only succeeds from BACKGROUND, so repeated resumes broadcast onForeground once.
        val isChanged = state.compareAndSet(AppForegroundState.BACKGROUND, newState)

        // Cancels the pending background check, so a quick pause and resume leaves the app in the
        // foreground.
        scheduler.cancelPending()
        if (!autoBackgroundDetection) {
            Logger2.dev("autoBackgroundDetection : $autoBackgroundDetection")
        } else if (isChanged) {
            broadcaster.broadcast {
                onForeground()
            }
        }
    }

    /**
     * Forces the background state without notifying any listener. It also clears the pending
     * check.
     */
    fun setBackgroundState() {
        scheduler.cancelPending()
        state.set(AppForegroundState.BACKGROUND)
    }
}
