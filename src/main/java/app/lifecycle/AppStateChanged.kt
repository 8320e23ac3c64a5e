/*
 * Infers app launch and exit from activity lifecycle callbacks by keeping a set of hash codes of
 * live activities. A callback seen while the set is empty fires the launch listener once. The stop
 * that empties the set fires the exit listener and allows the next launch. A configuration change
 * seen while a tracked activity is not paused marks the next stop as not being an exit.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import app.event.SystemEvent
import app.model.AttributeMap

class AppStateChanged : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * Keeps launch from firing twice until an exit resets it.
     */
    private var launched = false
    private var configChanging = false
    private var paused = false

    private var exitListener: ((AttributeMap) -> Unit)? = null
    /**
     * Keyed by Activity.hashCode, so adding the same activity from several callbacks leaves a
     * single entry.
     */
    private val startedActivities = mutableSetOf<Int>()
    private var launchListener: ((AttributeMap) -> Unit)? = null

    fun onExit(block: (AttributeMap) -> Unit) {
        exitListener = block
    }

    fun onLaunch(block: (AttributeMap) -> Unit) {
        launchListener = block
    }

    /**
     * With fromConfigChange true it does nothing while any activity is tracked; otherwise it fires
     * only when launched is false.
     */
    fun notifyLaunch(fromConfigChange: Boolean = false) {
        if (fromConfigChange && startedActivities.size > 0) {
            return
        }
        if (!launched) {
            launched = true
            launchListener?.invoke(AttributeMap().apply {
                put("systemEvent", SystemEvent.APP_LAUNCH)
                put("currentTimeMillis", System.currentTimeMillis())
            })
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (startedActivities.size == 0) {
            notifyLaunch()
        }
        startedActivities.add(activity.hashCode())
        paused = true
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities.size == 0) {
            notifyLaunch()
        }
        startedActivities.add(activity.hashCode())
        paused = false
    }

    /**
     * Example: with A and B tracked, A stops and B remains, so there is no exit. When B then stops
     * the set is empty and exit fires, unless configChanging was set, in which case only the flag
     * is cleared.
     */
    override fun onActivityStopped(activity: Activity) {
        startedActivities.remove(activity.hashCode())
        // A stop caused by a configuration change does not count as an exit
        if (configChanging) {
            configChanging = false
        } else if (startedActivities.isEmpty()) {
            launched = false
            exitListener?.invoke(AttributeMap().apply {
                put("systemEvent", SystemEvent.APP_EXIT)
                put("currentTimeMillis", System.currentTimeMillis())
            })
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (startedActivities.size == 0) {
            notifyLaunch()
        }
        startedActivities.add(activity.hashCode())
        paused = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (startedActivities.size == 0) {
            notifyLaunch()
        }
        startedActivities.add(activity.hashCode())
        paused = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        startedActivities.remove(activity.hashCode())
    }

    override fun onTrimMemory(level: Int) = Unit

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (startedActivities.size > 0 && !paused) {
            configChanging = true
        }
    }

    override fun onLowMemory() {
    }
}
