package app.presenter

import analysis.AnalysisException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import podium.PodiumRulesInspector
import res.ActionIcons

class LivenessSession {
    suspend fun startAction(presenter: PodiumRulesInspector) {
        presenter.statusFlow
            .onEach {
                // Falls back to a relative frame height of 0.6 when no processor is current.
                livenessView.updateFrameRelativeHeight(currentProcessor?.frameFactor ?: 0.6f)
            }
            .collect(::handleEvent)
    }


    suspend fun checkLicenseAndFinish() {
        // Status is shown on Main before suspending on the result, and only when a result is
        // pending.
        withContext(Dispatchers.Main) {
            resultFlow?.let {
                livenessView.postStatus(ActionIcons.processing)
            }
        }
        val resultAnalysis = resultFlow?.await()
        if (resultAnalysis != null && !resultAnalysis.isSuccess) {
            val exception = resultAnalysis.exceptionOrNull()
            val analysisException = exception as? AnalysisException
            // Failures that are not AnalysisException report code 30.
            val errorCode = analysisException?.code ?: 30
            livenessView.showError(
                errorCode = errorCode,
                errorMessage = exception?.message,
            )
        } else {
            // Reached on success and when resultFlow is null; code -1 is sent along with
            // mediaList.
            livenessView.showError(errorCode = -1, outputData = mediaList)
        }
    }


}
