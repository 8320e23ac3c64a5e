// Stand-in for the feedback-survey SDK facade (com.usabilla.sdk.ubform.Usabilla): surveys are not rebuilt; the events sent (each asks the survey of its campaign) are kept in `events`.
package com.usabilla.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager

object Usabilla {
    var debugEnabled: Boolean = false

    fun initialize(context: Context, appId: String?) {}

    fun updateFragmentManager(fragmentManager: FragmentManager) {}

    /** No campaign data is kept here, so the reset is done at once. */
    fun resetCampaignData(context: Context, callback: UsabillaReadyCallback?) {
        callback?.onUsabillaInitialized()
    }

    val events: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    fun sendEvent(context: Context, event: String) {
        events.add(event)
    }

    fun setCustomVariables(variables: Map<String, Any?>) {}
}
