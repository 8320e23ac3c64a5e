package com.dalnevan.uae.ui.home

import com.dalnevan.uae.model.enums.SurveyType

/** The survey the home screen should send, and whether the campaign data is reset first. */
data class SurveyAction(
    val surveyType: SurveyType? = null,
    val resetCampaign: Boolean = true
)
