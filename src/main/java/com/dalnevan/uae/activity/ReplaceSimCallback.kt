/*
 * Receives the result of a replace-SIM request for ESIMActivationActivity. On success it logs a
 * sign-up analytics event when FlowManager reports that sign-up, passes the response's download
 * profile link to the activity and shows success. On error it shows the eligibility error. Both
 * paths do nothing once the activity is finishing or canUpdateUi returns false.
 */
package com.dalnevan.uae.activity

import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.ReplaceSIMResponse
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FlowManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Handles the replace SIM response: stores the download profile link and shows success,
 * or shows the error.
 */
internal class ReplaceSimCallback(
    private val activity: ESIMActivationActivity,
) : VirginCallback<ReplaceSIMResponse>() {

    override fun onSuccess(
        call: Call<ReplaceSIMResponse>, response: ReplaceSIMResponse?,
        httpResponse: Response<*>,
    ) {
        // This guard keeps a late response from updating a screen that is closing or no longer
        // able to show UI.
        if (!activity.isFinishing && activity.canUpdateUi()) {
            if (FlowManager.isBelmeTraSignup()) {
                AnalyticsTracker.logEvent2("signup_belmetra_esim_confirmation")
            }
            // A null response or a missing link both reach setActivationCode as an empty string,
            // and showSuccess still runs.
            val link = response?.downloadProfileLink ?: ""
            activity.setActivationCode(link)
            activity.showSuccess()
        }
    }

    override fun onError(
        call: Call<ReplaceSIMResponse>,
        body: ResponseBody?,
        virginError: VirginError,
    ) {
        if (!activity.isFinishing && activity.canUpdateUi()) {
            activity.showEligibilityError(virginError)
        }
    }
}
