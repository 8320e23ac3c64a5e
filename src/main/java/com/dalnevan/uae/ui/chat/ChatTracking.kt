package com.dalnevan.uae.ui.chat

import android.content.Context
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.enums.SurveyType
import com.dalnevan.uae.util.AnalyticsTracker
import com.usabilla.sdk.ubform.Usabilla

/** Logs [name] as an analytics event carrying [value] under the same name. */
fun trackEvent(name: String, value: String?) = AnalyticsTracker.logEvent2(name, AnalyticsParam(name, value))

/** Starts the feedback survey campaign of [type]. */
fun showSurvey(context: Context, type: SurveyType) = Usabilla.sendEvent(context, type.getEvent())
