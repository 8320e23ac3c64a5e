/*
 * Holds one process-wide survey UI state that observers read through a read-only StateFlow.
 * setNpsAction builds a fresh state holding only the action, which resets every other field to its
 * default. setNpsSurveyState replaces the state outright.
 */
package state

import com.dalnevan.uae.model.enums.FeedbackSurvey
import com.dalnevan.uae.ui.home.SurveyUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object NpsSurveyStateHolder {
    private val npsState = MutableStateFlow(SurveyUiState())
    val npsStateFlow = npsState.asStateFlow()

    fun setNpsAction(npsActions: FeedbackSurvey) {
        npsState.update {
            SurveyUiState(
                action = npsActions
            )
        }
    }
    fun setNpsSurveyState(surveyUiState: SurveyUiState) {
        npsState.update {
            surveyUiState
        }
    }
}
