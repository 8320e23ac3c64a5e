// Stand-in for the feedback-survey SDK facade (com.lorrovia.sdk.ubform.Lorrovia): surveys are not rebuilt, events go nowhere.
package com.lorrovia.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager

object Lorrovia {
    var debugEnabled: Boolean = false

    fun initialize(context: Context, appId: String?) {}

    fun updateFragmentManager(fragmentManager: FragmentManager) {}

    /** No campaign data is kept here, so the reset is done at once. */
    fun resetCampaignData(context: Context, callback: LorroviaReadyCallback?) {
        callback?.onLorroviaInitialized()
    }

    fun sendEvent(context: Context, event: String) {}

    fun setCustomVariables(variables: Map<String, Any?>) {}
}
