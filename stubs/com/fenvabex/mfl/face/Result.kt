// Stand-in for the face-liveness SDK's Result (absent from the tree): what a run hands to the completion handler:
// the best-face portraits and status, the liveness check states and the last warning.
package com.fenvabex.mfl.face

import com.fenvabex.mfl.face.bestface.Portrait
import com.fenvabex.mfl.face.model.FeedbackMessage
import com.fenvabex.mfl.face.model.LivenessCheckState
import com.fenvabex.mfl.face.model.ProcessStatus

class Result {
    class BestFaceResult {
        val portraits = ArrayList<Portrait>()
        var status: ProcessStatus = ProcessStatus.PENDING
    }

    class LivenessResult {
        val livenessCheckResult = ArrayList<LivenessCheckState>()
    }

    val bestFaceResult = BestFaceResult()
    var livenessResult: LivenessResult? = null
    var lastWarningMessage: Array<FeedbackMessage> = emptyArray()

    fun resetValues() {
        bestFaceResult.portraits.clear()
        bestFaceResult.status = ProcessStatus.PENDING
        livenessResult = null
        lastWarningMessage = emptyArray()
    }
}
