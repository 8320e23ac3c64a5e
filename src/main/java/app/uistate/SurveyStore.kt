/*
 * Holds the survey state in a process-wide StateFlow. setSurveyAction builds a fresh SurveyAction
 * with only surveyType given, so any other fields fall back to their defaults, while setUiState
 * stores the state exactly as passed.
 */
package app.uistate

import com.dalnevan.uae.model.enums.SurveyType
import com.dalnevan.uae.ui.home.SurveyAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object SurveyStore {

    private val uiState = MutableStateFlow(SurveyAction())
    val uiStateFlow = uiState.asStateFlow()

    fun setSurveyAction(npsActions: SurveyType) {
        uiState.update {
            SurveyAction(
                surveyType = npsActions
            )
        }
    }

    fun setUiState(surveyUiState: SurveyAction) {
        uiState.update {
            surveyUiState
        }
    }

}
