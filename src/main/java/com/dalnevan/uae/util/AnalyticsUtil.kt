package com.dalnevan.uae.util

import com.dalnevan.uae.VirginApp

/** Analytics state of the signed-in user. */
object AnalyticsUtil {
    /** On logout: drops the analytics data collected for the user who leaves. */
    fun clearAnalytics() {
        VirginApp.getInstance().firebaseAnalytics.resetAnalyticsData()
    }
}
