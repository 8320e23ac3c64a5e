/*
 * Holds the pending feedback survey, null when none, and a campaign-reset flag defaulting true.
 */
package com.dalnevan.uae.ui.home

import androidx.compose.runtime.Immutable
import com.dalnevan.uae.model.enums.FeedbackSurvey

@Immutable
data class SurveyUiState(
    val action: FeedbackSurvey? = null,
    val resetCampaign: Boolean = true
)
